package com.callalia.yuandiyoupin.core.ui.life;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;

/**
 * The life screen on its own, opened from the home screens: LifeFragment with its back bar.
 */
public class LifeActivity extends BaseActivity
{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life);
        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // added earlier, and adding it again would stack a second copy.
        if (savedInstanceState == null)
        {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_life, LifeFragment.newInstance(true))
                    .commit();
        }
    }
}
