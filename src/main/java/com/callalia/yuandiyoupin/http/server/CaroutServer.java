/*
 * getSort sends a POST with no fields and reads a list of IndustryBean. carList sends its map as
 * form fields and reads one MyCarBean.
 */
package com.callalia.yuandiyoupin.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.IndustryBean;
import com.callalia.yuandiyoupin.core.bean.mine.MyCarBean;
import com.callalia.yuandiyoupin.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Car lists under "Carout/".
 */
public interface CaroutServer {
    //车牌省份简称
    @POST("getSort")
    Observable<BaseListResult<IndustryBean>> getSort();

    //车辆列表
    @FormUrlEncoded
    @POST("carList")
    Observable<BaseObjResult<MyCarBean>> carList(@FieldMap Map<String, String> params);

    /**
     * Asks HttpUtils for this interface's implementation, with "Carout/" joined to the base url.
     */
    class Builder {
        public static CaroutServer getServer() {
            return HttpUtils.getInstance().getServer(CaroutServer.class, "Carout/");
        }
    }
}
