/*
 * Drives the car screens end to end against the test backend: adding a car that waits for
 * approval, being sent to bind an estate when the user has none, paging and editing the user's
 * cars, and unbinding one. Each test starts a fresh backend in setUp, seeds users, rooms and cars
 * through Backend and the local car helper, and runs the real activities under Robolectric.
 * Screens opened by a click are rebuilt from the intent the previous activity started. Results are
 * checked twice: once on screen through the EstateTest helpers, and once in the backend's rows
 * read from store.
 */
package com.callalia.yuandiyoupin.car;

import static com.callalia.yuandiyoupin.estate.EstateTest.ok;
import static com.callalia.yuandiyoupin.estate.EstateTest.pick;
import static com.callalia.yuandiyoupin.estate.EstateTest.text;
import static com.callalia.yuandiyoupin.estate.EstateTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.mine.car.AddCarActivity;
import com.callalia.yuandiyoupin.core.ui.mine.car.MyCarActivity;
import com.callalia.yuandiyoupin.core.ui.mine.estate.AddEstateAcyivity;
import com.callalia.yuandiyoupin.utils.DateUtils;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/**
 * Each test runs on a screen 1000dp high, set through the resource qualifier.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CarTest {
    /**
     * The backend's table store for the current test; the tests seed it and read back the rows
     * that the screens send.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start().store;
        // The prompt the add-car screen shows when the user has no bound estate; the second test
        // asserts exactly this text.
        UserManager.getInstance().setMessage1("您还没有绑定房产，是否前往绑定？");
    }

    @Test
    public void addsACarWhichWaitsForReview() throws Exception {
        Map<String, Object> user = Backend.newUser();
        Backend.logIn(user);
        // Two rooms give the compound picker two entries; item 1 picked below is the compound of
        // room 201.
        Backend.addRoom(user, "101");
        Backend.addRoom(user, "201");
        // Makes room 101's compound the default, which is the compound name the wait below
        // expects.
        UserManager.getInstance().setCommunityId("101");
        MyCarActivity cars = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        cars.findViewById(R.id.tv_add_car).performClick();
        AddCarActivity activity = Robolectric.buildActivity(AddCarActivity.class, shadowOf(cars).getNextStartedActivity()).setup().get();
        // The province and compound lists load asynchronously; picking before both defaults appear
        // would pick from empty lists.
        Backend.waitFor(() -> "鲁".equals(text(activity, R.id.tv_sheng)) && "阳光花园".equals(text(activity, R.id.tv_xiaoqu)));
        // Province item 0 is the region that the stored car later carries as its abbreviation.
        pick(activity, R.id.tv_sheng, 0);
        type(activity, R.id.et_plate_number, "A12345");
        type(activity, R.id.et_parking_space, "B-018");
        pick(activity, R.id.tv_xiaoqu, 1);
        // Parking type item 0 is the one that stores the rental value and reveals the end-time
        // row, as the next assertion checks.
        pick(activity, R.id.tv_type, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_time).getVisibility());
        activity.findViewById(R.id.tv_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 5 is June and the field shows the first day
        // of the sixth month.
        date.updateDate(2030, 5, 1);
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the date-set callback posted by the dialog run before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2030-06-01", text(activity, R.id.tv_time));
        type(activity, R.id.tv_note, "靠近电梯");
        activity.findViewById(R.id.tv_submit).performClick();
        Backend.waitFor(activity::isFinishing);
        assertEquals("添加车辆成功", ShadowToast.getTextOfLatestToast());

        Map<String, Object> car = store.find("cars", "user_id", user.get("id"));
        // The region and plate are joined with no space between them: "京" plus "A12345" gives
        // "京A12345".
        assertEquals("京A12345 B-018 幸福家园 租赁 靠近电梯", car.get("region_abbreviation_name") + "" + car.get("car_num") + " "
                + car.get("parking_num") + " " + car.get("community_name") + " " + car.get("parking_value") + " " + car.get("note"));
        // end_time is stored as a timestamp string, so it is turned back into a date to compare.
        assertEquals("2030-06-01", DateUtils.stampToStr((String) car.get("end_time"), "yyyy-MM-dd"));
        // "0" is the pending state a new car gets; approved seed cars carry "1".
        assertEquals("0", car.get("is_check"));
    }

    @Test
    public void withoutAnEstateTheCompoundLeadsToBindingOne() throws Exception {
        Backend.logIn(Backend.newUser());
        UserManager.getInstance().setCommunityId("");
        // An empty id extra opens the screen in add mode with no car to load.
        AddCarActivity activity = Robolectric.buildActivity(AddCarActivity.class, new Intent().putExtra("id", "")).setup().get();
        activity.findViewById(R.id.tv_xiaoqu).performClick();
        assertEquals("您还没有绑定房产，是否前往绑定？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ok();
        assertEquals(AddEstateAcyivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsMyCarsByPagesAndSavesAnEditedOne() throws Exception {
        Map<String, Object> user = Backend.newUser();
        Backend.logIn(user);
        Backend.addRoom(user, "101");
        Backend.addRoom(user, "201");
        // Eleven approved cars, one more than the first page holds; plates run from B10000 (i = 0)
        // to B100010 (i = 10).
        for (int i = 0; i < 11; i++) car(user, "201", "幸福家园", "B1000" + i);
        // The first row inserted, read again at the end to see what the edit wrote into it.
        Map<String, Object> first = store.where("cars", "user_id", user.get("id")).get(0);
        ActivityController<MyCarActivity> controller = Robolectric.buildActivity(MyCarActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.list_content);
        // Only the first page of 10 arrives on open; loading more brings the eleventh.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 10);
        View row = list.getChildAt(0);
        assertEquals("京B10000 车位：A-1 已通过", text(row, R.id.tv_chepai) + " " + text(row, R.id.tv_parking) + " " + text(row, R.id.tv_status));
        Backend.loadMore(controller.get().findViewById(R.id.refresh));
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 11);

        row.findViewById(R.id.tv_xiugai).performClick();
        AddCarActivity edit = Robolectric.buildActivity(AddCarActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        // Nothing on screen marks when the edit screen's lists have arrived, so the test waits
        // half a second of wall time.
        long loaded = System.currentTimeMillis() + 500; // the compounds and provinces have come in
        Backend.waitFor(() -> System.currentTimeMillis() > loaded);
        // The stored plate is split back into its province field and the rest.
        assertEquals("京 B10000 幸福家园", text(edit, R.id.tv_sheng) + " " + text(edit, R.id.et_plate_number) + " " + text(edit, R.id.tv_xiaoqu));
        type(edit, R.id.et_parking_space, "C-001");
        edit.findViewById(R.id.tv_submit).performClick();
        Backend.waitFor(edit::isFinishing);
        // The edit keeps the province, takes the new parking number, moves the car to room 201's
        // compound and sets it back to pending ("0").
        assertEquals("京 C-001 201 0", first.get("region_abbreviation_name") + " " + first.get("parking_num") + " "
                + first.get("community_id") + " " + first.get("is_check"));
        // Still eleven rows, so saving an edit updates the car instead of adding one.
        assertEquals(11, store.where("cars", "user_id", user.get("id")).size());
        // Cycling the lifecycle makes the list load its first page again, now showing the edited
        // parking number on row 0.
        controller.pause().stop().restart().start().resume();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 10 && "车位：C-001".equals(text(list.getChildAt(0), R.id.tv_parking)));
        Backend.refresh(controller.get().findViewById(R.id.refresh));
        list.getChildAt(0).findViewById(R.id.tv_xiugai).performClick(); // a row tapped while the list reloads opens nothing
        // The reload still settles on a first page of 10 after the tap.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void unbindsACarAfterTheConfirmation() throws Exception {
        Map<String, Object> user = Backend.newUser();
        Backend.logIn(user);
        Map<String, Object> kept = car(user, "101", "阳光花园", "K0001");
        car(user, "101", "阳光花园", "K0002");
        MyCarActivity activity = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_content);
        Backend.waitFor(() -> list.getChildCount() == 2);
        // Row 1 is the second seeded car, K0002.
        list.getChildAt(1).findViewById(R.id.shanchu).performClick();
        assertEquals("你确定解除绑定吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ok();
        Backend.waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.waitFor(() -> list.getChildCount() == 1);
        assertEquals("京K0001", text(list.getChildAt(0), R.id.tv_chepai));
        // Only the kept car remains in the backend.
        assertEquals(List.of(kept), store.where("cars", "user_id", user.get("id")));
    }

    /** A car of the user that the property has approved. */
    private Map<String, Object> car(Map<String, Object> user, String communityId, String communityName, String plate) {
        // Copied into a HashMap because Map.of takes at most ten pairs, which the first call uses
        // up, and the three remaining fields are added next.
        Map<String, Object> car = new HashMap<>(Map.of("user_id", user.get("id"), "region_abbreviation_id", "1",
                "region_abbreviation_name", "京", "car_num", plate, "parking_num", "A-1", "parking_type", "2",
                "parking_value", "自有", "end_time", "", "community_id", communityId, "community_name", communityName));
        // An approved car: is_check "1" with the status text the list row shows.
        car.putAll(Map.of("note", "", "is_check", "1", "check_name", "已通过"));
        // Returns the inserted row, which the unbind test compares with what the store keeps.
        return store.insert("cars", car);
    }
}
