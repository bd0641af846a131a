/*
 * A small round badge that flies along an arc and then disappears. It draws an orange circle
 * behind its text, and startAnimition moves it from sPoint to ePoint through BezierEvaluator
 * before removing it from its parent. Both points must be set, and the view must sit in a
 * ViewGroup, before the animation starts. Without both points, startAnimition does nothing.
 */
package com.callalia.yuandiyoupin.customeview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.callalia.yuandiyoupin.utils.DimeUtils;

/**
 * 贝塞尔view
 */

public class BrzierView extends AppCompatTextView {
    /**
     * Side length in pixels; init replaces it with 17dp converted through DimeUtils before any
     * measure, so the starting 56 is never used for layout.
     */
    private int viewSize = 56;
    private Paint mPaint = null;
    private Point sPoint = null;
    private Point ePoint = null;

    public BrzierView(Context context) {
        super(context);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        setText("1");
        setTextSize(10);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#ec8446"));
        mPaint.setAntiAlias(true);
        viewSize = DimeUtils.dip2px(17);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, so the badge is always a square of viewSize.
        setMeasuredDimension(viewSize, viewSize);
    }

    /**
     * 绘制逻辑
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn before super.onDraw so the text appears on top of it.
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, viewSize / 2, mPaint);
        super.onDraw(canvas);
    }

    /**
     * 开启动画
     */
    public void startAnimition() {
        if (sPoint != null && ePoint != null) {
            //获取贝塞尔的控制点，这儿将X座标设为起始点和终点X座标和的一半，这样是为了作抛物线
            int cX = (sPoint.x + ePoint.x) / 2;
            // The control point sits 333 pixels above the start, so the path bulges upward.
            // Example: start (100,500) and end (300,700) give control (200,167), and at t 0.5 the
            // badge is at (200,383).
            int cY = sPoint.y - 333;
            Point controllPoint = new Point(cX, cY);
            ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(controllPoint), sPoint, ePoint);
            animator.setDuration(900);
            animator.start();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Point curPoint = (Point) animation.getAnimatedValue();
                    // setX and setY place the view's top-left corner, not its centre, on the curve
                    // point.
                    setX(curPoint.x);
                    setY(curPoint.y);
                    invalidate();
                }
            });

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    ((ViewGroup) getParent()).removeView(BrzierView.this);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    public Point getsPoint() {
        return sPoint;
    }

    public void setsPoint(Point sPoint) {
        // Modifies the caller's Point object itself, moving it 15 pixels up, before storing it.
        sPoint.y = sPoint.y - 15;
        this.sPoint = sPoint;
    }

    public Point getePoint() {
        return ePoint;
    }

    public void setePoint(Point ePoint) {
        this.ePoint = ePoint;
    }

}
