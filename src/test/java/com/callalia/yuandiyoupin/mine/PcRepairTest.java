/*
 * Follows a repair request through the staff screens. A resident files one for a fresh compound.
 * Staff start it with a reply, then finish it, and the request moves across the list's tabs.
 * Search is checked next, and at the end the resident's detail screen shows the final state and
 * the staff reply. The tab helper reaches each tab's list through the activity's fragment manager.
 * The handle helper opens a tab's first row and presses the action button once its label shows the
 * expected step.
 */
package com.callalia.yuandiyoupin.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.repair.PcRepairActivity;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.repair.PcRepairInfoActivity;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.repair.SearchRepairActivity;
import com.callalia.yuandiyoupin.core.ui.mine.repair.MyRepairActivity;
import com.callalia.yuandiyoupin.core.ui.mine.repair.RepairInfoActivity;
import com.callalia.yuandiyoupin.http.server.RepairServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
public class PcRepairTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    /** The list of the tab (0 全部, 1 进行中, 2 已完成). */
    private static RecyclerView tab(PcRepairActivity activity, int position) {
        // Assumes the fragments sit in tab order and their views exist, so the activity must
        // already be set up.
        return activity.getSupportFragmentManager().getFragments().get(position).getView().findViewById(R.id.list_content);
    }

    /** Opens the tab's first repair, types the reply if any and presses the button that shows the text. */
    private static void handle(PcRepairActivity activity, int tab, String button, String reply) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.row(tab(activity, tab), 0).performClick();
        PcRepairInfoActivity info = Robolectric.buildActivity(PcRepairInfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The button label depends on the request's state: "开始处理" while pending, "确认完成" while in
        // progress. Waiting for the label also waits for the detail to load.
        Backend.waitFor(() -> Backend.text(info.getWindow().getDecorView(), R.id.tv_submit).equals(button));
        // The request below is filed with category 2, which this screen shows as 门窗维修.
        assertEquals("报修类型门窗维修", Backend.text(info.getWindow().getDecorView(), R.id.tv_status));
        // A null reply leaves the text field as loaded, as in the finishing step.
        if (reply != null) ((EditText) info.findViewById(R.id.et_content)).setText(reply);
        info.findViewById(R.id.tv_submit).performClick();
        Backend.waitFor(info::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staffStartAndFinishARepairWithAReplyWhichTheResidentSees() throws Exception {
        Map<String, Object> staff = PropertyCenterTest.staffOfNewCompound(server);
        Map<String, Object> resident = Backend.newUser();
        // The resident gets a room in the staff member's compound, so the request lands in that
        // compound.
        Backend.addRoom(resident, (String) staff.get("is_wuye"));
        Backend.logIn(resident);
        Map<String, String> form = new HashMap<>();
        form.put("repair_category_id", "2");
        form.put("community_id", (String) staff.get("is_wuye"));
        form.put("name", "王五");
        form.put("phone", "13600000010");
        form.put("house_number", "2-301");
        form.put("info", "单元门关不上");
        Screens.call(RepairServer.Builder.getServer().addRepair(form));
        Backend.logIn(staff);

        ActivityController<PcRepairActivity> controller = Robolectric.buildActivity(PcRepairActivity.class).setup();
        PcRepairActivity activity = controller.get();
        // The new request shows as pending in tab 0, and tab 1 (in progress) is still empty.
        assertEquals("待处理", Backend.text(Backend.row(tab(activity, 0), 0), R.id.tv_status));
        assertEquals(0, tab(activity, 1).getAdapter().getItemCount());
        // Starts the request; this reply is the text the resident must see at the end.
        handle(activity, 0, "开始处理", "下午派师傅上门");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause().resume();
        tab(activity, 0).getChildAt(0).performClick(); // a row tapped while the list reloads opens nothing
        // After the reload, the request appears under in progress.
        assertEquals("处理中", Backend.text(Backend.row(tab(activity, 1), 0), R.id.tv_status));
        // In each tab fragment the list's parent is its refresh layout.
        Backend.refresh((SmartRefreshLayout) tab(activity, 1).getParent());
        tab(activity, 1).getChildAt(0).performClick();
        // Finishes the request without a new reply.
        handle(activity, 1, "确认完成", null);
        controller.pause().resume();
        // The finished request now shows in tab 2.
        assertEquals("已完成", Backend.text(Backend.row(tab(activity, 2), 0), R.id.tv_status));

        activity.findViewById(R.id.iv_right).performClick();
        SearchRepairActivity search = Robolectric.buildActivity(SearchRepairActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView found = search.findViewById(R.id.list_content);
        // Reading row 0 lets the initial search list load before the query is typed.
        Backend.row(found, 0);
        ((EditText) search.findViewById(R.id.et_search_content)).setText("单元门");
        search.findViewById(R.id.tv_search).performClick();
        found.getChildAt(0).performClick();
        Backend.row(found, 0).performClick();
        // A search result opens the staff detail screen, not the resident's.
        assertEquals(PcRepairInfoActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        Backend.refresh(search.findViewById(R.id.refresh));
        found.getChildAt(0).performClick();

        Backend.logIn(resident);
        MyRepairActivity mine = Robolectric.buildActivity(MyRepairActivity.class).setup().get();
        Backend.row(mine.findViewById(R.id.list_content), 0).performClick();
        Intent detail = shadowOf(mine).getNextStartedActivity();
        RepairInfoActivity info = Robolectric.buildActivity(RepairInfoActivity.class, detail).setup().get();
        // The resident's detail shows the finished state in tv_bohui, with the reply from the
        // start step in tv_sv.
        Backend.waitFor(() -> "已完成".equals(Backend.text(info.getWindow().getDecorView(), R.id.tv_bohui)));
        assertEquals("下午派师傅上门", Backend.text(info.getWindow().getDecorView(), R.id.tv_sv));
    }
}
