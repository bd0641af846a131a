/*
 * Searches the community's feedback entries of type "1" by text and pages through the results the
 * same way the list screen does. content, page and the adapter are shared state. A search tap or a
 * pull-to-refresh reads the box into content, resets page to 1, clears the list and loads.
 * Load-more keeps content and asks for the next page. Returning from a detail screen triggers no
 * reload here, and tapping a result opens PcResponseInfoActivity with its id.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.response;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.mine.PcResponseAdapter;
import com.callalia.yuandiyoupin.core.bean.mine.MyResponseBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.http.server.MessageoutServir;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;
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
 * 物业中心/反馈搜索
 */

public class SearchResponseActivity extends BaseActivity {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;

    /**
     * Next page to request. Only a successful load advances it, so a failed load-more retries the
     * same page.
     */
    private int page = 1;
    /**
     * The text of the last search or refresh; later pages ask for it, not for what the box holds
     * since.
     */
    private String content = "";
    private PcResponseAdapter responseAdapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is activity_search_repair; its ids must match the ones
        // SearchResponseActivity_ViewBinding looks up.
        setContentView(R.layout.activity_search_repair);
        // Must follow setContentView so the binding finds the views that initView and initEvent
        // use.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // The first load runs with no search text.
        loadList();
    }

    private void initView() {
        StatusBarUtils.setPaddingHeight(llTop);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        responseAdapter = new PcResponseAdapter();
        listContent.setAdapter(responseAdapter);
    }

    private void initEvent() {

        ivFanhui.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        responseAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PcResponseInfoActivity.start(mContext, responseAdapter.getItem(position).getId());
            }
        });

        tvSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // content and page must be set before loadList, which reads both.
                page = 1;
                content = TextViewUtils.getText(etSearchContent);
                // Clearing before the request keeps the new results from being appended to the old
                // ones.
                responseAdapter.getData().clear();
                responseAdapter.notifyDataSetChanged();
                loadList();
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Later pages ask for the text of the last search, whatever the box holds now.
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Refresh rereads the box, so a pull-to-refresh also applies any text typed since
                // the last search.
                content = TextViewUtils.getText(etSearchContent);
                responseAdapter.getData().clear();
                responseAdapter.notifyDataSetChanged();
                loadList();
            }
        });
    }

    private void loadList() {
        Map<String, String> parmas = new HashMap<>(2);
        parmas.put("type", "1");
        parmas.put("page", String.valueOf(page));
        parmas.put("content", content);
        // community_id comes from getCommunityId() here, while the list screen sends getIsWuYe().
        parmas.put("community_id", UserManager.getInstance().getCommunityId());
        addSubscription(MessageoutServir.Builder.getServer().complaintsAndSuggeLists(parmas)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<MyResponseBean>(refresh) {
                    @Override
                    public void handleSuccess(List<MyResponseBean> data) {
                        // Worked case: a search loads page 1 and leaves page at 2. A load-more
                        // then asks for page 2 with the same content and appends its rows.
                        page++;
                        responseAdapter.addData(data);
                    }
                }));

    }
}
