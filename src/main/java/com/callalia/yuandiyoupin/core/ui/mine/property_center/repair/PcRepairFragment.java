/*
 * Shows one tab of repair requests, filtered by a status passed in through arguments, as a
 * two-column paged grid. The views are bound when the view is created, and the list and listeners
 * are set up once the activity exists. The list is cleared and reloaded from page 1 every time the
 * fragment resumes. Refresh, load-more and resume all call loadList, which sends the status, page
 * and community value and appends each returned page. Tapping an item opens the repair detail
 * screen for that item's id.
 */
package com.callalia.yuandiyoupin.core.ui.mine.property_center.repair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.recyclerview.Divider;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.adapter.mine.PcRepairAdapter;
import com.callalia.yuandiyoupin.core.bean.mine.MyRepairBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.http.server.RepairServer;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PcRepairFragment extends BaseFragment {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    Unbinder unbinder;

    private int page = 1;
    /**
     * Holds 0 only until initView reads the value given to newInstance.
     */
    private int status = 0;

    /**
     * Stores the status in the arguments, so it is still there when the system recreates the
     * fragment.
     */
    public static PcRepairFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        PcRepairFragment fragment = new PcRepairFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_pc_repair;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the views of this layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * initData must run before initEvent, because initEvent attaches a listener to repairAdapter,
     * which is null until initData runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    /**
     * Runs after onActivityCreated, so the adapter already exists. Reloading on each resume means
     * a return from the detail screen shows current data, at the cost of one request every time
     * the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        repairAdapter.getData().clear();
        repairAdapter.notifyDataSetChanged();
        loadList();
    }

    private void initView() {
        // Falls back to 0 if the arguments have no status key.
        status = getArguments().getInt("status", 0);

        listContent.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Puts a 28-wide divider in the given color between grid cells.
        listContent.addItemDecoration(Divider.builder().width(28).color(getResources().getColor(R.color.colorf7f8fa)).build());
    }

    private PcRepairAdapter repairAdapter = null;

    private void initData() {

        repairAdapter = new PcRepairAdapter();
        listContent.setAdapter(repairAdapter);
    }

    private void initEvent() {

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and resetting together keep the list in step with page: after a refresh
                // the list holds page 1 and page is 2.
                page = 1;
                repairAdapter.getData().clear();
                repairAdapter.notifyDataSetChanged();
                loadList();
            }
        });
        repairAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PcRepairInfoActivity.start(mContext, repairAdapter.getItem(position).getId());
            }
        });
    }

    /**
     * 获取报修列表
     */
    private void loadList() {
        Map<String, String> map = new HashMap<>(3);
        // Sends the status from the arguments, for example -1 for the first tab.
        map.put("status", String.valueOf(status));
        map.put("page", String.valueOf(page));
        // The community_id parameter is filled from getIsWuYe, not from getCommunityId.
        map.put("community_id", UserManager.getInstance().getIsWuYe());
        addSubscription(RepairServer.Builder.getServer().repairList(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<MyRepairBean>(refresh) {
                    @Override
                    public void handleSuccess(List<MyRepairBean> myRepairBeans) {
                        // page advances only on success, so a failed page is requested again on
                        // the next load-more.
                        page++;
                        repairAdapter.addData(myRepairBeans);
                    }

                    @Override
                    public void handleFail(String msg) {

                    }
                }));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, and sets the fields to null for the time the
        // view does not exist.
        unbinder.unbind();
    }
}
