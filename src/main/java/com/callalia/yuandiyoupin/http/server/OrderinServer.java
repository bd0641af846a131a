/*
 * vipPay POSTs its map as form fields and reads the answer's payload into AliPayResult.
 */
package com.callalia.yuandiyoupin.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.AliPayResult;
import com.callalia.yuandiyoupin.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Order endpoints under "Orderin/".
 */
public interface OrderinServer {
    //特权卡下单
    @FormUrlEncoded
    @POST("vipPay")
    Observable<BaseObjResult<AliPayResult>> vipPay(@FieldMap Map<String, String> params);

    /**
     * Asks HttpUtils for this interface's implementation, with "Orderin/" joined to the base url.
     */
    class Builder {
        public static OrderinServer getServer() {
            return HttpUtils.getInstance().getServer(OrderinServer.class, "Orderin/");
        }
    }
}
