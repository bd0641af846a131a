/*
 * Robolectric test that opens, by name, the screens behind several icons and the header's
 * hot-spots link. It checks each screen's title and first rows against the backend's data. tapIcon
 * finds an icon by scanning the adapter for its name, taps it and answers the started intent.
 * open() builds that intent's activity, checks that its title bar shows the icon's name and
 * answers its list_content. The funds, estate and hot-spots screens also have their rows or taps
 * checked.
 */
package com.callalia.yuandiyoupin.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.adapter.home.ShopZhuanQuAdapter;
import com.callalia.yuandiyoupin.core.ui.MainActivity;

import java.util.Comparator;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewScreensTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @Test
    public void eachOpensFromItsIconWithItsTitleAndWhatItsFormGives() throws Exception {
        Map<String, Object> user = Backend.newUser();
        Backend.addRoom(user, "101");
        Backend.logIn(user);
        MainActivity main = Rows.main();
        RecyclerView homeIcons = Rows.header(main).findViewById(R.id.list_fl);

        // Property affairs lists three tags, the second expected at row 1.
        RecyclerView tags = open(main, homeIcons, "物业事务");
        assertEquals("业主大会", Backend.text(Backend.row(tags, 1), R.id.tv_name));
        assertEquals(3, tags.getAdapter().getItemCount());

        RecyclerView query = open(main, homeIcons, "智能查询");
        assertEquals("水电燃气缴费查询指南", Backend.text(Backend.row(query, 0), R.id.tv_title));

        // The all-features screen holds the icons not on the home, such as the funds and estate
        // ones.
        Activity all = Rows.start(tapIcon(main, homeIcons, "全部功能")).get();
        RecyclerView allIcons = all.findViewById(R.id.list_quanbu);
        // Row 11 is fetched with its result unused before the icons are searched by name.
        Backend.row(allIcons, 11);
        RecyclerView funds = open(all, allIcons, "维修基金");
        // this compound's and those for all, the newest first
        assertEquals("维修基金使用流程", Backend.text(Backend.row(funds, 1), R.id.tv_title));
        // The title view inside row 0 is tapped, and the article is started by the funds screen,
        // the list's context.
        Rows.tap(Backend.row(funds, 0).findViewById(R.id.tv_title));
        assertEquals("http://app.example/Api/Articleout/articleDetail.html?id=442",
                shadowOf((Activity) funds.getContext()).getNextStartedActivity().getStringExtra("url"));

        RecyclerView rooms = open(all, allIcons, "我的房产");
        // The estate list names the room's compound.
        assertEquals("所属小区：阳光花园", Backend.text(Backend.row(rooms, 0), R.id.tv_xiaoqu));

        // the news read most (other tests may add some)
        Map<String, Object> top = server.store.table("articles").stream().filter(row -> row.get("position") != null)
                .max(Comparator.comparing(row -> Integer.parseInt((String) row.get("click_count")))).get();
        // The header's more link starts the hot-spots screen, whose first row must be that
        // article.
        Rows.tap(Rows.header(main).findViewById(R.id.tv_gengd));
        Activity hotSpots = Rows.start(shadowOf(main).getNextStartedActivity()).get();
        RecyclerView hot = hotSpots.findViewById(R.id.list_content);
        assertEquals("热点", Backend.text(hotSpots.findViewById(R.id.rl_title), R.id.tv_title));
        assertEquals(top.get("title"), Backend.text(Backend.row(hot, 0), R.id.tv_title));
        Rows.tap(Backend.row(hot, 0));
        assertEquals("http://app.example/Api/Articleout/articleDetail.html?id=" + top.get("id"),
                shadowOf(hotSpots).getNextStartedActivity().getStringExtra("url"));
    }

    /**
     * Scans from position 0 until an icon's name matches, so the name must be among the icons.
     */
    private static Intent tapIcon(Activity activity, RecyclerView icons, String name) throws Exception {
        ShopZhuanQuAdapter adapter = (ShopZhuanQuAdapter) icons.getAdapter();
        int position = 0;
        while (!adapter.getItem(position).getName().equals(name)) position++;
        Rows.tap(Backend.row(icons, position));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the icon's screen; answers its list once its title is checked. */
    private static RecyclerView open(Activity activity, RecyclerView icons, String name) throws Exception {
        // Built from the intent the tap started.
        Activity screen = Rows.start(tapIcon(activity, icons, name)).get();
        assertEquals(name, Backend.text(screen.findViewById(R.id.rl_title), R.id.tv_title));
        return screen.findViewById(R.id.list_content);
    }
}
