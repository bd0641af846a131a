/*
 * Each call POSTs the map's entries as form fields and emits the server's answer wrapped in
 * BaseObjResult. vote has Object as its payload type, so no bean is bound for it.
 */
package com.callalia.yuandiyoupin.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.mine.OwnersCommitteeBean;
import com.callalia.yuandiyoupin.core.bean.mine.VotingMeetingBean;
import com.callalia.yuandiyoupin.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Owners' committee endpoints under "Agentout/".
 */
public interface AgentoutServer {
    //业主大会候选人
    @FormUrlEncoded
    @POST("ownerCommittee")
    Observable<BaseObjResult<VotingMeetingBean>> ownerCommittee(@FieldMap Map<String, String> params);

    //投票
    @FormUrlEncoded
    @POST("vote")
    Observable<BaseObjResult<Object>> vote(@FieldMap Map<String, String> params);

    //业委会成员
    @FormUrlEncoded
    @POST("ownerCommitteeCheck")
    Observable<BaseObjResult<OwnersCommitteeBean>> ownerCommitteeCheck(@FieldMap Map<String, String> params);

    /**
     * Resolves each path, such as "vote", under the "Agentout/" segment passed to HttpUtils.
     */
    class Builder {
        public static AgentoutServer getServer() {
            return HttpUtils.getInstance().getServer(AgentoutServer.class, "Agentout/");
        }
    }
}
