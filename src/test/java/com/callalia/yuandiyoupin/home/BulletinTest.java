package com.callalia.yuandiyoupin.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.home.bulletin.BulletinActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BulletinTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void aCategorysArticlesForTheCompoundOpenTheirPage() throws Exception {
        Map<String, Object> user = Backend.newUser();
        Backend.addRoom(user, "101");
        Backend.logIn(user);
        UserManager.getInstance().setCommunityId("101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BulletinActivity.class).putExtra("title", "最新公告").putExtra("cat_id", "16");
        BulletinActivity activity = Robolectric.buildActivity(BulletinActivity.class, intent).setup().get();
        assertEquals("最新公告", Rows.text(activity.findViewById(R.id.rl_title), R.id.tv_title));
        RecyclerView list = activity.findViewById(R.id.list_content);
        Rows.row(list, 1);
        // pinned first, then this compound's; another compound's notice is left out
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("五一假期物业服务安排", Rows.text(Rows.row(list, 0), R.id.tv_title));
        assertEquals("阳光花园停水通知", Rows.text(Rows.row(list, 1), R.id.tv_title));

        Rows.row(list, 1).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebToolsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://community.example/Api/Articleout/articleDetail.html?id=411", web.getStringExtra("url"));
    }
}
