/*
 * Lists the user's own complaints, which are type 2, page by page in a pull-to-refresh list, and
 * opens an entry's detail on tap. onCreate binds the views, sets the layout manager, creates the
 * adapter and wires the listeners. onResume, which follows, clears the list and loads page 1. Each
 * page that arrives is appended and the counter moves on, so load-more fetches the following page.
 */
package com.callalia.yuandiyoupin.core.ui.mine.complaint;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.mine.MyComplaintAdapter;
import com.callalia.yuandiyoupin.core.bean.mine.MyComplaintBean;
import com.callalia.yuandiyoupin.core.ui.mine.community.CommunityComplaintInfoActivity;
import com.callalia.yuandiyoupin.http.server.MessageoutServir;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe： 我的投诉 (type 2), paged; a tap opens the complaint's detail.
 */
public class MyComplaintActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    MyComplaintAdapter complaintAdapter = null;
    /**
     * The next page to request. It moves on only after a successful load, so a failed request is
     * retried with the same number.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_complaint);
        ButterKnife.bind(this);
        // initEvent must come after initData, because it registers listeners on the adapter that
        // initData makes.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so coming back from the detail screen fetches again from the
        // first page.
        page = 1;
        complaintAdapter.getData().clear();
        complaintAdapter.notifyDataSetChanged();
        loadList();
    }

    private void initView() {
        setTitle("我的投诉");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        complaintAdapter = new MyComplaintAdapter();
        listContent.setAdapter(complaintAdapter);
    }

    private void initEvent() {
        complaintAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen is the one the community lists also use; it is opened with the
                // entry's id.
                CommunityComplaintInfoActivity.start(mContext, complaintAdapter.getItem(position).getId());
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the current page value, which is already one past the last page
                // received.
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                complaintAdapter.getData().clear();
                complaintAdapter.notifyDataSetChanged();
                loadList();
            }
        });
    }

    private void loadList() {
        Map<String, String> param = new HashMap<>(2);
        // The type is fixed at 2 here, and unlike the community tab no shequ_id is sent.
        param.put("type", "2");
        param.put("page", String.valueOf(page));
        addSubscription(MessageoutServir.Builder.getServer().complaintsLists(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<MyComplaintBean>(refresh) {
                    @Override
                    public void handleSuccess(List<MyComplaintBean> myComplaintBeans) {
                        complaintAdapter.addData(myComplaintBeans);
                        // Example: after page 1 arrives, page becomes 2 for the next load-more.
                        page++;
                    }
                }));
    }
}
