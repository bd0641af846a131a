/*
 * Shows one paged, pull-to-refresh list of complaint entries, fetched by type and community id.
 * onActivityCreated reads the arguments, creates the adapter and wires the listeners, in that
 * order. onResume then clears the list and loads page 1. Each page that arrives is appended and
 * the page counter moves on, so load-more asks for the next page. Refresh and resume both start
 * again from an empty list, and tapping an entry opens its detail by the entry's id.
 */
package com.callalia.yuandiyoupin.core.ui.mine.community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.adapter.mine.CommunitySuggestionsAdapter;
import com.callalia.yuandiyoupin.core.bean.mine.MyComplaintBean;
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
 * One tab of the community centre: the community's complaints (type 2) or suggestions (type 3),
 * paged; a tap opens the entry's detail.
 */
public class CommunitySuggestionsFragment extends BaseFragment {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    Unbinder unbinder;

    /**
     * The next page to request, starting at 1. It only moves on after a page arrives, so a failed
     * load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Used when no type argument was given, and sent as the type query value.
     */
    private int type = 2;
    private String id = "";
    private CommunitySuggestionsAdapter suggestionsAdapter = null;

    /**
     * Type and id travel in the arguments Bundle, which Android keeps when the fragment is
     * recreated, and initView reads them back.
     */
    public static CommunitySuggestionsFragment newInstance(int type, String id) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", id);
        CommunitySuggestionsFragment fragment = new CommunitySuggestionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_community_suggestions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs here because the views exist only after the base class has inflated the
        // layout; onDestroyView releases the unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initEvent registers listeners on the adapter that initData creates.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this tab, for example from a detail screen, reloads from the first page.
        // onResume runs after onActivityCreated, so the adapter already exists here.
        page = 1;
        suggestionsAdapter.getData().clear();
        suggestionsAdapter.notifyDataSetChanged();
        loadList();
    }

    private void initView() {
        type = getArguments().getInt("type", 2);
        id = getArguments().getString("id");
        listContent.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initData() {
        suggestionsAdapter = new CommunitySuggestionsAdapter();
        listContent.setAdapter(suggestionsAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is not reset, so the number left by the last success is requested.
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                suggestionsAdapter.getData().clear();
                suggestionsAdapter.notifyDataSetChanged();
                loadList();
            }
        });
        suggestionsAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped entry is found by adapter position, and its id is passed to the
                // shared complaint detail screen.
                CommunityComplaintInfoActivity.start(mContext, suggestionsAdapter.getItem(position).getId());
            }
        });
    }

    private void loadList() {
        // Example: type 3, page 2 and id X send type=3, page=2 and shequ_id=X.
        Map<String, String> map = new HashMap<>(3);
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(page));
        map.put("shequ_id", id);
        addSubscription(MessageoutServir.Builder.getServer().complaintsLists(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<MyComplaintBean>(refresh) {
                    @Override
                    public void handleSuccess(List<MyComplaintBean> myComplaintBeans) {
                        // observeOn puts this on the main thread, where the adapter may be
                        // changed; page then moves on, for example from 1 to 2.
                        suggestionsAdapter.addData(myComplaintBeans);
                        page++;
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the fragment's view is gone.
        unbinder.unbind();
    }
}
