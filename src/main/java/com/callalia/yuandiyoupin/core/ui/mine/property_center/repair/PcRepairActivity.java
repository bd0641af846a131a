/*
 * Shows a screen of repair requests split into three tabs, each a PcRepairFragment given its own
 * status value. A search icon in the title bar opens the repair search screen. The tab titles and
 * the fragments are matched by their position in two parallel lists, which are handed together to
 * a pager adapter that the tab strip follows.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.repair;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.callalia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;

import java.util.ArrayList;
import java.util.List;

public class PcRepairActivity extends BaseActivity {


    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Views must be bound before initView and initData, since both use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_repair);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setTitle("设施报修");
        // ivRight and the title are not declared here, so they come from BaseActivity.
        ivRight.setImageResource(R.drawable.life_search);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(SearchRepairActivity.class);
            }
        });
    }

    private void initData() {
        // The status values -1, 1 and 2 line up by index with the titles added below, so adding or
        // reordering one list needs the same change in the other.
        fragmentList.add(PcRepairFragment.newInstance(-1));
        fragmentList.add(PcRepairFragment.newInstance(1));
        fragmentList.add(PcRepairFragment.newInstance(2));
        titles.add("全部");
        titles.add("进行中");
        titles.add("已完成");

        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);

        viewPager.setAdapter(fragmentPagerAdapter);
        // A limit of 8 is more than the three pages, so every tab fragment stays alive while the
        // user swipes between them.
        viewPager.setOffscreenPageLimit(8);
        psts.setViewPager(viewPager);
    }


}
