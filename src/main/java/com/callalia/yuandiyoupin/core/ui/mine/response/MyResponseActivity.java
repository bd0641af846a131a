/*
 * Lists the user's feedback entries page by page and opens a detail screen for the tapped entry.
 * The list reloads from page 1 in onResume and on pull-to-refresh, and loading more asks for the
 * next page. page holds the page to fetch next and moves forward only in the success callback.
 * Each request sends type "1" with the page number, and the results are appended to the adapter.
 */
package com.callalia.yuandiyoupin.core.ui.mine.response;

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
import com.callalia.yuandiyoupin.core.adapter.mine.MyResponseAdapter;
import com.callalia.yuandiyoupin.core.bean.mine.MyResponseBean;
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

public class MyResponseActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    MyResponseAdapter responseAdapter = null;
    /**
     * The next page to request; it goes back to 1 whenever the list is cleared.
     */
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_response);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    /**
     * onResume also runs right after onCreate, so this is where the first page loads, and coming
     * back from the detail screen reloads the list from scratch. The adapter is created in
     * onCreate, so it exists here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        // The backing list is emptied and the view notified before loading, so old rows are not
        // shown in front of the new page 1.
        responseAdapter.getData().clear();
        responseAdapter.notifyDataSetChanged();
        loadList();
    }

    private void initView(){
        setTitle("我的反映");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }
    private void initData(){
        responseAdapter = new MyResponseAdapter();
        listContent.setAdapter(responseAdapter);
    }
    private void initEvent(){
        responseAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped position indexes the adapter's data, and the entry's id goes to the
                // detail screen.
                MyResponseBean myResponseBean = responseAdapter.getItem(position);
                ResponseInfoActivity.start(mContext,myResponseBean.getId());
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more uses the current page; after page 1 has loaded, page is 2.
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same reset as onResume: back to page 1, empty list, then reload.
                page  =1;
                responseAdapter.getData().clear();
                responseAdapter.notifyDataSetChanged();
                loadList();
            }
        });
    }

    private void loadList(){
        Map<String,String> param = new HashMap<>(2);
        param.put("type","1");
        param.put("page",String.valueOf(page));
        addSubscription(MessageoutServir.Builder.getServer()
                .complaintsAndSuggeLists(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<MyResponseBean>(refresh) {
                    @Override
                    public void handleSuccess(List<MyResponseBean> myResponseBeans) {
                        responseAdapter.addData(myResponseBeans);
                        // Starting at page 1, a success appends the items and sets page to 2, so
                        // the next load-more asks for page 2; if handleSuccess is not reached,
                        // page stays the same.
                        page++;
                    }
                }));
    }

}
