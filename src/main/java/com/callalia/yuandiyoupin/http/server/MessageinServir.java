/*
 * Both calls POST their map as form fields and use Object as the payload type, so only the
 * answer's wrapper is bound to a bean.
 */
package com.callalia.yuandiyoupin.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Feedback, complaint and suggestion changes under "Messagein/".
 */
public interface MessageinServir {
    //提交反馈/投诉/建议
    @FormUrlEncoded
    @POST("addComplaintsAndSugge")
    Observable<BaseObjResult<Object>> addComplaintsAndSugge(@FieldMap Map<String, String> params);

    //处理反馈
    @FormUrlEncoded
    @POST("checkComplaints")
    Observable<BaseObjResult<Object>> checkComplaints(@FieldMap Map<String, String> params);

    /**
     * Asks HttpUtils for this interface's implementation, with "Messagein/" joined to the base
     * url.
     */
    class Builder {
        public static MessageinServir getServer() {
            return HttpUtils.getInstance().getServer(MessageinServir.class, "Messagein/");
        }
    }
}
