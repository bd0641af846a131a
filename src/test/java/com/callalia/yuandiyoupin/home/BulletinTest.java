/*
 * Robolectric tests that follow the home screen's notices, consult rows, articles, scrolling
 * headline and link banner to the screens they open. Before each test a backend is started through
 * Backend. A test may also create a user with a room and log in before Rows.main() builds the main
 * screen; Rows.main() waits until the home header and its icons are present. Views are tapped
 * through Rows.tap, which idles the main looper a second before and after the click. Each tap is
 * then checked by reading the intent the activity started next from its Robolectric shadow.
 */
package com.callalia.yuandiyoupin.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.adapter.home.HomeGoodsAdapter;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BulletinTest {
    /**
     * Article detail address up to its id; the second test appends an article id and compares the
     * whole string.
     */
    private static final String ARTICLE = "http://app.example/Api/Articleout/articleDetail.html?id=";
    /**
     * Assigned before each test; the second test reads its store to find an article's id by its
     * title.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @Test
    public void theNoticesOfTheCompoundOpenTheirPage() throws Exception {
        // The user gets room 101 and is logged in before the main screen is built, so the home's
        // first request is made for that compound.
        Map<String, Object> user = Backend.newUser();
        Backend.addRoom(user, "101");
        Backend.logIn(user);
        MainActivity main = Rows.main();
        // This header link starts the notice list; Rows.start builds the activity named by the
        // intent and runs it through setup.
        Rows.tap(Rows.header(main).findViewById(R.id.tv_geng_xiaoxi));
        Activity bulletins = Rows.start(shadowOf(main).getNextStartedActivity()).get();
        assertEquals("最新公告", Backend.text(bulletins.findViewById(R.id.rl_title), R.id.tv_title));
        RecyclerView list = bulletins.findViewById(R.id.list_content);
        // Row 1 is fetched with its result unused, ahead of the count check below.
        Backend.row(list, 1);
        // pinned first, then this compound's; another compound's notice is left out
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("五一假期物业服务安排", Backend.text(Backend.row(list, 0), R.id.tv_title));
        assertEquals("阳光花园停水通知", Backend.text(Backend.row(list, 1), R.id.tv_title));

        // The compound's notice opens the web screen on a host other than the one in ARTICLE, so
        // the expected address is written out whole.
        Rows.tap(Backend.row(list, 1));
        Intent web = shadowOf(bulletins).getNextStartedActivity();
        assertEquals(WebToolsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://community.example/Api/Articleout/articleDetail.html?id=411", web.getStringExtra("url"));
        // a notice tapped while a refresh is on its way
        View row = Backend.row(list, 1);
        Backend.refresh(bulletins.findViewById(R.id.refresh));
        row.performClick();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theHomesHeadlineConsultArticleAndBannerOpenTheirPages() throws Exception {
        // No user is logged in by this test before the home is built.
        MainActivity main = Rows.main();
        View header = Rows.header(main);
        // The first consult row leads to article 421.
        Rows.tap(Backend.row(header.findViewById(R.id.list_zhixin), 0));
        assertEquals(ARTICLE + "421", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        RecyclerView list = Rows.home(main).findViewById(R.id.list_content);
        HomeGoodsAdapter articles = (HomeGoodsAdapter) list.getAdapter();
        // The articles arrive after the header, so the tap waits for at least one item.
        Backend.waitFor(() -> articles.getData().size() > 0);
        // Adapter position 0 is the header layout, so row 1 is the first article, item 0.
        Rows.tap(Backend.row(list, 1));
        assertEquals(ARTICLE + articles.getItem(0).getId(), shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        TextView headline = header.findViewById(R.id.vstv_artical);
        Rows.tap(headline);
        // The headline changes over time, so the expected id is looked up by whatever title it
        // shows when tapped.
        String id = (String) server.store.find("articles", "title", headline.getText().toString()).get("id");
        assertEquals(ARTICLE + id, shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        // the link ad opens its page in the web screen
        Banner<?, ?> banner = header.findViewById(R.id.banner1);
        // A second of main-looper time passes before the banner is paged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Item 1 is selected without animation, and the idle below runs the page change before the
        // click.
        banner.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of the banner's ViewPager2 is its inner RecyclerView; the view holder at
        // the current item is the page shown.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("社区便民服务", web.getStringExtra("title"));
        assertEquals("http://app.example/service.html", web.getStringExtra("url"));
    }
}
