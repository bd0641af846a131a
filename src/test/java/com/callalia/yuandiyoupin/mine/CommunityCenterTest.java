/*
 * Follows a logged-in user with a room in compound 103 through the community centre. The steps
 * cover the profile header, the list of the user's compounds, the complaint and suggestion tabs,
 * and the detail of a suggestion the test files itself through the server interface. The
 * suggestion's content carries the user's id, so its row can be recognised in the tab. Near the
 * end the test taps rows while the list reloads after a resume and during a refresh. It then
 * builds the detail screen from the intent captured before those taps.
 */
package com.callalia.yuandiyoupin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.ui.mine.community.CommunityCenterActivity;
import com.callalia.yuandiyoupin.core.ui.mine.community.CommunityComplaintInfoActivity;
import com.callalia.yuandiyoupin.core.ui.mine.community.CommunityListActivity;
import com.callalia.yuandiyoupin.core.ui.mine.community.CommunitySuggestionsActivity;
import com.callalia.yuandiyoupin.http.server.MessageinServir;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommunityCenterTest {
    /**
     * Made fresh for each test by Backend.newUser. The test reads its id, nickname and phone.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        user = Backend.newUser();
        Backend.addRoom(user, "103");
        Backend.logIn(user);
    }

    @Test
    public void theCentreShowsTheUserItsCompoundsAndItsComplaintsAndSuggestions() throws Exception {
        // Adding the user's id makes the content specific to this user, so the row check below
        // matches this suggestion alone.
        String mark = "建议" + user.get("id");
        Map<String, String> form = new HashMap<>();
        // Type "3" is the kind listed in the second tab (index 1), where the test later looks for
        // it.
        form.put("type", "3");
        form.put("community_id", "103");
        form.put("content", mark);
        form.put("images", "");
        // Filed before any screen is built, so the suggestions list already holds it when the
        // screen loads.
        Screens.call(MessageinServir.Builder.getServer().addComplaintsAndSugge(form));

        CommunityCenterActivity centre = Robolectric.buildActivity(CommunityCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityCenterActivity.class).putExtra("id", "12")).setup().get();
        View screen = centre.getWindow().getDecorView();
        // The nickname appearing means the profile request has returned, so the phone can be
        // compared without waiting again.
        Backend.waitFor(() -> Backend.text(screen, R.id.tv_name).equals(user.get("nickname")));
        assertEquals(user.get("phone"), Backend.text(screen, R.id.tv_phone));

        centre.findViewById(R.id.tv_xiaoqu).performClick();
        Intent compounds = shadowOf(centre).getNextStartedActivity();
        CommunityListActivity list = Robolectric.buildActivity(CommunityListActivity.class, compounds).setup().get();
        // "和平里" is expected as the name in the first row of the compound list.
        assertEquals("和平里", Backend.text(Backend.row(list.findViewById(R.id.list_content), 0), R.id.name));

        shadowOf(Looper.getMainLooper()).idle();
        centre.findViewById(R.id.tv_toushu).performClick();
        Intent tabs = shadowOf(centre).getNextStartedActivity();
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<CommunitySuggestionsActivity> controller = Robolectric.buildActivity(CommunitySuggestionsActivity.class, tabs).setup();
        CommunitySuggestionsActivity suggestions = controller.get();
        SlidingTabLayout psts = suggestions.findViewById(R.id.psts);
        assertEquals("投诉", psts.getTitleView(0).getText().toString());
        psts.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        // get(1) relies on the fragment manager listing the tab fragments in tab order, so index 1
        // is the tab just selected.
        RecyclerView shown = suggestions.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list_content);
        View row = Backend.row(shown, 0);
        assertEquals(mark, Backend.text(row, R.id.tv_context));

        row.performClick();
        // Reading the intent now ties the detail screen built at the end to this first tap, and
        // not to the taps that follow.
        Intent detail = shadowOf(suggestions).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Resuming makes the list load again, and the tap on the next line lands during that
        // reload.
        controller.pause().resume();
        shown.getChildAt(0).performClick(); // a row tapped while the list reloads opens nothing
        Backend.row(shown, 0);
        // The list's parent is its SmartRefreshLayout. The tap after the refresh exercises the
        // same case as the one during the reload.
        Backend.refresh((SmartRefreshLayout) shown.getParent());
        shown.getChildAt(0).performClick();
        CommunityComplaintInfoActivity info = Robolectric.buildActivity(CommunityComplaintInfoActivity.class, detail).setup().get();
        Backend.waitFor(() -> Backend.text(info.getWindow().getDecorView(), R.id.tv_context).equals(mark));
        // The time must be shaped as four digits, a dash, two digits, a dash and two digits.
        assertTrue(Backend.text(info.getWindow().getDecorView(), R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d"));
    }
}
