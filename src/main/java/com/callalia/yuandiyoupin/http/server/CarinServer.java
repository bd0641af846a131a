/*
 * All three calls POST their map as form fields and use Object as the payload type, so only the
 * wrapper of each answer is read into a bean.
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
 * Car changes under "Carin/".
 */
public interface CarinServer {
    //添加/编辑车辆
    @FormUrlEncoded
    @POST("addCar")
    Observable<BaseObjResult<Object>> addCar(@FieldMap Map<String, String> params);

    //解绑车辆
    @FormUrlEncoded
    @POST("deleteCar")
    Observable<BaseObjResult<Object>> deleteCar(@FieldMap Map<String, String> params);

    //审核车辆
    @FormUrlEncoded
    @POST("checkCar")
    Observable<BaseObjResult<Object>> checkCar(@FieldMap Map<String, String> params);

    /**
     * Asks HttpUtils for this interface's implementation under the "Carout/"-style segment
     * "Carin/".
     */
    class Builder {
        public static CarinServer getServer() {
            return HttpUtils.getInstance().getServer(CarinServer.class, "Carin/");
        }
    }
}
