/*
 * Fills a three-column grid with tags made from a string-array resource. No request is made; each
 * array entry becomes one TagBean, in array order.
 */
package com.callalia.yuandiyoupin.core.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.home.ShanLanYiXiangTagAdapter;
import com.callalia.yuandiyoupin.core.bean.home.TagBean;

/**
 * 物业事务: the property's affairs as tags, each on the background of its place.
 */
public class PropertyAffairsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle("物业事务");
        RecyclerView listContent = findViewById(R.id.list_content);
        // Three items per row, e.g. seven names give rows of 3, 3 and 1.
        listContent.setLayoutManager(new GridLayoutManager(mContext, 3));
        ShanLanYiXiangTagAdapter tagAdapter = new ShanLanYiXiangTagAdapter();
        listContent.setAdapter(tagAdapter);
        // Each addData call adds one item, so the grid keeps the resource's order.
        for (String name : getResources().getStringArray(R.array.property_affairs)) {
            tagAdapter.addData(new TagBean(name));
        }
    }
}
