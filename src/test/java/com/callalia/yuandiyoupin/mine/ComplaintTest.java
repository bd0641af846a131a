/*
 * Files three entries of types 2, 1 and 3 for the user's compound through the server interface. It
 * then checks that the user's complaint list shows only the type 2 entry, and that tapping it
 * opens the complaint detail with its content and a pending status. As in the community centre
 * test, rows are also tapped during a reload after pause and resume and during a refresh. The
 * detail is built from the intent of the first tap.
 */
package com.callalia.yuandiyoupin.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.ui.mine.community.CommunityComplaintInfoActivity;
import com.callalia.yuandiyoupin.core.ui.mine.complaint.MyComplaintActivity;
import com.callalia.yuandiyoupin.http.server.MessageinServir;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
        Map<String, Object> user = Backend.newUser();
        Backend.addRoom(user, "201");
        Backend.logIn(user);
    }

    @Test
    public void myComplaintsListOnlyComplaintsAndOpenTheirDetail() throws Exception {
        // Only type "2" is expected in the complaint list, so types "1" and "3" test the filter.
        for (String type : new String[]{"2", "1", "3"}) {
            Map<String, String> form = new HashMap<>();
            form.put("type", type);
            form.put("community_id", "201");
            form.put("content", "类型" + type);
            form.put("images", "");
            // Filed before the list screen is built, so the first load already contains all three.
            Screens.call(MessageinServir.Builder.getServer().addComplaintsAndSugge(form));
        }

        ActivityController<MyComplaintActivity> controller = Robolectric.buildActivity(MyComplaintActivity.class).setup();
        MyComplaintActivity list = controller.get();
        RecyclerView content = list.findViewById(R.id.list_content);
        View row = Backend.row(content, 0);
        // Exactly one row appears, even though three entries were filed for this compound.
        assertEquals(1, content.getAdapter().getItemCount());
        assertEquals("类型2", Backend.text(row, R.id.tv_context));

        row.performClick();
        // Captured straight after the first tap, so the detail screen built at the end comes from
        // it.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CommunityComplaintInfoActivity.class.getName(), detail.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Resuming makes the list load again, and the tap below lands during that load.
        controller.pause().resume();
        content.getChildAt(0).performClick(); // a row tapped while the list reloads opens nothing
        Backend.row(content, 0);
        Backend.refresh(list.findViewById(R.id.refresh));
        content.getChildAt(0).performClick();
        CommunityComplaintInfoActivity info = Robolectric.buildActivity(CommunityComplaintInfoActivity.class, detail).setup().get();
        Backend.waitFor(() -> Backend.text(info.getWindow().getDecorView(), R.id.tv_context).equals("类型2"));
        // A newly filed entry is expected to show the status "待处理".
        assertEquals("待处理", Backend.text(info.getWindow().getDecorView(), R.id.tv_status));
    }
}
