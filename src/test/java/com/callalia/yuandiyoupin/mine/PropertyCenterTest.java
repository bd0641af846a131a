/*
 * Checks that the property center screen loads the staff member's name, phone and avatar from the
 * backend, and that its three entries start the car, repair and feedback lists. It also holds
 * staffOfNewCompound, which the car, repair and feedback tests call to set up a compound and a
 * logged-in staff member.
 */
package com.callalia.yuandiyoupin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.PropertyCenterActivity;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.car.PcCarActivity;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.repair.PcRepairActivity;
import com.callalia.yuandiyoupin.core.ui.mine.property_center.response.PcResponseActivity;
import com.callalia.yuandiyoupin.http.server.UserOutServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PropertyCenterTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    /** A new compound (of 光明社区) and its property staff member, logged in. */
    static Map<String, Object> staffOfNewCompound(BackendServer server) {
        Map<String, Object> compound = new HashMap<>();
        compound.put("name", "新建小区");
        compound.put("shequ_id", "11");
        compound.put("street_id", "1");
        compound.put("property_id", "1");
        // The store's insert returns the new row, whose id is the compound id.
        String id = (String) server.store.insert("communities", compound).get("id");
        Map<String, Object> staff = Backend.newUser();
        // The index call below reads this value back from the backend.
        staff.put("is_wuye", id);
        Backend.addRoom(staff, id);
        Backend.logIn(staff);
        // as MineFragment (issue 10, not yet in the build) leaves it after Userout/index
        UserManager.getInstance().setIsWuYe(Screens.call(UserOutServer.Builder.getServer().index()).getIs_wuye() + "");
        // as HomeFragment (not yet in the build) leaves it: the user's first compound is the current one
        UserManager.getInstance().setCommunityId(id);
        // Returned still logged in, so a caller can open staff screens at once.
        return staff;
    }

    @Test
    public void showsTheStaffMembersProfileAndOpensTheThreeLists() throws Exception {
        Map<String, Object> staff = staffOfNewCompound(server);
        // Puts image bytes into the backend's file store so the avatar URL below can be fetched.
        server.store.files.put("uploads/avatar-pc.png", android.util.Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGNgYPj/HwADAgH/p+F2mQAAAABJRU5ErkJggg==", 0));
        // Points the profile's avatar at the stored file, under the backend's home URL.
        staff.put("headimgurl", System.getProperty("url.home") + "uploads/avatar-pc.png");

        PropertyCenterActivity center = Robolectric.buildActivity(PropertyCenterActivity.class).setup().get();
        // The name shows only after the profile arrives, so this waits for the load.
        Backend.waitFor(() -> Backend.text(center.getWindow().getDecorView(), R.id.tv_name).equals(staff.get("nickname")));
        assertEquals(staff.get("phone"), Backend.text(center.getWindow().getDecorView(), R.id.tv_phone));
        ImageView photo = center.findViewById(R.id.iv_user_photo);
        // The photo turns into a BitmapDrawable only once the image has been downloaded and
        // decoded.
        Backend.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);

        // These are parallel arrays: entry i opens list i.
        Class<?>[] lists = {PcCarActivity.class, PcRepairActivity.class, PcResponseActivity.class};
        int[] entries = {R.id.tv_car, R.id.tv_repair, R.id.tv_fankui};
        for (int i = 0; i < 3; i++) {
            // Lets delayed main-thread work run between taps on the same screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // performClick returns true only when a click listener was attached and called.
            assertTrue(center.findViewById(entries[i]).performClick());
            assertEquals(lists[i].getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
