/*
 * Shows a paged list of feedback entries of type "1" for the user's community, filling a
 * RecyclerView from complaintsAndSuggeLists one page at a time. The page counter and the adapter's
 * data are shared state. A refresh or a resume resets page to 1 and empties the adapter, and each
 * successful load appends its rows and advances the counter. Load-more just asks for whatever page
 * the counter holds. Tapping a row opens PcResponseInfoActivity with that row's id, and the search
 * icon opens SearchResponseActivity.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.response;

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
import com.callalia.yuandiyoupin.core.adapter.mine.PcResponseAdapter;
import com.callalia.yuandiyoupin.core.bean.mine.MyResponseBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.http.server.MessageoutServir;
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
 * 物业中心/反馈列表
 */
public class PcResponseActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Created in initData, which onCreate runs before the first onResume; onResume and every
     * listener use it.
     */
    PcResponseAdapter responseAdapter = null;
    /**
     * Next page to request, starting at 1. It advances only in handleSuccess, so after a failed
     * load the next load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_response);
        // ButterKnife.bind fills the @BindView fields through PcResponseActivity_ViewBinding. It
        // has to follow setContentView so the views exist, and initView needs them.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate makes no request, so the first page is loaded here. Coming back from the detail
        // or search screen also reloads from page 1, which shows any status a detail screen
        // changed before closing.
        page = 1;
        responseAdapter.getData().clear();
        responseAdapter.notifyDataSetChanged();
        loadList();
    }

    private void initView() {
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        // ivRight is not declared in this class; it comes from BaseActivity.
        ivRight.setImageResource(R.drawable.life_search);
        setTitle("反馈信息");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        responseAdapter = new PcResponseAdapter();
        listContent.setAdapter(responseAdapter);
    }

    private void initEvent() {
        ivRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(SearchResponseActivity.class);
            }
        });

        responseAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItem(position) is the bean at the tapped row, so the detail screen receives
                // that entry's id.
                PcResponseInfoActivity.start(mContext, responseAdapter.getItem(position).getId());
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                responseAdapter.getData().clear();
                responseAdapter.notifyDataSetChanged();
                loadList();
            }
        });
    }

    private void loadList() {
        Map<String, String> params = new HashMap<>(2);
        params.put("type", "1");
        params.put("page", String.valueOf(page));
        // community_id comes from getIsWuYe() here, while the search screen sends
        // getCommunityId().
        params.put("community_id", UserManager.getInstance().getIsWuYe());

        addSubscription(MessageoutServir.Builder.getServer().complaintsAndSuggeLists(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<MyResponseBean>(refresh) {
                    @Override
                    public void handleSuccess(List<MyResponseBean> data) {
                        // Worked case: after two successful loads page is 3, so the next load-more
                        // asks for page 3 and appends its rows after the first two pages.
                        page++;
                        responseAdapter.addData(data);
                    }
                }));

    }


}
