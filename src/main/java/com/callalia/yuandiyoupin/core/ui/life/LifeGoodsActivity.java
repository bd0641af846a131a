package com.callalia.yuandiyoupin.core.ui.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.life.LifeGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 最新上新
 */

public class LifeGoodsActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Plain list with no header, unlike the one in LifeFragment.
     */
    LifeGoodsAdapter lifeAdapter = null;//商品列表

    /**
     * The goods name travels as an intent extra; if it is absent, reading it later gives null.
     */
    public static void start(Context context, String goodsName) {
        Intent starter = new Intent(context, LifeGoodsActivity.class);
        starter.putExtra("goods_name",goodsName);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_goods);
        // Binding must follow setContentView, or the required views are not found.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // Neither initEvent nor loadList does anything yet, so the list stays empty.
        loadList();
    }
    private String goodsName = null;
    private void initView() {
        setTitle("最新上新");
        // goodsName is read here but not used by any code in this class.
        goodsName = getIntent().getStringExtra("goods_name");

        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        lifeAdapter = new LifeGoodsAdapter();
        listContent.setAdapter(lifeAdapter);
    }

    private void initEvent() {
    }

    private void loadList() {
    }
}
