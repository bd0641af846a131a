/*
 * Shows the service provider's life-goods page: a list whose header carries a banner, a sideways
 * grid of categories, a grid of new goods and four sort tabs, with goods loading below it page by
 * page. onActivityCreated wires this up in a fixed order, then fires two server requests. loadData
 * fills the header once and keeps its reply in bean for banner taps, while lastGoodsData appends
 * pages to lifeAdapter. Refresh, load-more and the sort tabs share page, type and
 * goodsSubscription, and each reset clears the list and starts again at page 1. Item and banner
 * taps open a WeChat mini program page or an in-app activity.
 */
package com.callalia.yuandiyoupin.core.ui.life;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.recyclerview.Divider;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.adapter.life.LifeGoodsAdapter;
import com.callalia.yuandiyoupin.core.adapter.life.LifeXinpinGoodsAdapter;
import com.callalia.yuandiyoupin.core.adapter.life.LifeZhuanQuAdapter;
import com.callalia.yuandiyoupin.core.bean.life.LifeBean;
import com.callalia.yuandiyoupin.core.bean.life.LifeGoodsBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.http.server.SeveroutServer;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;
import com.callalia.yuandiyoupin.utils.banner.ImageBannerUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;
import com.callalia.yuandiyoupin.utils.click.PerfectOnBannerListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LifeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * showBack travels in the fragment arguments so it survives re-creation; initViews reads it
     * and shows the title bar only when it is true.
     */
    public static LifeFragment newInstance(boolean showBack) {
        Bundle args = new Bundle();
        args.putBoolean("showBack", showBack);
        LifeFragment fragment = new LifeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    /**
     * Holds the binding for the fragment's own views only; the header holder's fields are bound
     * separately against headerView.
     */
    Unbinder unbinder;
    LifeGoodsAdapter lifeAdapter = null;//商品列表
    @BindView(R.id.iv_backs)
    ImageView iv_backs;
    @BindView(R.id.rl_titles)
    RelativeLayout rlTitles;
    /**
     * Stays false when the fragment has no arguments.
     */
    private boolean showBack = false;

    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class supplies the view, and ButterKnife binds this fragment's fields against
        // it, so every @BindView id declared here must exist in that view or bind throws.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields and throws if it runs twice, so onDestroyView must
        // stay its only caller.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_life;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the header must be inflated before initData adds it to lifeAdapter, and
        // the adapters must exist before initEvent sets their listeners, or those calls hit null.
        // Both requests go out last, once every view and adapter is ready.
        initViews();
        initHeaderView();
        initData();
        initEvent();
        loadData();
        lastGoodsData();
    }

    private IWXAPI api = null;

    private void initViews() {
        // This single IWXAPI instance serves every mini program launch from banner and item taps.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

        if(getArguments()!=null){
            showBack = getArguments().getBoolean("showBack", false);
        }
        // GONE rather than INVISIBLE also removes the bar's space when no back button is wanted.
        if(showBack)rlTitles.setVisibility(View.VISIBLE);
        else {
            rlTitles.setVisibility(View.GONE);
        }
        StatusBarUtils.setPaddingHeight(llTop);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));

    }

    private View headerView;
    private HeaderViewHolder headerViewHolder;

    private void initHeaderView() {
        // The header is inflated without a parent because lifeAdapter attaches it as its header
        // view in initData.
        headerView = getLayoutInflater().inflate(R.layout.item_list_header_life, null, false);
        headerViewHolder = new HeaderViewHolder(headerView);
        //头部banner
        ImageBannerUtils.ImageBanner(getActivity(), headerViewHolder.banner);
        // Two spans on a horizontal grid give two rows that scroll sideways, so categories fill
        // column by column. listGoods below is a plain two-column vertical grid.
        headerViewHolder.listFl.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.HORIZONTAL, false));
        headerViewHolder.listGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        headerViewHolder.listGoods.addItemDecoration(Divider.builder().width(28).color(getResources().getColor(R.color.white)).build());
    }

    private void initData() {
        lifeAdapter = new LifeGoodsAdapter();
        // The header becomes the first row of listContent, so it scrolls away with the goods and
        // its sort tabs stay above them.
        lifeAdapter.addHeaderView(headerView);
        listContent.setAdapter(lifeAdapter);

        zhuanQuAdapter = new LifeZhuanQuAdapter();
        headerViewHolder.listFl.setAdapter(zhuanQuAdapter);

        xinpinGoodsAdapter = new LifeXinpinGoodsAdapter();
        headerViewHolder.listGoods.setAdapter(xinpinGoodsAdapter);

    }

    /**
     * Last reply of loadData and null until it arrives. Banner taps index its banner list by the
     * position the banner reports, which matches because the same list is handed to setDatas.
     */
    private LifeBean bean;

    private void initEvent() {
        headerViewHolder.banner.setOnBannerListener(new PerfectOnBannerListener() {
            @Override
            protected void onNoDoubleClick(Object data, int position) {
                // A link of "0" is checked before the module, so such a banner does nothing
                // whatever its module. Example: module "goods" with link "15" opens
                // "pages/details/index?id=15" in the mini program. Modules "link" and "false" open
                // the link in WebToolsActivity under the banner title, and "shop" or any unlisted
                // module does nothing.
                if(bean.getBanner().get(position).getLink().equals("0"))return;
                if(bean.getBanner().get(position).getModule().equals("goods")){
                    // Each mini program request names the program, the page path with the id as
                    // its query and the release build type; sendReq hands it to WeChat.
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    req.path = "pages/details/index?id="+bean.getBanner().get(position).getLink();
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                }else if(bean.getBanner().get(position).getModule().equals("shop")){
                    // shop banners open nothing
                }else if(bean.getBanner().get(position).getModule().equals("category")){
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    req.path = "pages/mall/cate/cate?id="+bean.getBanner().get(position).getLink();
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                }else if(bean.getBanner().get(position).getModule().equals("article")){
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    req.path = "pages/mall/index/information_details/information_details?id="+bean.getBanner().get(position).getLink();
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                }else if(bean.getBanner().get(position).getModule().equals("link")){
                    WebToolsActivity.startWebActivity(mContext, bean.getBanner().get(position).getTitle(), bean.getBanner().get(position).getLink());
                }else if(bean.getBanner().get(position).getModule().equals("false")){
                    WebToolsActivity.startWebActivity(mContext, bean.getBanner().get(position).getTitle(), bean.getBanner().get(position).getLink());
                }
            }
        });

        tvSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The typed text goes through unchanged, so an empty box still opens the result
                // list.
                GoodsListActivity.start(mContext, "搜索结果", "", etSearchContent.getText().toString(), "");
            }
        });
        iv_backs.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getActivity().finish();
            }
        });
        headerViewHolder.tvGoodsGd.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                GoodsListActivity.start(mContext, "新品上市", "1", "", "");
            }
        });
        // Positions here index xinpinGoodsAdapter's own data, a list with no header view.
        xinpinGoodsAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = "pages/details/index?id="+xinpinGoodsAdapter.getItem(position).getGoods_id();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            }
        });
        zhuanQuAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                GoodsListActivity.start(mContext, zhuanQuAdapter.getItem(position).getName(), "", "", zhuanQuAdapter.getItem(position).getId());
            }
        });
        // Load-more continues from the current page and type. Refresh resets to page 1 and empties
        // the list before reloading, but it keeps the sort type and leaves the header data as
        // loaded.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                lastGoodsData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, page is 3; resetting it to 1 makes the
                // next reply refill the list from the top.
                page = 1;
                lifeAdapter.getData().clear();
                lifeAdapter.notifyDataSetChanged();
                lastGoodsData();
            }
        });
        lifeAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = "pages/details/index?id="+lifeAdapter.getItem(position).getGoods_id();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            }
        });
        
        // One onClick handles all four sort tabs and tells them apart by view id.
        headerViewHolder.llZh.setOnClickListener(this);
        headerViewHolder.llJg.setOnClickListener(this);
        headerViewHolder.llXl.setOnClickListener(this);
        headerViewHolder.llZx.setOnClickListener(this);
    }

    private LifeZhuanQuAdapter zhuanQuAdapter = null;
    private LifeXinpinGoodsAdapter xinpinGoodsAdapter = null;

    /**
     * Runs only from onActivityCreated. Its success appends categories and new goods, so a second
     * call would list them twice.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>(3);
        params.put("sever_id", UserManager.getInstance().getFuwushangId());
        // The request runs on the io scheduler and handleSuccess runs on the main thread, where
        // the banner and adapters may be changed.
        addSubscription(SeveroutServer.Builder.getServer()
                .severIndex(
                        params
                ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<LifeBean>(refresh) {
                    @Override
                    public void handleSuccess(LifeBean lifeBean) {
                        bean = lifeBean;
                        headerViewHolder.banner.setDatas(lifeBean.getBanner());
                        zhuanQuAdapter.addData(lifeBean.getCategory());
                        xinpinGoodsAdapter.addData(lifeBean.getNewList());
                    }
                })

        );
    }

    /**
     * Next page to request. It starts at 1 and rises only on a successful reply, so after a failed
     * load the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Sent as the "type" parameter; onClick also sets "3" for the fourth tab.
     */
    private String type = "0";//0综合1销量2价格
    /**
     * Handle of the goods request still in flight, kept so the next lastGoodsData call can cancel
     * it.
     */
    private Subscription goodsSubscription;

    private void lastGoodsData() {
        Map<String, String> params = new HashMap<>(3);
        params.put("sever_id", UserManager.getInstance().getFuwushangId());
        // This list always asks for hot_id "2", whereas LifeGoodsActivity sends "1".
        params.put("hot_id", "2");
        params.put("page", String.valueOf(page));
        params.put("type", type);
        // A newer load cancels the one still on its way, so a page of another sort or of the
        // list before a refresh is never appended.
        if (goodsSubscription != null) {
            goodsSubscription.unsubscribe();
        }
        // The assignment inside the call keeps the handle for the next cancel and also passes it
        // to addSubscription.
        addSubscription(goodsSubscription = SeveroutServer.Builder.getServer()
                .lifeSeverGoodsList(
                        params
                ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<LifeGoodsBean>(refresh) {
                    @Override
                    public void handleSuccess(LifeGoodsBean listBean) {
                        // The page number is raised only after a reply.
                        page++;
                        // Appends and never replaces; every reset path clears the list before
                        // calling this method.
                        lifeAdapter.addData(listBean.getList());
                    }
                })

        );
    }

    @Override
    public void onClick(View v) {
        // Each tab sets its sort code, shows its own card marker, hides the other three and
        // restarts the list. Example: tapping ll_jg sets type "2", clears the rows and requests
        // page 1 with "2", and lastGoodsData cancels any request still out for the old sort. Ids
        // other than the four do nothing.
        switch (v.getId()) {
            case R.id.ll_zh:
                type = "0";
                headerViewHolder.cvZh.setVisibility(View.VISIBLE);
                headerViewHolder.cvXl.setVisibility(View.INVISIBLE);
                headerViewHolder.cvJg.setVisibility(View.INVISIBLE);
                headerViewHolder.cvZx.setVisibility(View.INVISIBLE);
                page = 1;
                lifeAdapter.getData().clear();
                lifeAdapter.notifyDataSetChanged();
                lastGoodsData();
                break;
            case R.id.ll_xl:
                type = "1";
                headerViewHolder.cvZh.setVisibility(View.INVISIBLE);
                headerViewHolder.cvXl.setVisibility(View.VISIBLE);
                headerViewHolder.cvJg.setVisibility(View.INVISIBLE);
                headerViewHolder.cvZx.setVisibility(View.INVISIBLE);
                page = 1;
                lifeAdapter.getData().clear();
                lifeAdapter.notifyDataSetChanged();
                lastGoodsData();
                break;
            case R.id.ll_jg:
                type = "2";
                headerViewHolder.cvZh.setVisibility(View.INVISIBLE);
                headerViewHolder.cvXl.setVisibility(View.INVISIBLE);
                headerViewHolder.cvJg.setVisibility(View.VISIBLE);
                headerViewHolder.cvZx.setVisibility(View.INVISIBLE);
                page = 1;
                lifeAdapter.getData().clear();
                lifeAdapter.notifyDataSetChanged();
                lastGoodsData();
                break;
            case R.id.ll_zx:
                type = "3";
                headerViewHolder.cvZh.setVisibility(View.INVISIBLE);
                headerViewHolder.cvXl.setVisibility(View.INVISIBLE);
                headerViewHolder.cvJg.setVisibility(View.INVISIBLE);
                headerViewHolder.cvZx.setVisibility(View.VISIBLE);
                page = 1;
                lifeAdapter.getData().clear();
                lifeAdapter.notifyDataSetChanged();
                lastGoodsData();
                break;
        }
    }

    /**
     * Holds the header's views, which live in headerView outside the fragment layout and so need
     * their own binding. It is built once in initHeaderView.
     */
    class HeaderViewHolder {
        @BindView(R.id.tv_goods_gd)
        TextView tvGoodsGd;
        @BindView(R.id.banner1)
        Banner banner;
        @BindView(R.id.list_fl)
        RecyclerView listFl;
        @BindView(R.id.list_goods)
        RecyclerView listGoods;
        @BindView(R.id.cv_zh)
        CardView cvZh;
        @BindView(R.id.cv_xl)
        CardView cvXl;
        @BindView(R.id.cv_jg)
        CardView cvJg;
        @BindView(R.id.cv_zx)
        CardView cvZx;
        @BindView(R.id.ll_zh)
        LinearLayout llZh;
        @BindView(R.id.ll_xl)
        LinearLayout llXl;
        @BindView(R.id.ll_jg)
        LinearLayout llJg;
        @BindView(R.id.ll_zx)
        LinearLayout llZx;

        HeaderViewHolder(View headerView) {
            // ButterKnife fills these fields from headerView through the matching _ViewBinding
            // class, throwing if any id is missing there.
            ButterKnife.bind(this, headerView);
        }

    }
}
