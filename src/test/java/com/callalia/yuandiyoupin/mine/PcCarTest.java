/*
 * Runs the staff car review flow against a local backend under Robolectric. A resident registers
 * eleven cars for a fresh compound. Staff then page through the pending list, approve one car and
 * reject the next from the detail screen, and find a car by searching its plate. Finally the
 * resident's own list is checked for the three resulting states. The test switches between owner
 * and staff with Backend.logIn before each phase, so the steps must run in this order. The review
 * helper serves both the approve and the reject step.
 */
package com.callalia.yuandiyoupin.mine;

import static com.callalia.yuandiyoupin.estate.EstateTest.ok;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.ui.mine.car.MyCarActivity;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.car.PcCarActivity;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.car.PcShCarActivity;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.car.SearchCarActivity;
import com.callalia.yuandiyoupin.http.server.CarinServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PcCarTest {
    /**
     * Kept so the test can hand it to staffOfNewCompound, which writes the compound straight into
     * the backend's store.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh backend, and the test method builds all of its data after this.
        server = Backend.start();
    }

    /** Opens the row's car, confirms the button's question and waits for the screen to close. */
    private static void review(PcCarActivity list, int button, String question) throws Exception {
        // Lets delayed main-thread work queued by earlier steps run before the row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.row(list.findViewById(R.id.list_content), 0).performClick();
        // Robolectric records the intent but does not launch the screen, so the detail activity is
        // built from the intent the list just started.
        PcShCarActivity car = Robolectric.buildActivity(PcShCarActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        car.findViewById(button).performClick();
        // The dialog text tells which action the button sent; EstateTest.ok then confirms it.
        assertEquals(question, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ok();
        // The detail screen finishes only after the server answers, so by then the success toast
        // asserted next exists.
        Backend.waitFor(car::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staffApproveAndRejectTheCompoundsCarsWhichLeaveTheListAndShowTheirStateToTheOwner() throws Exception {
        Map<String, Object> staff = PropertyCenterTest.staffOfNewCompound(server);
        // staffOfNewCompound stores the new compound's id under is_wuye.
        String compound = (String) staff.get("is_wuye");
        Map<String, Object> owner = Backend.newUser();
        Backend.addRoom(owner, compound);
        Backend.logIn(owner);
        // Eleven cars, one more than the first page's ten rows, so loadMore has something to
        // fetch; for example i = 11 gives car "P1011" in space "B-11".
        for (int i = 1; i <= 11; i++) {
            Map<String, String> form = new HashMap<>();
            form.put("region_abbreviation_id", "1");
            form.put("car_num", "P" + (1000 + i));
            form.put("parking_num", "B-" + i);
            form.put("parking_type", "2");
            form.put("community_id", compound);
            form.put("note", "访客车");
            // Sent as the owner, who is logged in just above.
            Screens.call(CarinServer.Builder.getServer().addCar(form));
        }
        Backend.logIn(staff);

        ActivityController<PcCarActivity> controller = Robolectric.buildActivity(PcCarActivity.class).setup();
        PcCarActivity list = controller.get();
        RecyclerView cars = list.findViewById(R.id.list_content);
        View first = Backend.row(cars, 0);
        // The list row shows the plate with a "京" prefix, while the detail field below shows the
        // bare "P1001".
        assertEquals("京P1001", Backend.text(first, R.id.tv_chepai));
        assertEquals("车位：B-1", Backend.text(first, R.id.tv_parking));
        // Only the first ten of the eleven cars are on the first page.
        assertEquals(10, cars.getAdapter().getItemCount());
        Backend.loadMore(list.findViewById(R.id.refresh));
        // After loadMore, the eleventh car sits at index 10.
        assertEquals("京P1011", Backend.text(Backend.row(cars, 10), R.id.tv_chepai));

        first.performClick();
        PcShCarActivity car = Robolectric.buildActivity(PcShCarActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("P1001", Backend.text(car.getWindow().getDecorView(), R.id.et_plate_number));
        assertEquals("新建小区", Backend.text(car.getWindow().getDecorView(), R.id.tv_xiaoqu));
        assertEquals(View.GONE, car.findViewById(R.id.ll_time).getVisibility());

        // Approves P1001, the first row.
        review(list, R.id.tv_submit, "确定通过车辆审核吗？");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Pausing and resuming makes the list load again, which the wait below observes.
        controller.pause().resume();
        cars.getChildAt(0).performClick(); // a row tapped while the list reloads opens nothing
        // The approved P1001 has left the list; the other ten cars now fit one page, with P1002
        // first.
        Backend.waitFor(() -> cars.getAdapter().getItemCount() == 10 && Backend.text(cars.getChildAt(0), R.id.tv_chepai).equals("京P1002"));
        Backend.refresh(list.findViewById(R.id.refresh));
        // This tap is not asserted; review then idles and opens row 0, which is P1002.
        cars.getChildAt(0).performClick();
        // Rejects P1002.
        review(list, R.id.tv_jj_submit, "确定拒绝车辆审核吗？");
        controller.pause().resume();
        // Nine cars remain pending: eleven less the approved and the rejected one.
        Backend.waitFor(() -> cars.getAdapter().getItemCount() == 9);

        list.findViewById(R.id.iv_right).performClick();
        SearchCarActivity search = Robolectric.buildActivity(SearchCarActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView found = search.findViewById(R.id.list_content);
        // Reading row 0 first lets the search screen's initial list arrive before the query
        // replaces it.
        Backend.row(found, 0);
        ((EditText) search.findViewById(R.id.et_search_content)).setText("P1011");
        search.findViewById(R.id.tv_search).performClick();
        found.getChildAt(0).performClick();
        // Only P1011 matches the query; it is still pending, so it is found.
        Backend.waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("京P1011", Backend.text(Backend.row(found, 0), R.id.tv_chepai));
        Backend.refresh(search.findViewById(R.id.refresh));
        found.getChildAt(0).performClick();
        // After a refresh the result is still one car, so the refresh keeps the typed query.
        Backend.waitFor(() -> found.getAdapter().getItemCount() == 1);

        Backend.logIn(owner);
        MyCarActivity mine = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        RecyclerView own = mine.findViewById(R.id.list_content);
        // Rows follow insertion order: P1001 approved, P1002 rejected, and P1003 still pending.
        assertEquals("已通过", Backend.text(Backend.row(own, 0), R.id.tv_status));
        assertEquals("已拒绝", Backend.text(Backend.row(own, 1), R.id.tv_status));
        assertEquals("待审核", Backend.text(Backend.row(own, 2), R.id.tv_status));
    }
}
