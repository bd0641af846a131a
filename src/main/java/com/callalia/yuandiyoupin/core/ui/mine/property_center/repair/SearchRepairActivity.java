/*
 * Lists repair requests matching a search text, in a two-column grid with pull-to-refresh and
 * load-more. loadList sends the current page, the search text and the community id, and appends
 * each successful response to the adapter. The page field is shared state: every success advances
 * it, while refresh and the search button reset it to 1 and empty the adapter before loading
 * again. Tapping an item opens PcRepairInfoActivity with that item's id.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.repair;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.recyclerview.Divider;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.mine.PcRepairAdapter;
import com.callalia.yuandiyoupin.core.bean.mine.MyRepairBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.http.server.RepairServer;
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

public class SearchRepairActivity extends BaseActivity {
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    /**
     * Next page to request. Example: the first load sends 1 and leaves page at 2, so the next
     * load-more sends 2.
     */
    private int page = 1;
    private PcRepairAdapter repairAdapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_repair);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // The first load runs with page 1 and whatever text the search field holds, normally none.
        loadList();
    }

    private void initView() {
        StatusBarUtils.setPaddingHeight(llTop);
        listContent.setLayoutManager(new GridLayoutManager(mContext, 2));
        // A 28-wide divider in the colorf7f8fa colour separates the grid cells.
        listContent.addItemDecoration(Divider.builder().width(28).color(getResources().getColor(R.color.colorf7f8fa)).build());
    }

    private void initData() {
        repairAdapter = new PcRepairAdapter();
        listContent.setAdapter(repairAdapter);
    }

    private void initEvent() {
        ivFanhui.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        // Load-more reuses the current page, while refresh resets page and clears the list, so
        // results replace rather than pile up.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                repairAdapter.getData().clear();
                repairAdapter.notifyDataSetChanged();
                loadList();
            }
        });
        repairAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped item's id is handed to the detail screen, which fetches the full
                // request itself.
                PcRepairInfoActivity.start(mContext, repairAdapter.getItem(position).getId());
            }
        });
        // Searching works like a refresh but with the new text, and starts again from page 1.
        tvSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                page = 1;
                repairAdapter.getData().clear();
                repairAdapter.notifyDataSetChanged();
                loadList();
            }
        });
    }


    private void loadList() {
        Map<String, String> map = new HashMap<>(3);
        map.put("page", String.valueOf(page));
        map.put("content", TextViewUtils.getText(etSearchContent));
        // Status is always sent as "-1" from this screen.
        map.put("status", "-1");
        // The list is filtered by getCommunityId, whereas the detail screen sends getIsWuYe as its
        // community id.
        map.put("community_id", UserManager.getInstance().getCommunityId());
        addSubscription(RepairServer.Builder.getServer().repairList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<MyRepairBean>(refresh) {
                    @Override
                    public void handleSuccess(List<MyRepairBean> myRepairBeans) {
                        // page advances only on success, so a failed load leaves it unchanged and
                        // the next attempt asks for the same page.
                        page++;
                        repairAdapter.addData(myRepairBeans);
                    }
                }));

    }
}
