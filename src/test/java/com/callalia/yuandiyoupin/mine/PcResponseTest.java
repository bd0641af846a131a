/*
 * Follows a resident's feedback through the staff screens. Staff start it with a reply and then
 * finish it. The test checks the list's state text, the search screen, and the resident's detail
 * view. The open helper returns the detail screen so the caller can type or read fields before
 * submit is called. submit presses the button and waits for the screen to finish.
 */
package com.callalia.yuandiyoupin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.response.PcResponseActivity;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.response.PcResponseInfoActivity;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.response.SearchResponseActivity;
import com.callalia.yuandiyoupin.core.ui.mine.response.MyResponseActivity;
import com.callalia.yuandiyoupin.core.ui.mine.response.ResponseInfoActivity;
import com.callalia.yuandiyoupin.http.server.MessageinServir;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PcResponseTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    /** Opens the list's first feedback and presses its button once it shows the text. */
    private static PcResponseInfoActivity open(PcResponseActivity list, String button) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.row(list.findViewById(R.id.list_content), 0).performClick();
        PcResponseInfoActivity info = Robolectric.buildActivity(PcResponseInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Backend.waitFor(() -> Backend.text(info.getWindow().getDecorView(), R.id.tv_submit).equals(button));
        // Every call opens the one feedback filed in the test, whose text is this content.
        assertEquals("电梯经常停运", Backend.text(info.getWindow().getDecorView(), R.id.tv_context));
        return info;
    }

    private static void submit(PcResponseInfoActivity info) throws Exception {
        info.findViewById(R.id.tv_submit).performClick();
        // The screen finishes after the server answers, so the success toast exists when it is
        // read.
        Backend.waitFor(info::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staffStartAndFinishAFeedbackWhichTheResidentSees() throws Exception {
        Map<String, Object> staff = PropertyCenterTest.staffOfNewCompound(server);
        Map<String, Object> resident = Backend.newUser();
        // Gives the resident a room in the staff member's compound, so the feedback shows in that
        // compound's list.
        Backend.addRoom(resident, (String) staff.get("is_wuye"));
        Backend.logIn(resident);
        Map<String, String> form = new HashMap<>();
        form.put("type", "1");
        form.put("community_id", (String) staff.get("is_wuye"));
        form.put("content", "电梯经常停运");
        form.put("images", "");
        Screens.call(MessageinServir.Builder.getServer().addComplaintsAndSugge(form));
        Backend.logIn(staff);

        ActivityController<PcResponseActivity> controller = Robolectric.buildActivity(PcResponseActivity.class).setup();
        PcResponseActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.list_content);
        assertEquals("待处理", Backend.text(Backend.row(rows, 0), R.id.tv_status));
        // "开始处理" is the label for a pending feedback.
        PcResponseInfoActivity info = open(list, "开始处理");
        ((EditText) info.findViewById(R.id.et_content)).setText("已联系电梯公司检修");
        submit(info);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Pause and resume reload the list with the new state.
        controller.pause().resume();
        rows.getChildAt(0).performClick(); // a row tapped while the list reloads opens nothing
        // The one feedback is now in progress; getChildCount counts the rows laid out on screen.
        Backend.waitFor(() -> rows.getChildCount() == 1 && Backend.text(rows.getChildAt(0), R.id.tv_status).equals("处理中"));
        Backend.refresh(list.findViewById(R.id.refresh));
        rows.getChildAt(0).performClick();
        // In progress, the button reads "确认完成".
        info = open(list, "确认完成");
        assertEquals("已联系电梯公司检修", Backend.text(info.getWindow().getDecorView(), R.id.et_content));
        // The earlier reply is shown again, and the field can no longer take focus, so the reply
        // cannot be edited at this step.
        assertFalse(info.findViewById(R.id.et_content).isFocusable());
        submit(info);

        list.findViewById(R.id.iv_right).performClick();
        SearchResponseActivity search = Robolectric.buildActivity(SearchResponseActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView found = search.findViewById(R.id.list_content);
        // Lets the initial search list load before the query replaces it.
        Backend.row(found, 0);
        ((EditText) search.findViewById(R.id.et_search_content)).setText("电梯");
        search.findViewById(R.id.tv_search).performClick();
        found.getChildAt(0).performClick();
        // The search result already carries the finished state.
        assertEquals("已完成", Backend.text(Backend.row(found, 0), R.id.tv_status));
        Backend.refresh(search.findViewById(R.id.refresh));
        found.getChildAt(0).performClick();
        // The result is still there after a refresh.
        Backend.row(found, 0);

        Backend.logIn(resident);
        MyResponseActivity mine = Robolectric.buildActivity(MyResponseActivity.class).setup().get();
        Backend.row(mine.findViewById(R.id.list_content), 0).performClick();
        ResponseInfoActivity detail = Robolectric.buildActivity(ResponseInfoActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        // The resident's detail view shows the same finished state.
        Backend.waitFor(() -> "已完成".equals(Backend.text(detail.getWindow().getDecorView(), R.id.tv_status)));
    }
}
