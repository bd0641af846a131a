package com.callalia.yuandiyoupin.estate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.ui.mine.estate.AddEstateAcyivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class EstateTest {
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
        assertEquals(user.get("phone"), text(activity, R.id.tv_phone));
        pick(activity, R.id.tv_jiedao, 1);
        pick(activity, R.id.tv_shequ, 0);
        assertEquals("幸福社区", text(activity, R.id.tv_shequ));
        pick(activity, R.id.tv_jiedao, 0); // another street: its community is picked anew
        assertEquals("", text(activity, R.id.tv_shequ));
        pick(activity, R.id.tv_shequ, 0);
        pick(activity, R.id.tv_address, 1);
        type(activity, R.id.et_name, "李四");
        type(activity, R.id.et_loupaihao, "8");
        type(activity, R.id.tv_loudonghao, "2");
        type(activity, R.id.tv_louchenghao, "6");
        activity.findViewById(R.id.tv_submit).performClick();
        Backend.waitFor(() -> "请输入房间号".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.tv_fangjianhao, "602");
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
        assertEquals("8/2/6/602", room.get("building_code") + "/" + room.get("unity") + "/" + room.get("floor_code") + "/" + room.get("room_code"));
        assertEquals("李四 " + user.get("phone"), room.get("room_own") + " " + room.get("user_phone"));
        assertEquals("0", room.get("is_check"));
    }

    /** Waits for the screen's loading, then picks the item of the list that the view opens. */
    static void pick(Activity activity, int viewId, int item) throws Exception {
        loaded(activity);
        activity.findViewById(viewId).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Confirms the dialog on the screen. */
    static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void loaded(Activity activity) throws Exception {
        Backend.waitFor(() -> activity.findViewById(R.id.rl_loading).getVisibility() != View.VISIBLE);
    }

    static void type(Activity activity, int viewId, String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
    }

    static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }
}
