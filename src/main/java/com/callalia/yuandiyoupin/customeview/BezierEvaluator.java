/*
 * Maps an animation fraction t to a point on a quadratic Bezier curve from the start point to the
 * end point, bent toward a fixed control point.
 */
package com.callalia.yuandiyoupin.customeview;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/**
 * 发射物二次贝塞尔动画逻辑计算器
 */
public class BezierEvaluator implements TypeEvaluator<Point> {

    private Point controllPoint;

    public BezierEvaluator(Point controllPoint) {
        this.controllPoint = controllPoint;
    }

    /**
     * t为总的移动百分比
     * startValue起始点位置
     * endValue结束点位置
     */
    @Override
    public Point evaluate(float t, Point startValue, Point endValue) {
        //二次贝塞尔公式
        //B(t) = (1-t)^2*p0+2*t*(1-t)*p1+t^2*p2 t∈[0,1]
        float reT = 1 - t;
        // Each coordinate is cast to int, truncating toward zero. Example: start (0,0), control
        // (100,-100) and end (200,0) at t 0.5 give x = 0.5*100 + 0.25*200 = 100 and y = -50.
        return new Point(
                (int) (reT * reT * startValue.x + 2 * t * reT * controllPoint.x + t * t * endValue.x),
                (int) (reT * reT * startValue.y + 2 * t * reT * controllPoint.y + t * t * endValue.y)
        );
    }
}
