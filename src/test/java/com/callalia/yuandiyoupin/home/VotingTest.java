package com.callalia.yuandiyoupin.home;

import static org.junit.Assert.assertEquals;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.adapter.mine.VotingMeetingAdapter;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.home.VotingMeetingActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VotingTest {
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
        UserManager.getInstance().setCommunityId("102");
        VotingMeetingActivity activity = Robolectric.buildActivity(VotingMeetingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_content);
        Rows.row(list, 2);
        View first = Rows.row(list, 0);
        assertEquals("王磊", Rows.text(first, R.id.tv_text));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_status1).getVisibility());

        first.findViewById(R.id.tv_status1).performClick();
        Backend.waitFor(() -> server.store.where("votes", "user_id", user.get("id")).size() == 1);
        assertEquals("3", server.store.where("votes", "user_id", user.get("id")).get(0).get("committee_id"));
        VotingMeetingAdapter candidates = (VotingMeetingAdapter) list.getAdapter();
        Backend.waitFor(() -> candidates.getData().size() == 3 && candidates.getItem(0).getIs_vote() == 1);
        assertEquals(View.VISIBLE, Rows.row(list, 0).findViewById(R.id.tv_status2).getVisibility());
        assertEquals(View.GONE, Rows.row(list, 0).findViewById(R.id.tv_status1).getVisibility());
        assertEquals(View.VISIBLE, Rows.row(list, 1).findViewById(R.id.tv_status1).getVisibility());
    }
}
