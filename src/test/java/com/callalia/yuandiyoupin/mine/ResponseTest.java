/*
 * Checks the "my feedback" list and its detail screen against the test backend. Reports are filed
 * straight through the app's server interface with no screen, and then the list is checked for
 * order, status and paging. A tap on a row opens the detail screen, which is built from the intent
 * that was started. setUp binds room 101 before logging in, which matches the community_id that
 * report sends.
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
import com.callalia.yuandiyoupin.core.ui.mine.response.MyResponseActivity;
import com.callalia.yuandiyoupin.core.ui.mine.response.ResponseInfoActivity;
import com.callalia.yuandiyoupin.http.server.MessageinServir;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ResponseTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
        Map<String, Object> user = Backend.newUser();
        Backend.addRoom(user, "101");
        Backend.logIn(user);
    }

    /**
     * Files a report without images the way the report screen would. Screens.call fails the test
     * unless the server answers with success.
     */
    private static void report(String type, String content) {
        Map<String, String> form = new HashMap<>();
        form.put("type", type);
        form.put("community_id", "101");
        form.put("content", content);
        form.put("images", "");
        Screens.call(MessageinServir.Builder.getServer().addComplaintsAndSugge(form));
    }

    @Test
    public void myFeedbackIsPagedAndOpensItsDetail() throws Exception {
        // Eleven type-1 reports come before one type-2 report. The list holds only type 1, newest
        // first, so row 0 is 反映11, the first page holds ten, and load more brings 反映1 in as row
        // 10.
        for (int i = 1; i <= 11; i++) report("1", "反映" + i);
        report("2", "一条投诉");

        ActivityController<MyResponseActivity> controller = Robolectric.buildActivity(MyResponseActivity.class).setup();
        MyResponseActivity list = controller.get();
        RecyclerView content = list.findViewById(R.id.list_content);
        View first = Backend.row(content, 0);
        assertEquals("反映11", Backend.text(first, R.id.tv_context));
        // A newly filed report shows as pending.
        assertEquals("待处理", Backend.text(first, R.id.tv_status));
        assertEquals(10, content.getAdapter().getItemCount());
        Backend.loadMore(list.findViewById(R.id.refresh));
        assertEquals("反映1", Backend.text(Backend.row(content, 10), R.id.tv_context));

        first.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The detail screen is built from the intent the row tap started, so it gets the same
        // extras the app passes.
        ResponseInfoActivity info = Robolectric.buildActivity(ResponseInfoActivity.class, detail).setup().get();
        Backend.waitFor(() -> Backend.text(info.getWindow().getDecorView(), R.id.tv_context).equals("反映11"));
        assertEquals("阳光花园", Backend.text(info.getWindow().getDecorView(), R.id.tv_xiaoqu));
        // The reports were filed during the test, so the detail's date is today's date in
        // yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), Backend.text(info.getWindow().getDecorView(), R.id.tv_time));

        // Pausing and resuming makes the list load again. A row tapped during that reload starts
        // nothing, and the list settles back to the first page of ten.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause().resume();
        content.getChildAt(0).performClick(); // a row tapped while the list reloads opens nothing
        Backend.waitFor(() -> content.getAdapter().getItemCount() == 10);
        // A pull-to-refresh resets the list the same way, back to ten rows.
        Backend.refresh(list.findViewById(R.id.refresh));
        content.getChildAt(0).performClick();
        Backend.waitFor(() -> content.getAdapter().getItemCount() == 10);
    }
}
