package com.callalia.yuandiyoupin.core.ui.mine;

import android.os.Bundle;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;

/**
 * 联系物业: AboutUsFragment on its own with its back arrow; the home and the mine tab open it.
 */
public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Skipped on recreation, because the fragment manager restores the fragment added before.
        // Adding it again would show two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_about_us, AboutUsFragment.newInstance(true))
                    .commit();
        }
    }
}
