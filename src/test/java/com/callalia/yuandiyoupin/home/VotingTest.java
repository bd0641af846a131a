/*
 * Robolectric tests of the owners' meeting links in the home header and the voting screen. The
 * first test votes for a candidate, checks the vote reached the backend's votes table, and clicks
 * another candidate while the list reloads. After the reload, the voted row shows its second
 * status view and the others keep the first. The second test covers the gates before the meeting
 * screens. Without a community, the header prompts to add an estate. With a community, is_status
 * "1" shows a toast and opens the committee screen, and "0" opens the voting screen. These states
 * are set on UserManager directly.
 */
package com.callalia.yuandiyoupin.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.adapter.mine.VotingMeetingAdapter;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.home.VotingMeetingActivity;
import com.callalia.yuandiyoupin.core.ui.mine.OwnersCommitteeActivity;
import com.callalia.yuandiyoupin.core.ui.mine.estate.AddEstateAcyivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VotingTest {
    /**
     * Its votes table is read to check the vote stored for the user.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @Test
    public void aVoteIsCountedAndTheCandidateShowsVotedOnReload() throws Exception {
        Map<String, Object> user = Backend.newUser();
        Backend.addRoom(user, "102");
        Backend.logIn(user);
        MainActivity main = Rows.main();
        // The vip icon is tapped only once the home has stored community 102.
        Backend.waitFor(() -> UserManager.getInstance().getCommunityId().equals("102"));
        Rows.tap(Rows.header(main).findViewById(R.id.iv_vip));
        Activity voting = Rows.start(shadowOf(main).getNextStartedActivity()).get();
        assertEquals("业主大会", Backend.text(voting.findViewById(R.id.rl_title), R.id.tv_title));
        RecyclerView list = voting.findViewById(R.id.list_content);
        // Row 2 is fetched with its result unused; three candidates are expected.
        Backend.row(list, 2);
        View first = Backend.row(list, 0);
        assertEquals("王磊", Backend.text(first, R.id.tv_text));
        // tv_status1 is shown on a row not yet voted for; after the vote it is hidden and
        // tv_status2 is shown.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_status1).getVisibility());

        // The second row is taken before the vote, to be clicked while the list is reloading.
        View second = Backend.row(list, 1);
        Rows.tap(first.findViewById(R.id.tv_status1));
        // One vote row for the user, for committee 3, the first candidate.
        Backend.waitFor(() -> server.store.where("votes", "user_id", user.get("id")).size() == 1);
        assertEquals("3", server.store.where("votes", "user_id", user.get("id")).get(0).get("committee_id"));
        VotingMeetingAdapter candidates = (VotingMeetingAdapter) list.getAdapter();
        // another candidate tapped while the list reloads after the vote
        Backend.waitFor(() -> candidates.getData().isEmpty());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        second.findViewById(R.id.tv_status1).performClick();
        Backend.waitFor(() -> candidates.getData().size() == 3 && candidates.getItem(0).getIs_vote() == 1);
        assertEquals(View.VISIBLE, Backend.row(list, 0).findViewById(R.id.tv_status2).getVisibility());
        assertEquals(View.GONE, Backend.row(list, 0).findViewById(R.id.tv_status1).getVisibility());
        // The second candidate stays votable.
        assertEquals(View.VISIBLE, Backend.row(list, 1).findViewById(R.id.tv_status1).getVisibility());
    }

    @Test
    public void withoutACommunityThePromptLeadsToAddingOneAndOnceEndedTheCommitteeOpens() throws Exception {
        Backend.logIn(Backend.newUser());
        MainActivity main = Rows.main();
        Backend.waitFor(() -> !UserManager.getInstance().getMessage1().isEmpty());
        // Without a community, the meeting link prompts; its positive button opens adding an
        // estate.
        Rows.tap(Rows.header(main).findViewById(R.id.ll_yezhu));
        Rows.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(AddEstateAcyivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // as the home sets the community and the mine tab the vote's state (Userout/index is_status)
        UserManager.getInstance().setCommunityId("101");
        UserManager.getInstance().setIsStatus("1");
        Rows.tap(Rows.header(main).findViewById(R.id.ll_yezhu));
        // With is_status "1", the link shows the vote-ended toast and opens the committee screen.
        assertEquals("投票结束", ShadowToast.getTextOfLatestToast());
        assertEquals(OwnersCommitteeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // With is_status "0", the vip icon opens the voting screen.
        UserManager.getInstance().setIsStatus("0");
        Rows.tap(Rows.header(main).findViewById(R.id.iv_vip));
        assertEquals(VotingMeetingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
