package com.callalia.yuandiyoupin.utils;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.rx.RxBus;
import com.lxj.xpopup.core.BasePopupView;

/**
 * 滑块验证: the user drags the slider to the right end. Passing closes the popup and posts RxBus
 * event 14 with the name of the screen that opened it, which then sends the SMS code; letting go
 * short of the end puts the slider back.
 */
public class HuaKuaiWindow extends BasePopupView {

    public HuaKuaiWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_hua_kuai;
    }

    @Override
    protected void onCreate() {
        final TextView tvHuaKuai = findViewById(R.id.tv_hua_kuai);
        SeekBar sbHuaKuai = findViewById(R.id.sb_hua_kuai);
        sbHuaKuai.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Anything short of the maximum fails, then the slider goes back to 0 and the
                // message asks to drag it again.
                if (seekBar.getProgress() < seekBar.getMax()) {
                    seekBar.setProgress(0);
                    tvHuaKuai.setText("验证失败，请拖动滑块到最右边");
                    return;
                }
                // Passing needs the progress at the maximum when the finger lifts; the popup
                // closes before the event goes out.
                dismiss();
                // The payload is the class name of the context the popup was made with, so a
                // subscriber of code 14 can tell whether the event is its own.
                RxBus.getDefault().post(14, getContext().getClass().getName());
            }
        });
    }
}
