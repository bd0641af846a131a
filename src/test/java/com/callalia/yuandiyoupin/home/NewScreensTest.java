package com.callalia.yuandiyoupin.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.home.HotSpotActivity;
import com.callalia.yuandiyoupin.core.ui.home.MaintenanceFundsActivity;
import com.callalia.yuandiyoupin.core.ui.home.PropertyAffairsActivity;
import com.callalia.yuandiyoupin.core.ui.home.SmartQueryActivity;

import java.util.Comparator;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewScreensTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Map<String, Object> user = Backend.newUser();
        Backend.addRoom(user, "101");
        Backend.logIn(user);
        UserManager.getInstance().setCommunityId("101");
    }

    @Test
    public void eachShowsItsTitleAndWhatItsFormGives() throws Exception {
        RecyclerView tags = open(PropertyAffairsActivity.class, "物业事务");
        assertEquals("业主大会", Rows.text(Rows.row(tags, 1), R.id.tv_name));
        assertEquals(3, tags.getAdapter().getItemCount());

        RecyclerView funds = open(MaintenanceFundsActivity.class, "维修基金");
        assertEquals("维修基金使用流程", Rows.text(Rows.row(funds, 1), R.id.tv_title));
        Rows.row(funds, 0).findViewById(R.id.tv_title).performClick();
        assertEquals("http://app.example/Api/Articleout/articleDetail.html?id=442",
                shadowOf((Activity) funds.getContext()).getNextStartedActivity().getStringExtra("url"));

        RecyclerView query = open(SmartQueryActivity.class, "智能查询");
        assertEquals("水电燃气缴费查询指南", Rows.text(Rows.row(query, 0), R.id.tv_title));

        // the news read most (other tests may add some)
        Map<String, Object> top = server.store.table("articles").stream().filter(row -> row.get("position") != null)
                .max(Comparator.comparing(row -> Integer.parseInt((String) row.get("click_count")))).get();
        RecyclerView hot = open(HotSpotActivity.class, "热点");
        assertEquals(top.get("title"), Rows.text(Rows.row(hot, 0), R.id.tv_title));
        Rows.row(hot, 0).performClick();
        assertEquals("http://app.example/Api/Articleout/articleDetail.html?id=" + top.get("id"),
                shadowOf((Activity) hot.getContext()).getNextStartedActivity().getStringExtra("url"));
    }

    private static RecyclerView open(Class<? extends Activity> screen, String title) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(title, Rows.text(activity.findViewById(R.id.rl_title), R.id.tv_title));
        return activity.findViewById(R.id.list_content);
    }
}
