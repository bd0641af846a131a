/*
 * Drives the home screen: a refreshable article list whose header holds a banner, an icon grid,
 * two article feeds, tag chips and shortcut entries. onActivityCreated builds the views, then the
 * header, then the adapters, then the listeners, and finally loads the tags. The tag reply selects
 * the first tag and fetches page one of its articles. onResume empties the icon, news and
 * community lists and reloads the page data, which refills them and settles on a current
 * community. Refresh, load-more and tag taps all go through lastGoods, which uses page and catId
 * as its shared cursor. Several entries ask for login, and some also ask for a stored community,
 * before opening another screen.
 */
package com.callalia.yuandiyoupin.core.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldero.android.weexlib.ElderoWeex;
import com.callalia.customeview.widgets.VerticalScrollTextView;
import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.adapter.home.HomeGoodsAdapter;
import com.callalia.yuandiyoupin.core.adapter.home.HomeTagAdapter;
import com.callalia.yuandiyoupin.core.adapter.home.ShopConsultAdapter;
import com.callalia.yuandiyoupin.core.adapter.home.ShopZhuanQuAdapter;
import com.callalia.yuandiyoupin.core.bean.IndustryBean;
import com.callalia.yuandiyoupin.core.bean.home.HomeBean;
import com.callalia.yuandiyoupin.core.bean.home.HomeCatBean;
import com.callalia.yuandiyoupin.core.bean.home.HomeIndexBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.home.bulletin.BulletinActivity;
import com.callalia.yuandiyoupin.core.ui.life.GoodsListActivity;
import com.callalia.yuandiyoupin.core.ui.life.LifeActivity;
import com.callalia.yuandiyoupin.core.ui.mine.AboutUsActivity;
import com.callalia.yuandiyoupin.core.ui.mine.MeActivity;
import com.callalia.yuandiyoupin.core.ui.mine.OwnersCommitteeActivity;
import com.callalia.yuandiyoupin.core.ui.mine.estate.AddEstateAcyivity;
import com.callalia.yuandiyoupin.core.ui.mine.estate.MyEstateAcyivity;
import com.callalia.yuandiyoupin.core.ui.mine.repair.RepairActivity;
import com.callalia.yuandiyoupin.core.ui.mine.response.ResponseActivity;
import com.callalia.yuandiyoupin.core.ui.vip.PrivilegeCardActivity;
import com.callalia.yuandiyoupin.http.server.AllfunServer;
import com.callalia.yuandiyoupin.http.server.IndexoutServer;
import com.callalia.yuandiyoupin.http.server.SeveroutServer;
import com.callalia.yuandiyoupin.http.utils.BannerJump;
import com.callalia.yuandiyoupin.jpush.JpushUtil;
import com.callalia.yuandiyoupin.utils.AddressSelUtils;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.banner.ImageBannerUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;
import com.callalia.yuandiyoupin.utils.click.PerfectItemClickListener;
import com.callalia.yuandiyoupin.utils.click.PerfectOnBannerListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.iv_shop_car)
    LinearLayout ivShopCar;
    /**
     * Set in onCreateView by binding the fragment's own fields and released in onDestroyView.
     */
    Unbinder unbinder;


    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_top)
    LinearLayout rlTop;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Inflated once in initHeaderView with no parent; homeGoodsAdapter shows it as a header, so it
     * scrolls together with the articles.
     */
    private View headerView;
    private HeaderViewHolder headerViewHolder;
    private HomeGoodsAdapter homeGoodsAdapter = null;
    private ShopZhuanQuAdapter zhuanQuAdapter = null;
    private ShopConsultAdapter shopZhiXun = null;
    private HomeTagAdapter tagAdapter = null;
    /**
     * Communities offered by the picker, as copied from the latest lastData reply; onResume
     * empties it before each reload so entries are not added twice.
     */
    private List<IndustryBean> addressBeanList;
    /**
     * Starts empty, so the first lastData request names no community and the first one in the
     * reply becomes current. Afterwards it carries the current or picked community into each
     * reload.
     */
    private String communityId = "";
    /**
     * Tag whose articles lastGoods requests; it stays empty until lastCar's reply or a tag tap
     * sets it.
     */
    private String catId = "";
    /**
     * Next article page to request. lastGoods raises it after each successful reply, and refresh
     * or a tag tap resets it to 1. For example, after pages 1 and 2 have arrived it is 3, so
     * load-more asks for page 3.
     */
    private int page = 1;
    /**
     * Latest lastData reply; the banner click maps a page index to its ad entry through it.
     */
    private HomeIndexBean homeIndexBean = null;
    /**
     * The article request still in flight, kept so lastGoods can cancel it before starting the
     * next one.
     */
    private Subscription articleSubscription;
    private IWXAPI api = null;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters. initData adds headerView and sets adapters on the header's lists, so
        // initHeaderView must run first. initEvent attaches listeners to those adapters, so
        // initData must run before it. lastCar comes last because its reply fills tagAdapter and
        // calls lastGoods, which need the adapters.
        initViews();
        initHeaderView();
        initData();
        initEvent();
        lastCar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Emptied because lastData appends every community in its reply; skipping this would list
        // each community again on every resume.
        if (addressBeanList != null){
           addressBeanList.clear();
        }
        // Both adapters are filled by addData in lastData, which appends, so they are emptied here
        // before the reload. tagAdapter and homeGoodsAdapter are left alone because their data
        // does not come from lastData.
        if (shopZhiXun !=null){
            shopZhiXun.getData().clear();
            shopZhiXun.notifyDataSetChanged();

        }
        if (zhuanQuAdapter !=null){
            zhuanQuAdapter.getData().clear();
            zhuanQuAdapter.notifyDataSetChanged();

        }
        // The reply here overwrites homeIndexBean. Until the first reply arrives, the search box
        // and the shop car do nothing, and the banner has no pages.
        lastData();
    }


    private void initViews() {
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        StatusBarUtils.setPaddingHeight(rlTop);

        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initHeaderView() {
        // With no parent, the view is attached only once homeGoodsAdapter adds it as its header in
        // initData.
        headerView = getLayoutInflater().inflate(R.layout.item_list_header_home, null, false);
        headerViewHolder = new HeaderViewHolder(headerView);
        //轮播图
        ImageBannerUtils.ImageBanner(getActivity(), headerViewHolder.banner1);
        // The icon grid scrolls horizontally in two rows; the news and tag lists each scroll in a
        // single horizontal row.
        headerViewHolder.listFl.setLayoutManager(new GridLayoutManager(mContext,2,GridLayoutManager.HORIZONTAL,false));
        headerViewHolder.listZhixin.setLayoutManager(new GridLayoutManager(mContext,1,GridLayoutManager.HORIZONTAL,false));
        headerViewHolder.listTag.setLayoutManager(new GridLayoutManager(mContext,1,GridLayoutManager.HORIZONTAL,false));
    }



    private void initData() {
        addressBeanList = new ArrayList<>();
        homeGoodsAdapter = new HomeGoodsAdapter();
        // The header becomes the first row of listContent, so the banner, icons and feeds scroll
        // away above the articles.
        homeGoodsAdapter.addHeaderView(headerView);
        listContent.setAdapter(homeGoodsAdapter);
        zhuanQuAdapter = new ShopZhuanQuAdapter();
        headerViewHolder.listFl.setAdapter(zhuanQuAdapter);
        shopZhiXun = new ShopConsultAdapter();
        headerViewHolder.listZhixin.setAdapter(shopZhiXun);
        tagAdapter = new HomeTagAdapter();
        headerViewHolder.listTag.setAdapter(tagAdapter);

    }

    private void initEvent() {
        headerViewHolder.banner1.setOnBannerListener(new PerfectOnBannerListener() {
            @Override
            protected void onNoDoubleClick(Object o, int position) {
                // position is the banner page index. It matches an index in getAd1 because
                // lastData fills the banner from that same list in the same reply that sets
                // homeIndexBean.
                BannerJump.jump(mContext, homeIndexBean.getAd1().get(position));
            }
        });
        //分类点击
        zhuanQuAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!UserManager.getInstance().isLogin()) {
                    ElderoWeex.intnetLogin(getActivity());
                    return;
                }
                // Type "1" records the icon through loadshouchang, then opens a bulletin list
                // titled with the item name, using jump_id as its category. Type "3" opens the
                // full feature list and records nothing. Any other type records the icon and
                // chooses a screen by jump_id "1" to "9". Any other jump_id opens nothing.
                if (zhuanQuAdapter.getItem(position).getType().equals("1")){
                    loadshouchang(zhuanQuAdapter.getItem(position).getId());
                    BulletinActivity.start(mContext, zhuanQuAdapter.getItem(position).getName(), zhuanQuAdapter.getItem(position).getJump_id());

                }else if (zhuanQuAdapter.getItem(position).getType().equals("3")){
                    toActivity(AllFeaturesActivity.class);
                }else {
                    loadshouchang(zhuanQuAdapter.getItem(position).getId());
                    switch (zhuanQuAdapter.getItem(position).getJump_id()) {
                        case "1":
                            //生活服务
                            toActivity(LifeActivity.class);
                            break;
                        case "2":
                            //特权卡
                            toActivity(PrivilegeCardActivity.class);
                            break;
                        case "3":
                            //物业事务
                            toActivity(PropertyAffairsActivity.class);
                            break;
                        case "4":
                            //物业报修
                            toActivity(RepairActivity.class);
                            break;
                        case "5":
                            //物业投诉
                            toActivity(ResponseActivity.class);
                            break;
                        case "6":
                            //用户信息
                            toActivity(MeActivity.class);
                            break;
                        case "7":
                            toActivity(SmartQueryActivity.class);
                            break;
                        case "8":
                            //我的房产
                            toActivity(MyEstateAcyivity.class);
                            break;
                        case "9":
                            //维修基金
                            toActivity(MaintenanceFundsActivity.class);
                            break;
                    }
                }
            }
        });
        //资讯点击
        shopZhiXun.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item id is appended to the article detail address; the web screen gets an
                // empty title.
                WebToolsActivity.startWebActivity(mContext, "", "http://app.example/Api/Articleout/articleDetail.html?id=" + shopZhiXun.getItem(position).getId());

            }
        });


        //选择区域
        tvSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    ElderoWeex.intnetLogin(getActivity());
                    return;
                }
                if (homeIndexBean == null) {
                    return;
                }
                // A non-empty community list in the last reply opens the picker. With no
                // communities, an alert shows the stored message and its OK button leads to adding
                // an estate.
                if (homeIndexBean.getList().size() > 0) {
                    popaddress();
                } else {
                    //没有小区时提示添加
                    new ZQAlertView(mContext).setText(UserManager.getInstance().getMessage1()).setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            toActivity(AddEstateAcyivity.class);
                        }
                    }).show();
                }
            }
        });

        headerViewHolder.ivVip.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    ElderoWeex.intnetLogin(getActivity());
                    return;
                }
                // A logged-in user with no stored community gets the add-estate prompt. Otherwise
                // status "1" shows a notice and opens the committee screen, and any other status
                // opens the voting screen.
                if (TextUtils.isEmpty(UserManager.getInstance().getCommunityId())){
                    new ZQAlertView(mContext).setText(UserManager.getInstance().getMessage1()).setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            toActivity(AddEstateAcyivity.class);
                        }
                    }).show();
                }else {
                    if (UserManager.getInstance().getIsStatus().equals("1")) {
                        ToastUtils.showLongSafe("投票结束");
                        toActivity(OwnersCommitteeActivity.class);
                    } else {
                        toActivity(VotingMeetingActivity.class);
                    }
                }
            }
        });
        headerViewHolder.ivBaoxiu.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // Opens bulletin category "14" without asking for login.
                BulletinActivity.start(mContext, "红色物业", "14");

            }
        });
        headerViewHolder.ivJianyi.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                toActivity(SmartQueryActivity.class);
            }
        });
        headerViewHolder.tvGeng.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    ElderoWeex.intnetLogin(getActivity());
                    return;
                }
                BulletinActivity.start(mContext, "住建新闻", "20");

            }
        });
        headerViewHolder.llYezhu.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                if (!UserManager.getInstance().isLogin()) {
                    ElderoWeex.intnetLogin(getActivity());
                    return;
                }
                // Same login, community and status checks and the same target screens as the ivVip
                // click above.
                if (TextUtils.isEmpty(UserManager.getInstance().getCommunityId())){
                    new ZQAlertView(mContext).setText(UserManager.getInstance().getMessage1()).setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            toActivity(AddEstateAcyivity.class);
                        }
                    }).show();
                }else {
                    if (UserManager.getInstance().getIsStatus().equals("1")) {
                        ToastUtils.showLongSafe("投票结束");
                        toActivity(OwnersCommitteeActivity.class);
                    } else {
                        toActivity(VotingMeetingActivity.class);
                    }
                }

            }
        });
        headerViewHolder.llYule.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Same title and category as the ivBaoxiu click; neither checks login.
                BulletinActivity.start(mContext, "红色物业", "14");

            }
        });

        //热点点击
        headerViewHolder.vstvArtical.setOnItemClickListener(new VerticalScrollTextView.OnItemClickListener<NewsBean>() {
            @Override
            public void onClick(NewsBean info, int position) {
                // Items are the NewsBean entries from the reply's article1 list; each tap opens
                // the same article detail address as the other article taps.
                WebToolsActivity.startWebActivity(mContext, "", "http://app.example/Api/Articleout/articleDetail.html?id=" + info.getId());

            }
        });
        //刷新加载
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                lastGoods();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the list first, so the reply refills it
                // from the top. Load-more keeps page as it is, so its reply is appended below the
                // articles already shown.
                page = 1;
                homeGoodsAdapter.getData().clear();
                homeGoodsAdapter.notifyDataSetChanged();
                lastGoods();
            }
        });

        tagAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Switching tags resets to page 1 and clears the list; lastGoods sends the new catId.
                catId = tagAdapter.getItem(position).getId();
                tagAdapter.setSelPosition(position);
                page = 1;
                homeGoodsAdapter.getData().clear();
                homeGoodsAdapter.notifyDataSetChanged();
                lastGoods();
            }
        });
        ivShopCar.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    ElderoWeex.intnetLogin(getActivity());
                    return;
                }
                if (homeIndexBean == null) {
                    return;
                }
                // Same gating as the search box, but with at least one community it opens the
                // about screen instead of the picker.
                if (homeIndexBean.getList().size() > 0) {
                    toActivity(AboutUsActivity.class);
                } else {
                    //没有小区时提示添加
                    new ZQAlertView(mContext).setText(UserManager.getInstance().getMessage1()).setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            toActivity(AddEstateAcyivity.class);
                        }
                    }).show();
                }
            }
        });

        //文章详情点击
        homeGoodsAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Uses the same article detail address as the news feed, keyed by the tapped
                // article's id.
                WebToolsActivity.startWebActivity(mContext, "", "http://app.example/Api/Articleout/articleDetail.html?id=" + homeGoodsAdapter.getItem(position).getId());
            }
        });
        //商品更多
        headerViewHolder.tvGoodsGd.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                 // Opens the full goods list with every filter argument empty.
                 GoodsListActivity.start(mContext, "全部商品", "","","");
            }
        });

        //物业公告点击
        headerViewHolder.tvGengXiaoxi.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    ElderoWeex.intnetLogin(getActivity());
                    return;
                }
                BulletinActivity.start(mContext, "最新公告", "16");

            }
        });
        //热点更多
        headerViewHolder.tvGengd.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
              toActivity(HotSpotActivity.class);
            }
        });
        // 时事民生
        headerViewHolder.tvGengdMs.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                BulletinActivity.start(mContext, "时事民生", "30");
            }
        });

    }
    /**
     * Sends the icon id as icon_type_id to record the tap. The success handler does nothing, so
     * this call changes no screen state.
     */
    private void  loadshouchang(String type_id){
        Map<String, String> map = new HashMap<String, String>(3);
        map.put("icon_type_id", type_id);

        addSubscription(
                AllfunServer.Builder.getServer()
                        .addIconHistory(map)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseObjSubscriber<Object>() {
                            @Override
                            public void handleSuccess(Object data) {

                            }
                        }));
    }
    /**
     * Shows a single-choice picker over addressBeanList, or only a toast when the list is empty.
     */
    private void popaddress() {
        if (addressBeanList == null) {
            addressBeanList = new ArrayList<>();
        }
        // The list can be empty even though homeIndexBean still lists communities. This happens
        // after onResume has emptied it and before the new reply has refilled it.
        if (addressBeanList.size()<=0){
            ToastUtils.showLongSafe(UserManager.getInstance().getMessage1());

            return;
        }
        AddressSelUtils.singlePicker(getActivity(), addressBeanList, new OnItemPickListener<IndustryBean>() {
            @Override
            public void onItemPicked(int index, IndustryBean item) {
                // The pick goes to three places: communityId for the next lastData request, the
                // push alias, and UserManager's community and she id. The home data is not
                // reloaded here; the next onResume sends the new id.
                communityId = item.getId();
                tvSearch.setText(item.getName());
                JpushUtil.setAlias(mContext, communityId);

                UserManager.getInstance().setCommunityId(communityId);
                UserManager.getInstance().setSheId(item.getShe_id());

            }
        });
    }

    /**
     * 获取首页数据
     */
    private void lastData() {
        Map<String, String> map = new HashMap<String, String>(3);
        // An empty communityId is sent as is; the reply then decides the current community, as
        // below.
        map.put("community_id", communityId);
        addSubscription(
                IndexoutServer.Builder.getServer()
                        .mall(map)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseObjSubscriber<HomeIndexBean>() {
                            @Override
                            public void handleSuccess(HomeIndexBean homeBean) {
                                homeIndexBean = homeBean;
                                // The community asked for stays the current one when the reply
                                // holds it; else the first community in the reply becomes it.
                                int current = 0;
                                // The loop keeps the last match, and current stays 0 when nothing
                                // matches. For example, with ids [a, b, c], communityId b gives
                                // current 1, while communityId x gives 0, so x is replaced by a.
                                for (int i = 0; i < homeBean.getList().size(); i++) {
                                    if (homeBean.getList().get(i).getId().equals(communityId)) {
                                        current = i;
                                    }
                                }
                                // The push alias and UserManager change only when the reply lists
                                // communities. With none, the search box shows the reply's
                                // community name and communityId keeps its previous value.
                                if (homeBean.getList().size() > 0) {
                                    communityId = homeBean.getList().get(current).getId();
                                    JpushUtil.setAlias(mContext, communityId);
                                    UserManager.getInstance().setCommunityId(communityId);
                                    UserManager.getInstance().setSheId(homeBean.getList().get(current).getShe_id());
                                    tvSearch.setText(homeBean.getList().get(current).getName());

                                } else {
                                    tvSearch.setText(homeBean.getCommunity_name());

                                }
                                //banner
                                headerViewHolder.banner1.setDatas(homeBean.getAd1());
                                //专区
                                zhuanQuAdapter.addData(homeBean.getIcon());
                                //热点
                                headerViewHolder.vstvArtical.setDataSource(homeBean.getArticle1());
                                headerViewHolder.vstvArtical.startPlay(); // 开始滚动
                                //资讯
                                if (homeBean.getArticle2().size()<=0) {
                                    headerViewHolder.llZx.setVisibility(View.GONE);
                                } else {
                                    headerViewHolder.llZx.setVisibility(View.VISIBLE);
                                }
                                shopZhiXun.addData(homeBean.getArticle2());

                                //区域列表
                                for (int i = 0; i < homeBean.getList().size(); i++) {
                                    IndustryBean addressBean = new IndustryBean();
                                    addressBean.setName(homeBean.getList().get(i).getName());
                                    addressBean.setId(homeBean.getList().get(i).getId());
                                    // She_id too: the picker callback reads item.getShe_id().
                                    addressBean.setShe_id(homeBean.getList().get(i).getShe_id());
                                    addressBeanList.add(addressBean);
                                }

                            }
                        }));
    }

    /**
     * 获取商品分类
     */
    private void lastCar() {
        // Asks for the goods categories of the provider id stored in UserManager. It runs only
        // from onActivityCreated, so the tags load once for each created activity.
        addSubscription(
                SeveroutServer.Builder.getServer().severGoodsCat(UserManager.getInstance().getFuwushangId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseListSubscriber<HomeCatBean>() {
                            @Override
                            public void handleSuccess(List<HomeCatBean> data) {
                                // With an empty reply no tag is chosen, catId stays as it was and
                                // no articles load. Otherwise the first tag's articles load from
                                // the current page, which is 1 on first load.
                                tagAdapter.addData(data);
                                    if (data.size() > 0) {
                                        catId = data.get(0).getId();
                                        lastGoods();
                                    }

                            }
                        })
        );
    }

    /**
     * 获取文章列表
     */
    private void lastGoods() {
        // Passing refresh lets the subscriber finish the refresh or load-more state when the
        // request completes. A newer load cancels the one still on its way, so a page of the
        // tag before is never appended to the list.
        if (articleSubscription != null) {
            articleSubscription.unsubscribe();
        }
        // The new subscription is stored before the request runs, so the next call can cancel it.
        addSubscription(articleSubscription =
                IndexoutServer.Builder.getServer().indexArticle(page, catId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseListSubscriber<HomeBean>(refresh) {
                            @Override
                            public void handleSuccess(List<HomeBean> data) {
                                // page advances only on success, so a failed load-more asks for
                                // the same page again next time.
                                page++;

                                    homeGoodsAdapter.addData(data);

                            }
                        })
        );
    }

    /**
     * Groups the header layout's views. The constructor binds them from the view passed in, which
     * must hold every listed id, or binding throws.
     */
    class HeaderViewHolder {

        @BindView(R.id.banner1)
        Banner banner1;
        @BindView(R.id.iv_vip)
        LinearLayout ivVip;
        @BindView(R.id.iv_baoxiu)
        LinearLayout ivBaoxiu;
        @BindView(R.id.iv_jianyi)
        LinearLayout ivJianyi;
        @BindView(R.id.ll_yezhu)
        LinearLayout llYezhu;
        @BindView(R.id.ll_zx)
        LinearLayout llZx;
        @BindView(R.id.list_fl)
        RecyclerView listFl;
        @BindView(R.id.tv_geng)
        TextView tvGeng;
        @BindView(R.id.list_zhixin)
        RecyclerView listZhixin;
        @BindView(R.id.ll_yule)
        LinearLayout llYule;
        @BindView(R.id.list_tag)
        RecyclerView listTag;
        @BindView(R.id.tv_goods_gd)
        TextView tvGoodsGd;
        @BindView(R.id.tv_geng_xiaoxi)
        TextView tvGengXiaoxi;
        @BindView(R.id.tv_gengd)
        TextView tvGengd;
        @BindView(R.id.tv_gengd_ms)
        TextView tvGengdMs;
        /**
         * Typed to NewsBean to match the click listener set in initEvent and the article1 data
         * passed to it in lastData.
         */
        @BindView(R.id.vstv_artical)
        VerticalScrollTextView<NewsBean> vstvArtical;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int setContent() {
        // Layout the base class inflates in its onCreateView.
        return R.layout.fragment_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields marked in this class once the base class has created the view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView after the base teardown has run.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
