/*
 * Shows the owner-committee entries for the current user's community in a three-column grid and
 * lets the user vote for one of them. onCreate binds views, sets up the grid, attaches the
 * adapter, wires the click listener and then fetches the list. That order matters because
 * initEvent uses the adapter that initData creates. A vote sends the community id and the tapped
 * entry's id; on success the adapter is emptied and the whole list is fetched again, so the grid
 * shows the server's state after the vote. Both requests run on an IO thread, deliver results on
 * the main thread and are registered through addSubscription.
 */
package com.callalia.yuandiyoupin.core.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.adapter.mine.VotingMeetingAdapter;
import com.callalia.yuandiyoupin.core.bean.mine.VotingMeetingBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.http.server.AgentoutServer;
import com.callalia.yuandiyoupin.utils.click.PerfectOnItemChildClickListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VotingMeetingActivity extends BaseActivity {
    @BindView(R.id.list_content)
    RecyclerView listContent;

    /**
     * Stays null until initData runs, so initEvent and loadData must run after it.
     */
    private VotingMeetingAdapter meetingAdapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voting_meeting);
        ButterKnife.bind(this);

        initView();
        initData();
        initEvent();
        loadData();
    }

    private void initView() {
        setTitle("业主大会");

        // Three items per row; the click position still indexes the flat data list directly.
        listContent.setLayoutManager(new GridLayoutManager(mContext, 3));
    }

    private void initData() {
        meetingAdapter = new VotingMeetingAdapter();
        listContent.setAdapter(meetingAdapter);
    }

    private void initEvent() {
        meetingAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reached only for clicks on child views inside an item, not for whole-item
                // clicks; the id at that position becomes the committee_id of the vote request.
                vote(meetingAdapter.getData().get(position).getId());
            }
        });
    }

    private void loadData() {
        // One key is stored here, so the initial capacity of 3 is only a sizing hint.
        Map<String, String> map = new HashMap<>(3);
        map.put("community_id", UserManager.getInstance().getCommunityId());

        addSubscription(AgentoutServer.Builder.getServer().ownerCommittee(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<VotingMeetingBean>() {
                    @Override
                    public void handleSuccess(VotingMeetingBean backData) {
                        // addData appends rather than replaces, so calling loadData again without
                        // clearing first would list every entry twice.
                        meetingAdapter.addData(backData.getList());
                    }
                }));
    }

    private void vote(String id) {
        Map<String, String> map = new HashMap<>(3);
        map.put("community_id", UserManager.getInstance().getCommunityId());
        map.put("committee_id", id);

        addSubscription(AgentoutServer.Builder.getServer().vote(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object backData) {
                        // The response body is ignored; clearing and notifying first keeps the
                        // reloaded list from stacking on top of the old entries.
                        meetingAdapter.getData().clear();
                        meetingAdapter.notifyDataSetChanged();
                        loadData();
                    }
                }));
    }
}
