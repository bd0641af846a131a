/*
 * Covers the member shop: the card screen with its category lists, the detail screen with spec
 * picking and payment, and the paged order list, all against the test backend's store. setUp sets
 * the service number that the customer-service button dials. The payment test replaces the pay SDK
 * with the WeChatPay shadow, which records sent requests and lets the test deliver the pay answer.
 * texts flattens a view's visible texts into one list, so a whole row can be compared as a single
 * string.
 */
package com.callalia.yuandiyoupin.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.vip.PrivilegeCardActivity;
import com.callalia.yuandiyoupin.core.ui.vip.PrivilegeDetailActivity;
import com.callalia.yuandiyoupin.core.ui.vip.PrivilegeOrderActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipShopTest {
    /**
     * Static so that the static orders helper can read it. It is set again in each setUp.
     */
    private static Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start().store;
        // as MainActivity's Pubout load leaves it
        UserManager.getInstance().setmid("4008001234");
    }

    @Test
    public void theShopListsItsGoodsByCategoryAndOpensThem() throws Exception {
        PrivilegeCardActivity activity = Robolectric.buildActivity(PrivilegeCardActivity.class).setup().get();
        RecyclerView content = activity.findViewById(R.id.list_content);
        // The content list is waited on until its first rows are laid out, so the lists below can
        // be read.
        Backend.waitFor(() -> content.getChildCount() > 0);
        assertEquals("[视频会员, 低至7.5折, 音乐会员, 低至8折]", texts(activity.findViewById(R.id.list_fl)).toString());
        assertEquals("[视频会员, 低至7.5折, 读书会员, 低至6折]", texts(activity.findViewById(R.id.list_f2)).toString());
        RecyclerView tabs = activity.findViewById(R.id.list_top);
        assertEquals("[影音娱乐, 阅读学习, 生活出行]", texts(tabs).toString());

        // Tapping tab 1 scrolls the content list to section 1 and marks that tab through its tv
        // view.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((LinearLayoutManager) content.getLayoutManager()).findFirstVisibleItemPosition());
        assertTrue(tabs.getChildAt(1).findViewById(R.id.tv).isShown());
        // A section row shows its title first and then its goods.
        assertEquals("[阅读学习, 读书会员, 低至6折]", texts(content.getChildAt(0)).toString());

        ((RecyclerView) content.getChildAt(0).findViewById(R.id.list_content)).getChildAt(0).performClick();
        // The first goods item in section 1 opens the detail screen with goods_id 3.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivilegeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("goods_id"));

        activity.findViewById(R.id.ll_privilege_detail_order).performClick();
        assertEquals(PrivilegeOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The idle between the two taps lets the second tap through as a new click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_privilege_detail_kf).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialed number is the one set in setUp.
        assertEquals("tel:4008001234", dial.getDataString());
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
    }

    @Test
    @Config(shadows = WeChatPay.class)
    public void theSpecPickedIsOrderedUnpaidAndOnlyWeChatsAnswerShowsItPaid() throws Exception {
        Map<String, Object> user = Backend.newUser();
        Backend.logIn(user);
        // detail returns only after the spec times are laid out.
        PrivilegeDetailActivity activity = detail("1");
        assertEquals("视频会员", ((TextView) activity.findViewById(R.id.tv_goods_name)).getText().toString());
        assertTrue(activity.findViewById(R.id.ll_tips).isShown());
        assertEquals("充值成功后约5分钟到账", ((TextView) activity.findViewById(R.id.tv_tips)).getText().toString());
        RecyclerView cates = activity.findViewById(R.id.rv_goods_spec_cate);
        RecyclerView times = activity.findViewById(R.id.rv_goods_spec_time);
        assertEquals("[普通会员, 超级会员]", texts(cates).toString());
        // Each time row shows its name, its sale price and its official price.
        assertEquals("[月卡, 售价 ¥15.00, 官方价 ¥20.00, 年卡, 售价 ¥168.00, 官方价 ¥228.00]", texts(times).toString());

        // Picking category 1 reloads the times. The tap on time 0 that follows right away has no
        // effect.
        cates.getChildAt(1).performClick();
        // a time tapped before the category's own times come does nothing
        times.getChildAt(0).performClick();
        Backend.waitFor(() -> texts(times).contains("季卡"));
        assertEquals("[月卡, 售价 ¥25.00, 官方价 ¥30.00, 季卡, 售价 ¥68.00, 官方价 ¥90.00]", texts(times).toString());
        // Time 1 of category 1 is the quarterly card at 68.00. Picking it shows its rl_true mark.
        times.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(times.getChildAt(1).findViewById(R.id.rl_true).isShown());

        activity.findViewById(R.id.ll_top_up).performClick();
        Backend.waitFor(() -> "请输入充值账号".equals(ShadowToast.getTextOfLatestToast()));
        // Without an account number the top-up is refused before any order is made.
        assertTrue(orders(user).isEmpty());

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13512345678");
        // Clearing sent first means only this tap's request is counted. The idle lets the tap
        // through as a new click.
        WeChatPay.sent.clear();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_top_up).performClick();
        Backend.waitFor(() -> !WeChatPay.sent.isEmpty());
        PayReq req = (PayReq) WeChatPay.sent.get(0);
        assertEquals("YOUR_WX_APP_ID", req.appId);
        assertEquals("Sign=WXPay", req.packageValue);
        // The order is written when the pay request goes out, carrying spec 4, the price 68.00 and
        // the account, and no dialog shows yet.
        Map<String, Object> order = orders(user).get(0);
        assertEquals("4", order.get("goods_spec_id"));
        assertEquals("68.00", order.get("total_price_actual"));
        assertEquals("13512345678", order.get("accounts"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A cancelled answer shows nothing.
        WeChatPay.answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        WeChatPay.answer(BaseResp.ErrCode.ERR_OK);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付成功！", shadowOf(dialog).getMessage().toString());
        // Only a success answer shows the dialog, and the store's pay_status stays "0": the
        // client's answer alone does not mark the order paid.
        assertEquals("0", order.get("pay_status"));
        // The dialog's positive button opens the order list.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PrivilegeOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOrdersArePagedWithRefreshAndLoadMore() throws Exception {
        Map<String, Object> user = Backend.newUser();
        Backend.logIn(user);
        // Eleven orders, where order i costs i.00 and is dated on day 10+i. The list is newest
        // first, so row 0 is the order of the 21st at 11.00.
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> order = new HashMap<>();
            order.put("out_user_id", user.get("id"));
            order.put("goods_name", "视频会员");
            order.put("total_price_actual", i + ".00");
            order.put("num", "1");
            order.put("cre_date", "2024-05-" + (10 + i) + " 10:00:00");
            order.put("order_status_cn", "待支付");
            store.insert("vip_orders", order);
        }
        PrivilegeOrderActivity activity = Robolectric.buildActivity(PrivilegeOrderActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_content);
        // The first page holds ten orders.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("[2024-05-21 10:00:00, 待支付, 视频会员, 11.00, x1件]", texts(list.getChildAt(0)).toString());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refrensh);
        Backend.loadMore(refresh);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // The two-second idles let the load more settle before the refresh starts, and let the
        // refresh run. The refresh brings the list back to one page of ten.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    private static PrivilegeDetailActivity detail(String goodsId) throws Exception {
        // The goods id goes in as the intent extra the detail screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivilegeDetailActivity.class).putExtra("goods_id", goodsId);
        PrivilegeDetailActivity activity = Robolectric.buildActivity(PrivilegeDetailActivity.class, intent).setup().get();
        RecyclerView times = activity.findViewById(R.id.rv_goods_spec_time);
        Backend.waitFor(() -> times.getChildCount() > 0);
        return activity;
    }

    /**
     * All vip orders written for this user, found by out_user_id.
     */
    private static List<Map<String, Object>> orders(Map<String, Object> user) {
        return store.where("vip_orders", "out_user_id", user.get("id"));
    }

    /** The texts the view shows, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible adds nothing, and neither do its children. Views with empty
        // text are skipped. The order is depth first: a view's own text comes before its
        // children's.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
