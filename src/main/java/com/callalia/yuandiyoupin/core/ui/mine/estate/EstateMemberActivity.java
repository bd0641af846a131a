/*
 * Lists the members of one property, identified by the id passed to start. onCreate binds the
 * list, gives it a vertical linear layout and an empty EstateMemberAdapter, and then requests
 * getRoomUserAll with that id as room_id. The result is handed to the adapter. The request is made
 * only from onCreate, so the list shows the members fetched when the screen was created.
 */
package com.callalia.yuandiyoupin.core.ui.mine.estate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.mine.EstateMemberAdapter;
import com.callalia.yuandiyoupin.core.bean.mine.EstateMemberBean;
import com.callalia.yuandiyoupin.http.server.PropertyServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EstateMemberActivity extends BaseActivity {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    /**
     * Created in initData before loatData issues its request, so the response callback always
     * finds a non-null adapter.
     */
    private EstateMemberAdapter estateMemberAdapter = null;
    /**
     * Property id read from the "id" extra and sent as room_id.
     */
    private String id = null;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, EstateMemberActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estate_member);
        ButterKnife.bind(this);
        initView();
        initData();
        loatData();
    }

    private void initView() {
        setTitle("房产成员");
        id = getIntent().getStringExtra("id");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        estateMemberAdapter = new EstateMemberAdapter();
        listContent.setAdapter(estateMemberAdapter);
    }

    private void loatData() {
        Map<String, String> map = new HashMap<>(2);
        map.put("room_id", id);
        addSubscription(PropertyServer.Builder.getServer().getRoomUserAll(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<EstateMemberBean>(mContext) {
                    @Override
                    public void handleSuccess(List<EstateMemberBean> data) {
                        // The whole response is passed to addData in one call. Since the request
                        // is made only once, the adapter is not cleared first.
                        estateMemberAdapter.addData(data);
                    }
                }));
    }
}
