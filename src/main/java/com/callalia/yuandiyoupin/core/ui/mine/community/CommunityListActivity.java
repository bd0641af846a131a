/*
 * Lists the communities for the id received in the intent, as a divided vertical list. onCreate
 * binds the view, sets up the list, then makes one request that sends the id as shequ_id and
 * appends the returned items to the adapter. There is no paging or refresh, so the list is filled
 * once per screen.
 */
package com.callalia.yuandiyoupin.core.ui.mine.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.customeview.recyclerview.Divider;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.mine.CommunityAdapter;
import com.callalia.yuandiyoupin.core.bean.IndustryBean;
import com.callalia.yuandiyoupin.http.server.PropertyServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe： 小区列表
 */
public class CommunityListActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;

    /**
     * Replaced in initView by the "id" extra; it is null if the intent carries none.
     */
    private String id = "";

    /**
     * Created in initData, which must run before loadXiaoqu, since the success callback writes
     * into it.
     */
    CommunityAdapter communityAdapter = null;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CommunityListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);
        ButterKnife.bind(this);
        initView();
        initData();
        loadXiaoqu();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        setTitle("小区列表");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider is 3 wide and drawn in the colorf7f8fa resource color.
        listContent.addItemDecoration(Divider.builder().width(3).color(getResources().getColor(R.color.colorf7f8fa)).build());
    }

    private void initData() {
        communityAdapter = new CommunityAdapter();
        listContent.setAdapter(communityAdapter);
    }

    private void loadXiaoqu() {
        Map<String, String> data = new HashMap<>(3);
        // The screen's id is sent to the server under the key shequ_id.
        data.put("shequ_id", id);
        addSubscription(PropertyServer.Builder.getServer().communityList2(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<IndustryBean>() {
                    @Override
                    public void handleSuccess(List<IndustryBean> bean) {
                        communityAdapter.addData(bean);
                    }

                }));
    }
}
