/*
 * Drives the estate screens against the test backend: binding an estate, listing estates with
 * their approval state, resubmitting a rejected one, and adding a household member. It also holds
 * the view helpers CarTest imports: pick waits for a screen's loading overlay, opens a picker and
 * chooses an item; ok confirms the latest dialog; type and text set and read TextViews. Each test
 * seeds users and rooms through Backend and checks both the screen and the rows in store.
 */
package com.callalia.yuandiyoupin.estate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.ui.mine.estate.AddEstateAcyivity;
import com.callalia.yuandiyoupin.core.ui.mine.estate.AddEstateMemberActivity;
import com.callalia.yuandiyoupin.core.ui.mine.estate.EstateMemberActivity;
import com.callalia.yuandiyoupin.core.ui.mine.estate.MyEstateAcyivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/**
 * Each test runs on a screen 1000dp high, set through the resource qualifier.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class EstateTest {
    /**
     * The current test's backend store, where bound rooms are read back.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start().store;
    }

    @Test
    public void bindsAnEstateWhichWaitsForReview() throws Exception {
        Map<String, Object> user = Backend.newUser();
        Backend.logIn(user);
        AddEstateAcyivity activity = Robolectric.buildActivity(AddEstateAcyivity.class).setup().get();
        // The phone field is filled from the logged-in user.
        assertEquals(user.get("phone"), text(activity, R.id.tv_phone));
        pick(activity, R.id.tv_jiedao, 1);
        pick(activity, R.id.tv_shequ, 0);
        assertEquals("幸福社区", text(activity, R.id.tv_shequ));
        pick(activity, R.id.tv_jiedao, 0); // another street: its community is picked anew
        // The community field is emptied when the street changes.
        assertEquals("", text(activity, R.id.tv_shequ));
        pick(activity, R.id.tv_shequ, 0);
        // Address item 1 is the compound stored as the room's community name below.
        pick(activity, R.id.tv_address, 1);
        type(activity, R.id.et_name, "李四");
        type(activity, R.id.et_loupaihao, "8");
        type(activity, R.id.tv_loudonghao, "2");
        type(activity, R.id.tv_louchenghao, "6");
        activity.findViewById(R.id.tv_submit).performClick();
        // Every field but the room number is filled, so submitting stops at the room number check.
        Backend.waitFor(() -> "请输入房间号".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.tv_fangjianhao, "602");
        // Waits a second so the second submit is not dropped as a repeated click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_submit).performClick();
        Backend.waitFor(() -> "绑定成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        ok();
        assertTrue(activity.isFinishing());
        List<Map<String, Object>> rooms = store.where("rooms", "user_id", user.get("id"));
        assertEquals(1, rooms.size());
        Map<String, Object> room = rooms.get(0);
        assertEquals("翠苑小区", room.get("community_name"));
        assertEquals("光明社区", room.get("shequ_name"));
        // Building, unit, floor and room are stored as four fields; joined here as "8/2/6/602".
        assertEquals("8/2/6/602", room.get("building_code") + "/" + room.get("unity") + "/" + room.get("floor_code") + "/" + room.get("room_code"));
        assertEquals("李四 " + user.get("phone"), room.get("room_own") + " " + room.get("user_phone"));
        // A new binding is pending, "0".
        assertEquals("0", room.get("is_check"));
    }

    @Test
    public void listsMyEstatesWithTheirReviewAndResubmitsARejectedOne() throws Exception {
        Map<String, Object> user = Backend.newUser();
        Backend.logIn(user);
        Map<String, Object> reviewed = Backend.addRoom(user, "101");
        Map<String, Object> rejected = Backend.addRoom(user, "103");
        // Edits the seeded room in place to make it a rejected binding (is_check "2") with its
        // reason.
        rejected.putAll(Map.of("street_name", "解放街道", "shequ_name", "和平社区", "room_own", "王五", "building_code", "1",
                "unity", "2", "floor_code", "3", "room_code", "301", "is_check", "2", "check_name", "已拒绝", "info", "房号有误"));
        MyEstateAcyivity activity = Robolectric.buildActivity(MyEstateAcyivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_content);
        Backend.waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("已拒绝", text(row, R.id.tv_status));
        assertEquals("拒绝理由：房号有误", text(row, R.id.tv_info));
        assertEquals("楼栋编号：1", text(row, R.id.tv_loudong));
        // The add-member button is hidden on the rejected row and shown on the approved one.
        assertEquals(View.GONE, row.findViewById(R.id.tv_add).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_add).getVisibility());

        list.getChildAt(0).performClick();
        Intent members = shadowOf(activity).getNextStartedActivity();
        assertEquals(EstateMemberActivity.class.getName(), members.getComponent().getClassName());
        // Tapping an approved estate opens its member list with the estate id.
        assertEquals(reviewed.get("id"), members.getStringExtra("id"));

        // Waits a second so this tap is not dropped as a repeat of the last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();
        // Tapping the rejected estate opens the binding screen filled with its data for
        // resubmission.
        AddEstateAcyivity resubmit = Robolectric.buildActivity(AddEstateAcyivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("和平社区", text(resubmit, R.id.tv_shequ));
        loaded(resubmit);
        type(resubmit, R.id.tv_fangjianhao, "302");
        resubmit.findViewById(R.id.tv_submit).performClick();
        // Resubmitting updates the same row, back to pending with the new room number, and adds
        // none, as the count of 2 checks.
        Backend.waitFor(() -> "0".equals(rejected.get("is_check")));
        assertEquals("302", rejected.get("room_code"));
        assertEquals(2, store.where("rooms", "user_id", user.get("id")).size());
    }

    @Test
    public void addsAMemberWhoIsThenListed() throws Exception {
        Map<String, Object> user = Backend.newUser();
        Backend.logIn(user);
        Backend.addRoom(user, "101");
        MyEstateAcyivity estates = Robolectric.buildActivity(MyEstateAcyivity.class).setup().get();
        RecyclerView list = estates.findViewById(R.id.list_content);
        Backend.waitFor(() -> list.getChildCount() == 1);
        // Adds a member to the only, approved estate.
        list.getChildAt(0).findViewById(R.id.tv_add).performClick();
        AddEstateMemberActivity add = Robolectric.buildActivity(AddEstateMemberActivity.class, shadowOf(estates).getNextStartedActivity()).setup().get();
        type(add, R.id.et_name, "李小四");
        type(add, R.id.tv_phone, "13512345678");
        type(add, R.id.tv_guanxi, "子女");
        add.findViewById(R.id.tv_submit).performClick();
        Backend.waitFor(() -> add.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.getChildAt(0).performClick();
        EstateMemberActivity members = Robolectric.buildActivity(EstateMemberActivity.class, shadowOf(estates).getNextStartedActivity()).setup().get();
        RecyclerView rows = members.findViewById(R.id.list_content);
        // Row 1 is the member just added.
        Backend.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("李小四 13512345678 子女", text(rows.getChildAt(1), R.id.tv_1) + " " + text(rows.getChildAt(1), R.id.tv_2)
                + " " + text(rows.getChildAt(1), R.id.tv_shenfen));
    }

    /** Waits for the screen's loading, then picks the item of the list that the view opens. */
    public static void pick(Activity activity, int viewId, int item) throws Exception {
        loaded(activity);
        activity.findViewById(viewId).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Confirms the dialog on the screen. */
    public static void ok() {
        // Presses the positive button of the latest dialog, then idles so its handler's posted
        // work runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void loaded(Activity activity) throws Exception {
        // The screen counts as loaded once its loading overlay is no longer visible.
        Backend.waitFor(() -> activity.findViewById(R.id.rl_loading).getVisibility() != View.VISIBLE);
    }

    public static void type(Activity activity, int viewId, String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
    }

    public static String text(Activity activity, int viewId) {
        // Searches the whole window from the decor view.
        return text(activity.getWindow().getDecorView(), viewId);
    }

    public static String text(View view, int viewId) {
        return ((TextView) view.findViewById(viewId)).getText().toString();
    }
}
