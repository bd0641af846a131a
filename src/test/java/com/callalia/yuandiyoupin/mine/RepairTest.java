/*
 * Covers the resident's side of a repair request. The request is filed with two image URLs, and
 * its row in the own-repairs list is checked. A staff status change is then made directly through
 * the API. After it, the detail screen shows the in-progress state, the reply, the time and an
 * image preview that counts the photos.
 */
package com.callalia.yuandiyoupin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.ui.mine.repair.MyRepairActivity;
import com.callalia.yuandiyoupin.core.ui.mine.repair.RepairInfoActivity;
import com.callalia.yuandiyoupin.http.server.RepairServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RepairTest {
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        user = Backend.newUser();
        // The room is in compound "101", the same community the request below is filed for.
        Backend.addRoom(user, "101");
        Backend.logIn(user);
    }

    @Test
    public void myRepairsListTheReportAndItsDetailShowsTheHandlingReplyAndPhotos() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("repair_category_id", "1");
        form.put("community_id", "101");
        form.put("name", "李四");
        form.put("phone", "13600000009");
        form.put("house_number", "3-502");
        form.put("info", "厨房水管漏水");
        // Two URLs joined by "|"; the preview counter "2/2" below depends on both being listed.
        form.put("images", "http://127.0.0.1/a.jpg|http://127.0.0.1/b.jpg");
        Screens.call(RepairServer.Builder.getServer().addRepair(form));

        ActivityController<MyRepairActivity> controller = Robolectric.buildActivity(MyRepairActivity.class).setup();
        MyRepairActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.list_content);
        View row = Backend.row(rows, 0);
        // The list writes the category with a colon; the detail screen writes "报修类型水电维修" without
        // one.
        assertEquals("报修类型:水电维修", Backend.text(row, R.id.tv_type));
        assertEquals("待处理", Backend.text(row, R.id.tv_status));
        assertEquals("厨房水管漏水", Backend.text(row, R.id.tv_content));
        row.performClick();
        // The intent is kept and used later to build the detail screen after the status change, so
        // that screen loads the new state.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(RepairInfoActivity.class.getName(), detail.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause().resume();
        rows.getChildAt(0).performClick(); // a row tapped while the list reloads opens nothing
        Backend.row(rows, 0);
        Backend.refresh(list.findViewById(R.id.refresh));
        rows.getChildAt(0).performClick();

        // the staff take it on with a reply
        Map<String, String> check = new HashMap<>();
        // The detail intent's "id" extra carries the repair's id, which the status call needs.
        check.put("id", detail.getStringExtra("id"));
        // Status 1 is the change that the detail screen then shows as "处理中".
        check.put("status", "1");
        check.put("reply", "明天上午上门维修");
        Screens.call(RepairServer.Builder.getServer().checkTepair(check));

        RepairInfoActivity info = Robolectric.buildActivity(RepairInfoActivity.class, detail).setup().get();
        Backend.waitFor(() -> "处理中".equals(((TextView) info.findViewById(R.id.tv_bohui)).getText().toString()));
        assertEquals("报修类型水电维修", Backend.text(info.getWindow().getDecorView(), R.id.tv_status));
        // Under the "处理意见：" label this field shows the resident's own description.
        assertEquals("处理意见：厨房水管漏水", Backend.text(info.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("明天上午上门维修", Backend.text(info.getWindow().getDecorView(), R.id.tv_sv));
        // Expects a time with a four-digit year, month and day, then hours and minutes, with no
        // seconds.
        assertTrue(Backend.text(info.getWindow().getDecorView(), R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // Row 1 is the second image, so the preview counter reads "2/2", the second of two.
        Backend.row(info.findViewById(R.id.list_content), 1).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertTrue(Screens.shows(preview.getWindow().getDecorView(), "2/2"));
    }
}
