/*
 * complaintsAndSuggeLists and complaintsLists POST to the same path with form fields and read the
 * list into different beans: MyResponseBean or MyComplaintBean. Which rows come back depends only
 * on the fields sent. The detail call reads one MyResponseInfoBean.
 */
package com.callalia.yuandiyoupin.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.mine.MyComplaintBean;
import com.callalia.yuandiyoupin.core.bean.mine.MyResponseBean;
import com.callalia.yuandiyoupin.core.bean.mine.MyResponseInfoBean;
import com.callalia.yuandiyoupin.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Feedback, complaint and suggestion lists under "Messageout/".
 */
public interface MessageoutServir {
    //列表
    @FormUrlEncoded
    @POST("complaintsAndSuggeLists")
    Observable<BaseListResult<MyResponseBean>> complaintsAndSuggeLists(@FieldMap Map<String, String> params);

    //投诉/建议列表
    @FormUrlEncoded
    @POST("complaintsAndSuggeLists")
    Observable<BaseListResult<MyComplaintBean>> complaintsLists(@FieldMap Map<String, String> params);

    //详情
    @FormUrlEncoded
    @POST("complaintsAndSuggeDetail")
    Observable<BaseObjResult<MyResponseInfoBean>> complaintsAndSuggeDetail(@FieldMap Map<String, String> params);

    /**
     * Asks HttpUtils for this interface's implementation, with "Messageout/" joined to the base
     * url.
     */
    class Builder {
        public static MessageoutServir getServer() {
            return HttpUtils.getInstance().getServer(MessageoutServir.class, "Messageout/");
        }
    }
}
