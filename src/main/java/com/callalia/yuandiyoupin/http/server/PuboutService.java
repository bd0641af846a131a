/*
 * Requests an SMS verification code for a phone number and fetches the pubout data. The service is
 * made by HttpUtils with the "Pubout/" segment.
 */
package com.callalia.yuandiyoupin.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.PuboutBean;
import com.callalia.yuandiyoupin.http.HttpUtils;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PuboutService {
    /**
     * 获取短信验证码
     * @param phone
     *      用户手机号
     */
    @FormUrlEncoded
    @POST("get_phone_code")
    Observable<BaseObjResult<Object>> getPhoneCode(@Field("phone") String phone);

    /**
     * This call takes no fields, so Retrofit posts an empty body.
     */
    @POST("pubout")
    Observable<BaseObjResult<PuboutBean>> getPubout();


    class Builder {
        public static PuboutService getServer() {
            return HttpUtils.getInstance().getServer(PuboutService.class, "Pubout/");
        }

    }
}
