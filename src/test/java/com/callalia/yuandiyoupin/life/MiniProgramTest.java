/*
 * Checks where taps on the life tab lead. Shop goods rows, new-goods rows and two banner pages
 * each send a WeChat mini program launch request with a details or category path. The remaining
 * banner page starts the in-app web screen with a title and URL. WeChatPay is installed as a
 * Robolectric shadow, and the test reads the requests it collects in sent and the results in
 * answers, clearing both before each test. assertMiniProgram checks only the newest entry of each
 * list.
 */
package com.callalia.yuandiyoupin.life;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.vip.WeChatPay;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.youth.banner.Banner;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeChatPay.class)
public class MiniProgramTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Clearing both lists means the final count covers only the requests sent in this test.
        WeChatPay.sent.clear();
        WeChatPay.answers.clear();
    }

    @Test
    public void goodsBannersAndCategoriesGoToTheMiniProgramAndLinksToTheWeb() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_life).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View life = LifeTabTest.lifeView(main);
        Banner<?, ?> banner = life.findViewById(R.id.banner1);
        RecyclerView goods = life.findViewById(R.id.list_content);
        RecyclerView newGoods = life.findViewById(R.id.list_goods);
        Backend.waitFor(() -> banner.getRealCount() == 3 && goods.getAdapter().getItemCount() == 7);

        // Scrolling to position 2 and idling gets that row laid out, so
        // findViewHolderForAdapterPosition does not return null for it.
        goods.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        goods.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertMiniProgram("pages/details/index?id=2002");
        newGoods.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertMiniProgram("pages/details/index?id=2007");

        clickBanner(banner, 0);
        assertMiniProgram("pages/details/index?id=2001");
        clickBanner(banner, 2);
        assertMiniProgram("pages/mall/cate/cate?id=4");
        clickBanner(banner, 1);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebToolsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("便民服务", web.getStringExtra("title"));
        assertEquals("http://life.example/service.html", web.getStringExtra("url"));
        // The four requests are the two goods rows plus banner pages 0 and 2; the web banner page
        // adds none.
        assertEquals(4, WeChatPay.sent.size());
    }

    private static void assertMiniProgram(String path) {
        // Casts the newest request to WXLaunchMiniProgram.Req, so a request of any other type
        // fails here with a ClassCastException.
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) WeChatPay.sent.get(WeChatPay.sent.size() - 1);
        assertEquals("YOUR_MINI_PROGRAM_ID", req.userName);
        assertEquals(path, req.path);
        assertEquals(WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE, req.miniprogramType);
        // no WeChat here: the SDK sends nothing
        assertEquals(false, WeChatPay.answers.get(WeChatPay.answers.size() - 1));
    }

    /**
     * The pager item is position + 1, so clickBanner(banner, 2) moves to item 3. The pages'
     * RecyclerView is child 0 of the ViewPager2, and the test clicks the view holder of the item
     * now showing.
     */
    private static void clickBanner(Banner<?, ?> banner, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Passing false switches the page without smooth scrolling, so the following idle is
        // enough for the page to be laid out.
        banner.setCurrentItem(position + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
    }
}
