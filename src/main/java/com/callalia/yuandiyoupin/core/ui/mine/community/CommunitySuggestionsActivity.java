/*
 * Shows two swipeable tabs, 投诉 (complaints) and 建议 (suggestions), each holding a
 * CommunitySuggestionsFragment built with a type number and the id from the intent. initData fills
 * the fragment and title lists in matching order, sets the pager adapter, and then attaches the
 * tab strip to the pager.
 */
package com.callalia.yuandiyoupin.core.ui.mine.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.callalia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CommunitySuggestionsActivity extends BaseActivity {
    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String id = "";
    /**
     * Matched to titles by index: entry 0 goes with 投诉, entry 1 with 建议. Both lists must stay the
     * same length and order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CommunitySuggestionsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_suggestions);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setTitle("我的投诉");
        id = getIntent().getStringExtra("id");
    }

    private void initData() {
        // Every fragment gets the same id; only the first argument differs between the two tabs.
        fragmentList.add(CommunitySuggestionsFragment.newInstance(2, id));
        fragmentList.add(CommunitySuggestionsFragment.newInstance(3, id));

        titles.add("投诉");
        titles.add("建议");

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // A limit of 8 is more than the two pages, so both fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(8);
        // Called after the adapter is set, so the tab strip can take its tabs and titles from the
        // pager.
        psts.setViewPager(viewPager);
    }
}
