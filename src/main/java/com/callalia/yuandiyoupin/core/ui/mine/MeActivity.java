package com.callalia.yuandiyoupin.core.ui.mine;

import android.os.Bundle;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;

/**
 * 我的: MineFragment on its own with its back bar; the home and all-features screens open it.
 */
public class MeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_me, MineFragment.newInstance(true))
                    .commit();
        }
    }
}
