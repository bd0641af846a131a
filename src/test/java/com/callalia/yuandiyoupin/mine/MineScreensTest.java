/*
 * Opens four screens reached from the mine tab, each time for a user with a room in a seeded
 * compound, and checks them against the backend's data. The screens are the property company's
 * contact with its two dial intents, the committee and sanitation team member lists with their web
 * pages, and the co-managed account's banner and paged articles. mineTabIn logs in a fresh user
 * and builds the launcher screen on the mine tab. open clicks an entry there and builds the screen
 * it started, so mineTabIn has to run before open. The last test seeds its articles and image
 * before logging in.
 */
package com.callalia.yuandiyoupin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.mine.AboutUsActivity;
import com.callalia.yuandiyoupin.core.ui.mine.GongGuanActivity;
import com.callalia.yuandiyoupin.core.ui.mine.HuanWuWeiActivity;
import com.callalia.yuandiyoupin.core.ui.mine.OwnersCommitteeActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.Store;

/** The screens the mine tab opens: the property's contact, the committee, the sanitation team, the co-managed account. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * Used to seed articles and a file, and to look up an article's id after insertion.
     */
    private Store store;
    /**
     * Set by mineTabIn and used by open; it stays null until mineTabIn has run.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        store = Backend.start().store;
    }

    /** The mine tab of a user with a room in the compound, picked as the home screen picks it. */
    private void mineTabIn(String communityId) throws Exception {
        Map<String, Object> user = Backend.newUser();
        Backend.addRoom(user, communityId);
        Backend.logIn(user);
        // Sets the community directly, the same way MineTabTest.logInTo does.
        UserManager.getInstance().setCommunityId(communityId);
        main = MineTabTest.mineTab((String) user.get("nickname"));
    }

    /**
     * Clicks the entry through MineTabTest.open and builds the given screen class from the intent
     * that was started.
     */
    private <T extends Activity> T open(int entry, Class<T> screen) {
        return Robolectric.buildActivity(screen, MineTabTest.open(main, entry)).setup().get();
    }

    /**
     * Casts to TextView, so an id that belongs to any other kind of view throws
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles a second before the click and drains the looper after it. Returns null if the click
     * started nothing.
     */
    private static Intent click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void thePropertysContactShowsItsNumbersAndEachDials() throws Exception {
        mineTabIn("103");
        AboutUsActivity about = open(R.id.tv_property_phone, AboutUsActivity.class);
        // The company name appearing shows the contact data has arrived, so the other fields can
        // be read without waiting again.
        Backend.waitFor(() -> text(about, R.id.tv_name).equals("和平物业管理有限公司"));
        assertEquals("赵经理", text(about, R.id.tv_content));
        assertEquals("13700000002", text(about, R.id.tv_phone));
        assertEquals("0571-88880002", text(about, R.id.tv_phone_zj));
        Intent dial = click(about, R.id.rl_phone);
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000002", dial.getDataString());
        assertEquals("tel:0571-88880002", click(about, R.id.rl_phone_zj).getDataString());
    }

    @Test
    public void theCommitteeAndTheSanitationTeamShowTheirMembersAndPages() throws Exception {
        mineTabIn("101");
        OwnersCommitteeActivity committee = open(R.id.tv_owners_committee, OwnersCommitteeActivity.class);
        RecyclerView members = committee.findViewById(R.id.list_content);
        assertEquals("陈建国", Backend.text(Backend.row(members, 0), R.id.tv_name));
        assertEquals("委员", Backend.text(Backend.row(members, 2), R.id.tv_zhiwei));
        // The committee's web view loads article 331, and the sanitation team's loads 332 below.
        assertTrue(shadowOf((WebView) committee.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("articleDetail.html?id=331"));

        HuanWuWeiActivity team = open(R.id.tv_huanwuwei, HuanWuWeiActivity.class);
        RecyclerView workers = team.findViewById(R.id.list_content);
        assertEquals("孙丽", Backend.text(Backend.row(workers, 0), R.id.tv_name));
        assertEquals("保洁员", Backend.text(Backend.row(workers, 1), R.id.tv_zhiwei));
        assertEquals(2, workers.getAdapter().getItemCount());
        assertTrue(shadowOf((WebView) team.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("articleDetail.html?id=332"));
    }

    @Test
    public void theCoManagedAccountShowsItsBannerAndArticlesByPagesAndOpensOne() throws Exception {
        // The thumb of article 1 is built from the url.home system property plus this path, so it
        // points at the one-byte file stored here.
        store.files.put("uploads/ggzh.jpg", new byte[]{1});
        for (int i = 1; i <= 6; i++) {
            Map<String, Object> article = new HashMap<>();
            article.put("title", "收支公示" + i);
            article.put("cat_id", "42");
            article.put("admin_id", "201");
            // Each article is dated i days (i × 86400 s) after a fixed base, so article 6 is the
            // newest.
            article.put("time", String.valueOf(1714521600 + i * 86400));
            // Only article 1 is marked top and given a thumb.
            article.put("is_top", i == 1 ? "1" : "0");
            article.put("thumb", i == 1 ? System.getProperty("url.home") + "uploads/ggzh.jpg" : "");
            store.insert("articles", article);
        }
        mineTabIn("201");
        GongGuanActivity account = open(R.id.tv_ggzh, GongGuanActivity.class);
        RecyclerView list = account.findViewById(R.id.list_content);
        // The top article comes first, then the rest by newest time, which gives 1, 6, 5, 4, 3 on
        // a first page of 5. Article 2, the oldest, arrives on the second page at position 5. The
        // banner has one page, which matches the single article with a top flag and a thumb.
        assertEquals("收支公示1", Backend.text(Backend.row(list, 0), R.id.tv_title));
        assertEquals("收支公示6", Backend.text(Backend.row(list, 1), R.id.tv_title));
        assertEquals(1, ((Banner) account.findViewById(R.id.banner)).getRealCount());
        assertEquals(5, list.getAdapter().getItemCount());
        Backend.loadMore(account.findViewById(R.id.refresh));
        assertEquals("收支公示2", Backend.text(Backend.row(list, 5), R.id.tv_title));

        Backend.row(list, 1).performClick();
        Intent page = shadowOf(account).getNextStartedActivity();
        assertEquals(WebToolsActivity.class.getName(), page.getComponent().getClassName());
        // The web page's URL ends with the stored id of "收支公示6", the article in row 1.
        assertTrue(page.getStringExtra("url").endsWith("articleDetail.html?id=" + store.find("articles", "title", "收支公示6").get("id")));
        Backend.refresh(account.findViewById(R.id.refresh));
        list.getChildAt(0).performClick(); // a row tapped while the list reloads opens nothing
        // After the refresh the list returns to the first page of 5.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 5);
    }
}
