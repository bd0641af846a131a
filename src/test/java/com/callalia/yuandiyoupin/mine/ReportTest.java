/*
 * Drives the repair and problem report screens under Robolectric against the test backend. Each
 * test starts from a fresh logged-in user made in setUp. Each test taps submit once per missing
 * field and checks the refusal toast each time, then submits in full and reads the saved row back
 * from the store. The room bound before a screen opens decides the compound it shows and sends.
 * The third test binds no room and checks that the screen refuses and leads to the estate screen.
 * Photos go through Screens.attachPhoto, and each photo adds one item to the upload list.
 */
package com.callalia.yuandiyoupin.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.ui.mine.estate.AddEstateAcyivity;
import com.callalia.yuandiyoupin.core.ui.mine.repair.RepairActivity;
import com.callalia.yuandiyoupin.core.ui.mine.response.ResponseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Store;

/** Reporting a repair and a problem, each with a photo picked, cropped and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * These bytes are written to a file by attachPhoto and later read back from the stored image
     * address, so the comparison in the repair test checks the whole upload round trip.
     */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
    private Store store;
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        // The store holds what the app's requests wrote, so assertions can read rows without going
        // through a screen.
        store = Backend.start().store;
        user = Backend.newUser();
        Backend.logIn(user);
    }

    /**
     * The one-second idle lets earlier posted work run before the tap, so each of several submits
     * in a row is taken as a new click. The method returns only once the expected text is the
     * latest toast.
     */
    private static void submit(android.app.Activity activity, String toast) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_submit).performClick();
        Backend.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRepairIsReportedWithItsCategoryPhotoAndFields() throws Exception {
        // Room 102 is what the screen loads as the compound: it shows as 翠苑小区 and is sent as
        // community_id 102, which is checked at the end.
        Backend.addRoom(user, "102");
        RepairActivity repair = Robolectric.buildActivity(RepairActivity.class).setup().get();
        RecyclerView categories = repair.findViewById(R.id.list_flash_goods);
        Backend.waitFor(() -> "翠苑小区".equals(((TextView) repair.findViewById(R.id.tv_community)).getText().toString()));
        // Submitting in this state shows the screen's order of checks: category first, then name,
        // then the description.
        submit(repair, "请选择报修类型");
        Backend.row(categories, 1).performClick();
        // Category row 1 is the one saved as 门窗维修.
        submit(repair, "请输入姓名");

        Screens.attachPhoto(repair, PHOTO);
        RecyclerView photos = repair.findViewById(R.id.list_upload);
        // One attached photo takes the upload list from one item to two. The wait keeps the fields
        // below from being filled before the upload lands.
        Backend.waitFor(() -> photos.getAdapter().getItemCount() == 2);
        ((EditText) repair.findViewById(R.id.et_name)).setText("王五");
        ((EditText) repair.findViewById(R.id.et_phone)).setText("13600000123");
        ((EditText) repair.findViewById(R.id.et_house_number)).setText("2-301");
        // With the name, phone and house number set, the only field still missing is the
        // description.
        submit(repair, "请描述您要报修的问题");
        ((EditText) repair.findViewById(R.id.et_context)).setText("门锁坏了");
        submit(repair, "报修成功");
        // A successful report closes the screen.
        assertTrue(repair.isFinishing());

        // The test made one repair for this user, so row 0 is that report.
        Map<String, Object> row = store.where("repairs", "user_id", user.get("id")).get(0);
        assertEquals("门窗维修", row.get("repair_category_name"));
        assertEquals("102", row.get("community_id"));
        assertEquals("2-301", row.get("house_number"));
        // The images field holds a single address for the one photo. Opening it must serve exactly
        // the bytes that were attached.
        try (InputStream served = new URL((String) row.get("images")).openStream()) {
            assertArrayEquals(PHOTO, served.readAllBytes());
        }
    }

    @Test
    public void aProblemIsReportedWithPhotosUploadedOneByOne() throws Exception {
        Backend.addRoom(user, "101");
        ResponseActivity response = Robolectric.buildActivity(ResponseActivity.class).setup().get();
        // Room 101 shows as 阳光花园.
        Backend.waitFor(() -> "阳光花园".equals(((TextView) response.findViewById(R.id.tv_xiaoqu)).getText().toString()));
        // The compound is already bound, so the empty content is the first refusal.
        submit(response, "请输入您要反映的问题");
        ((EditText) response.findViewById(R.id.et_context)).setText("电梯经常停运");
        RecyclerView photos = response.findViewById(R.id.list_upload);
        Screens.attachPhoto(response, PHOTO);
        // Each photo is waited on before the next one is attached: the count goes from 2 to 3, so
        // the two uploads happen one after the other.
        Backend.waitFor(() -> photos.getAdapter().getItemCount() == 2);
        Screens.attachPhoto(response, PHOTO);
        Backend.waitFor(() -> photos.getAdapter().getItemCount() == 3);
        submit(response, "反映成功");

        List<Map<String, Object>> rows = store.where("complaints", "user_id", user.get("id"));
        // This screen sends type 1.
        assertEquals("1", rows.get(0).get("type"));
        assertEquals("电梯经常停运", rows.get(0).get("content"));
        // The two uploaded addresses are joined with "|", so splitting on it gives two parts.
        assertEquals(2, ((String) rows.get(0).get("images")).split("\\|").length);
    }

    @Test
    public void withoutACompoundTheProblemIsRefusedAndThePromptLeadsToBindingAnEstate() throws Exception {
        // No room is bound in this test, so the screen has no compound.
        ResponseActivity response = Robolectric.buildActivity(ResponseActivity.class).setup().get();
        ((EditText) response.findViewById(R.id.et_context)).setText("路灯不亮");
        // With content filled, the refusal comes from the missing compound.
        submit(response, "请选择小区");

        // Tapping the compound row shows a prompt. Its positive button starts the estate screen.
        response.findViewById(R.id.ll_xiaoqu).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The idle lets the click's start of the next screen run before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddEstateAcyivity.class.getName(), shadowOf(response).getNextStartedActivity().getComponent().getClassName());
    }
}
