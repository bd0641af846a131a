/*
 * Shows an article feed: a main list whose header holds a one-row list, a card carousel, a
 * headline text and a second vertical list. onActivityCreated sets up views, header, adapters and
 * click handlers in that order, and then fetches the carousel and the hot list once. onResume and
 * pull-to-refresh reset the shared page counter and reload the paged feed, and each page fills
 * both the header's first list and the main list. Tapping any article opens its detail page in
 * WebToolsActivity by id, and the headline uses the id kept in vstvId.
 */
package com.callalia.yuandiyoupin.core.ui.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.recyclerview.Divider;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.adapter.question.Question1Adapter;
import com.callalia.yuandiyoupin.core.adapter.question.Question2Adapter;
import com.callalia.yuandiyoupin.core.adapter.question.QuestionAdapter;
import com.callalia.yuandiyoupin.core.bean.question.QuestionBean;
import com.callalia.yuandiyoupin.core.bean.question.QuestionNewBean;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.http.server.ArticleoutServer;
import com.callalia.yuandiyoupin.http.utils.LogUtils;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;
import com.callalia.yuandiyoupin.utils.recyclerview_gallery.CardScaleHelper;
import com.callalia.yuandiyoupin.utils.recyclerview_gallery.SpeedAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionFragment extends BaseFragment {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;


    /**
     * The adapters are created in initData, so handlers and loaders that use them depend on that
     * step having run.
     */
    private Question1Adapter question1Adapter = null;
    private Question2Adapter question2Adapter = null;
    private QuestionAdapter questionAdapter = null;
    private QuestionBean questionBean = null;
    /**
     * Id of the headline article taken from the hot list; it stays null until load1Data succeeds,
     * and a headline tap is ignored while it is empty.
     */
    private String vstvId = null;

    Unbinder unbinder;

    /**
     * Next page to request from the paged feed; it is reset to 1 on refresh and resume and raised
     * only after a successful load.
     */
    private int page = 1;
    private int pages = 0;
    private CardScaleHelper mCardScaleHelper;
    private View headerView;
    /**
     * Holds the header's views, bound in initHeaderView before any adapter or listener touches
     * them.
     */
    private HeaderViewHolder headerViewHolder;

    private boolean showBack = false;


    /**
     * The flag is read back in initViews; it only decides whether the top bar with the back
     * button is shown.
     */
    public static QuestionFragment newInstance(boolean showBack) {
        Bundle args = new Bundle();
        args.putBoolean("showBack", showBack);
        QuestionFragment fragment = new QuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_question;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initHeaderView();
        initData();
        initEvent();

        // Only the hot list and carousel load here; the paged feed loads in onResume, which runs
        // after this.
        load1Data();
        load2Data();
    }

    /**
     * Always asks for page 1 and uses only its first position list, to fill the carousel.
     */
    private void load2Data() {
        Map<String, String> data = new HashMap<>(3);
        data.put("page", String.valueOf(1));
        addSubscription(ArticleoutServer.Builder.getServer().newsList(data)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<QuestionBean>() {
                    @Override
                    public void handleSuccess(QuestionBean bean) {
                        // Each success builds a new adapter, replacing any earlier carousel
                        // content.
                        SpeedAdapter speedAdapter = new SpeedAdapter(getActivity(), bean.getPosition1());
                        headerViewHolder.speedRecyclerView.setAdapter(speedAdapter);
                    }
                }));
    }

    private void initViews() {
        // Without arguments, showBack keeps its default false and the top bar is hidden.
        if (getArguments()!= null) {
            showBack = getArguments().getBoolean("showBack", false);
        }
        if(showBack){
            rlTopBar.setVisibility(View.VISIBLE);
        }else{
            rlTopBar.setVisibility(View.GONE);
        }

        StatusBarUtils.setPaddingHeight(llTop);

        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initHeaderView() {
        // Inflated with no parent because the view is handed to questionAdapter as a header, not
        // attached here.
        headerView = getLayoutInflater().inflate(R.layout.item_list_header_question, null, false);
        headerViewHolder = new HeaderViewHolder(headerView);
        // A grid with span count 1 in horizontal orientation lays the items out in a single row
        // that scrolls sideways.
        headerViewHolder.list1.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        headerViewHolder.list2.setLayoutManager(new LinearLayoutManager(mContext));


        LinearLayoutManager speedLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        headerViewHolder.speedRecyclerView.setLayoutManager(speedLayoutManager);
        // Adds a white gap 50 wide between carousel cards.
        headerViewHolder.speedRecyclerView.addItemDecoration(Divider.builder()
                .width(50)
                .color(getResources().getColor(R.color.white))
                .build());
    }

    private void initData() {
        questionAdapter = new QuestionAdapter();
        // The header is added before the adapter is set on the list, so it sits above the article
        // rows from the first layout.
        questionAdapter.addHeaderView(headerView);
        listContent.setAdapter(questionAdapter);

        question1Adapter = new Question1Adapter();
        headerViewHolder.list1.setAdapter(question1Adapter);
        question2Adapter = new Question2Adapter();
        headerViewHolder.list2.setAdapter(question2Adapter);

        // The helper is attached after initHeaderView has set the carousel's layout manager, and
        // it starts on the first card.
        mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.setCurrentItemPos(0);
        mCardScaleHelper.attachToRecyclerView(headerViewHolder.speedRecyclerView);
    }

    private void initEvent() {
        ivBack2.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(final View view) {
                getActivity().finish();
            }
        });
        questionAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail address is built by appending the tapped item's id, and the title
                // argument is empty.
                WebToolsActivity.startWebActivity(mContext, "",
                        "http://article-host.example/Api/Articleout/articleDetail.html?id=" + questionAdapter.getItem(position).getId());

            }
        });
        question1Adapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                WebToolsActivity.startWebActivity(mContext, "",
                        "http://article-host.example/Api/Articleout/articleDetail.html?id=" + question1Adapter.getItem(position).getId());
            }
        });
        question2Adapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                WebToolsActivity.startWebActivity(mContext, "",
                        "http://article-host.example/Api/Articleout/articleDetail.html?id=" +
                                question2Adapter.getItem(position).getId());
            }
        });
        headerViewHolder.vstvArtical.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // No page opens until load1Data has set a non-empty headline id.
                if (!TextUtils.isEmpty(vstvId)) {
                    WebToolsActivity.startWebActivity(mContext, "",
                            "http://article-host.example/Api/Articleout/articleDetail.html?id=" +
                                    vstvId);
                }
            }
        });
        // Load-more empties only the first header list, so it shows just the newest page, while
        // the main list keeps appending. Page is not reset: after the first load page is 2,
        // load-more asks for page 2, and on success the header list holds page 2's items, the main
        // list holds pages 1 and 2, and page becomes 3.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                question1Adapter.getData().clear();
                question1Adapter.notifyDataSetChanged();
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both lists that loadData fills are emptied before page 1 is fetched again, so
                // the reloaded rows are not duplicated.
                page = 1;
                question1Adapter.getData().clear();
                questionAdapter.getData().clear();
                question1Adapter.notifyDataSetChanged();
                questionAdapter.notifyDataSetChanged();
                loadData();
            }
        });

        // Clears the second list and refetches the hot list, which also replaces the headline text
        // and id.
        headerViewHolder.ivShuaxin.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                question2Adapter.getData().clear();
                question2Adapter.notifyDataSetChanged();
                load1Data();
            }
        });
    }

    @Override
    public void onResume() {
        // Resume repeats the refresh reset, so every return to this fragment, for example from
        // WebToolsActivity, reloads the feed from page 1.
        super.onResume();
        page = 1;
        question1Adapter.getData().clear();
        questionAdapter.getData().clear();
        question1Adapter.notifyDataSetChanged();
        questionAdapter.notifyDataSetChanged();
        loadData();
    }

    /**
     * Requests the current page. On success it appends the bean's position list to the header's
     * first list and its position2 list to the main list.
     */
    private void loadData() {
        Map<String, String> data = new HashMap<>(3);
        data.put("page", String.valueOf(page));
        addSubscription(ArticleoutServer.Builder.getServer().newsList(data)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<QuestionBean>(refresh) {
                    @Override
                    public void handleSuccess(QuestionBean bean) {
                        // Page advances only on success, so a failed request leaves it unchanged
                        // and the next load asks for the same page again.
                        page++;
                        questionBean = bean;
                        LogUtils.e("现在的页数" + page);
                        question1Adapter.addData(bean.getPosition());
                        questionAdapter.addData(bean.getPosition2());
                    }
                }));
    }

    private void load1Data() {
        addSubscription(ArticleoutServer.Builder.getServer().hotNewsList()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseListSubscriber<QuestionNewBean>() {
                    @Override
                    public void handleSuccess(List<QuestionNewBean> listBeens) {
                        // First hot article becomes the headline, the rest fill the list
                        if (listBeens.size() > 0) {
                            vstvId = listBeens.get(0).getId();
                            headerViewHolder.vstvArtical.setText(listBeens.get(0).getTitle());
                        }
                        // Items from index 1 onward go to the second list. With four results, the
                        // first becomes the headline and three are appended, and with a single
                        // result only the headline changes. An empty result leaves the header as
                        // it was.
                        if (listBeens.size() > 1) {
                            List<QuestionNewBean> data = new ArrayList<>();
                            for (int i = 1; i < listBeens.size(); i++) {
                                data.add(listBeens.get(i));
                            }
                            question2Adapter.addData(data);
                        }
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here sets the @BindView fields on the returned view before onActivityCreated
        // uses them.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, so no code may touch them once the view
        // is destroyed.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds the header views in its constructor, so its fields are ready as soon as initHeaderView
     * creates it.
     */
    class HeaderViewHolder {
        @BindView(R.id.list_1)
        RecyclerView list1;
        @BindView(R.id.banner)
        RecyclerView speedRecyclerView;

        @BindView(R.id.vstv_artical)
        TextView vstvArtical;
        @BindView(R.id.list_2)
        RecyclerView list2;
        @BindView(R.id.iv_shuaxin)
        ImageView ivShuaxin;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
