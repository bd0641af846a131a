/*
 * getAllIcon and iconHistoryList take no parameters and send a POST with no form fields. Their
 * answers are lists of CatelistBean in BaseListResult. addIconHistory sends its map as form
 * fields.
 */
package com.callalia.yuandiyoupin.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.home.CatelistBean;
import com.callalia.yuandiyoupin.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Feature icon endpoints under "Allfun/".
 */
public interface AllfunServer {
    //全部功能
    @POST("getAllIcon")
    Observable<BaseListResult<CatelistBean>> getAllIcon();

    //最近使用
    @POST("iconHistoryList")
    Observable<BaseListResult<CatelistBean>> iconHistoryList();

    //记录使用
    @FormUrlEncoded
    @POST("addIconHistory")
    Observable<BaseObjResult<Object>> addIconHistory(@FieldMap Map<String, String> params);

    /**
     * Asks HttpUtils for this interface's implementation, with "Allfun/" joined to the base url.
     */
    class Builder {
        public static AllfunServer getServer() {
            return HttpUtils.getInstance().getServer(AllfunServer.class, "Allfun/");
        }
    }
}
