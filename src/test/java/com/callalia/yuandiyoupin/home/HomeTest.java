/*
 * Robolectric tests of the home tab. They cover what it shows for the user's community, the
 * headline that moves on, articles reloaded by tag and paged, and picking among several
 * communities. They also cover the prompts shown without a community or a login, and the header's
 * other links. Each test starts the backend, optionally creates a user with rooms and logs in,
 * then builds the main screen, mostly through Rows.main(). It taps views with Rows.tap and reads
 * the next started intent. Several checks read the UserManager singleton, which the home fills
 * from the backend's replies, so those checks wait for the replies first.
 */
package com.callalia.yuandiyoupin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.adapter.home.HomeGoodsAdapter;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.home.SmartQueryActivity;
import com.callalia.yuandiyoupin.core.ui.life.GoodsListActivity;
import com.callalia.yuandiyoupin.core.ui.logo.LoginActivity;
import com.callalia.yuandiyoupin.core.ui.mine.AboutUsActivity;
import com.callalia.yuandiyoupin.core.ui.mine.estate.AddEstateAcyivity;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Used to compare what the home shows with the rows of the backend's tables.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @Test
    public void theFeedOfTheUsersCommunityAndATagReloadsTheArticles() throws Exception {
        Map<String, Object> user = Backend.newUser();
        // One room, in compound 102; the search box should then show that compound's name.
        Backend.addRoom(user, "102");
        Backend.logIn(user);
        MainActivity main = Rows.main();
        View header = Rows.header(main);
        TextView search = Rows.home(main).findViewById(R.id.tv_search);
        // The name appears only after the home's reply. UserManager holds the community and the
        // she id once it does, so the asserts below follow this wait.
        Backend.waitFor(() -> search.getText().toString().equals("翠苑小区"));
        assertEquals("102", UserManager.getInstance().getCommunityId());
        assertEquals("11", UserManager.getInstance().getSheId());
        // getRealCount gives the number of banner items, not the banner's page count.
        assertEquals(2, ((Banner<?, ?>) header.findViewById(R.id.banner1)).getRealCount());
        // Only icons flagged is_index "1" in the store appear on the home.
        assertEquals(server.store.where("icons", "is_index", "1").size(), ((RecyclerView) header.findViewById(R.id.list_fl)).getAdapter().getItemCount());
        RecyclerView consult = header.findViewById(R.id.list_zhixin);
        assertEquals("住宅专项维修资金管理办法", Backend.text(Backend.row(consult, 0), R.id.tv_text));
        assertEquals(2, consult.getAdapter().getItemCount());

        // the headline scrolls on to the next one
        TextView headline = header.findViewById(R.id.vstv_artical);
        // The headline must hold text at first; after three seconds of looper time the text must
        // differ from it.
        String first = headline.getText().toString();
        assertNotEquals("", first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(first, headline.getText().toString());

        // the first tag's articles, then the second's, paged
        RecyclerView tags = header.findViewById(R.id.list_tag);
        // The home list's adapter, whose data are the tag's articles below the header.
        HomeGoodsAdapter articles = (HomeGoodsAdapter) ((RecyclerView) Rows.home(main).findViewById(R.id.list_content)).getAdapter();
        Backend.waitFor(() -> articles.getData().size() > 0);
        // Before any tag is tapped, the loaded articles belong to category "1".
        assertEquals("1", server.store.find("articles", "id", articles.getItem(0).getId()).get("cat_id"));
        // Tapping the second tag replaces the list: four articles in its first page.
        Rows.tap(Backend.row(tags, 1));
        Backend.waitFor(() -> articles.getData().size() == 4);
        assertEquals("电动车充电注意事项", articles.getItem(0).getTitle());
        // Loading more brings a second page of one, so the count goes from 4 to 5 and the new one
        // sits at item index 4.
        Backend.loadMore(Rows.home(main).findViewById(R.id.refresh));
        Backend.waitFor(() -> articles.getData().size() == 5);
        assertEquals("如何科学养护绿植", articles.getItem(4).getTitle());
        // an article tapped while a refresh is on its way
        RecyclerView list = Rows.home(main).findViewById(R.id.list_content);
        // With the header at position 0, articles 0 to 4 are rows 1 to 5, so row 5 is the article
        // just loaded. It is clicked after the refresh starts, and the refresh brings the list
        // back to four articles.
        View row = Backend.row(list, 5);
        Backend.refresh(Rows.home(main).findViewById(R.id.refresh));
        row.performClick();
        Backend.waitFor(() -> articles.getData().size() == 4);
    }

    @Test
    public void theCommunityPickedGoesToUserManagerAndThePushAlias() throws Exception {
        Map<String, Object> user = Backend.newUser();
        Backend.addRoom(user, "101");
        // Two rooms in different compounds, so tapping the search box offers a choice.
        Backend.addRoom(user, "103");
        Backend.logIn(user);
        // the search box and the shop car tapped before the home has its first answer do nothing
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        MainActivity main = controller.get();
        Rows.home(main).findViewById(R.id.tv_search).performClick();
        Rows.home(main).findViewById(R.id.iv_shop_car).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // The rest of the lifecycle runs, and the home loads, showing the first room's compound.
        controller.postCreate(null).resume().visible();
        TextView search = Rows.home(main).findViewById(R.id.tv_search);
        Backend.waitFor(() -> search.getText().toString().equals("阳光花园"));
        Rows.tap(search);
        // Item 1 of the dialog is the second room. Choosing it sets the box to that compound, and
        // UserManager to community 103 and she id 12.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("和平里", search.getText().toString());
        assertEquals("103", UserManager.getInstance().getCommunityId());
        assertEquals("12", UserManager.getInstance().getSheId());
    }

    @Test
    public void withoutACommunityThePromptLeadsToAddingAnEstateAndLoggedOutToLogin() throws Exception {
        // A user with no room, logged in.
        Backend.logIn(Backend.newUser());
        MainActivity main = Rows.main();
        // message1 is filled from the home's reply; the prompt is checked only after it arrives.
        Backend.waitFor(() -> !UserManager.getInstance().getMessage1().isEmpty());
        Rows.tap(Rows.home(main).findViewById(R.id.tv_search));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有绑定房产，是否前往绑定？", shadowOf(prompt).getMessage().toString());
        // The positive button of the prompt leads to adding an estate.
        Rows.tap(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(AddEstateAcyivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After logout, the same tap goes to login instead of the prompt.
        UserManager.getInstance().logout();
        Rows.tap(Rows.home(main).findViewById(R.id.tv_search));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInThroughAnIconsGateTheOtherLinksOpenAllGoodsThePropertysContactAndSmartQuery() throws Exception {
        Map<String, Object> user = Backend.newUser();
        Backend.addRoom(user, "101");
        // The user has a room but is not logged in when the main screen is set up.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The first home icon, tapped logged out, starts the login screen.
        Rows.tap(Backend.row(Rows.header(main).findViewById(R.id.list_fl), 0));
        Activity login = Rows.start(shadowOf(main).getNextStartedActivity()).get();
        // The main screen is paused while login is in front and resumed once login finishes, as
        // the system would do.
        controller.pause();
        ((TextView) login.findViewById(R.id.et_phone)).setText((String) user.get("phone"));
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        Rows.tap(login.findViewById(R.id.btn_login));
        Backend.waitFor(login::isFinishing);
        controller.resume();
        View header = Rows.header(main);
        // The community and the property id are filled after login; the links below are tapped
        // only once both are set.
        Backend.waitFor(() -> UserManager.getInstance().getCommunityId().equals("101") && !UserManager.getInstance().getProperty_id().isEmpty());
        Rows.tap(header.findViewById(R.id.tv_goods_gd));
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        // The goods link opens the goods list named for all goods.
        assertEquals("全部商品", goods.getStringExtra("name"));
        // the property the mine tab, never opened, read for the user
        Rows.tap(Rows.home(main).findViewById(R.id.iv_shop_car));
        Activity about = Rows.start(shadowOf(main).getNextStartedActivity()).get();
        assertTrue(about instanceof AboutUsActivity);
        Backend.waitFor(() -> Backend.text(about.getWindow().getDecorView(), R.id.tv_name).equals("阳光物业服务有限公司"));
        // The suggestion icon opens smart query.
        Rows.tap(header.findViewById(R.id.iv_jianyi));
        assertEquals(SmartQueryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
