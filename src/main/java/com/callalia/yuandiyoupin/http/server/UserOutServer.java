/*
 * Fetches the user's info, posts a new_notify request with a token and type, and fetches a
 * UserRealBean. All calls go under the "Userout/" segment through HttpUtils.
 */
package com.callalia.yuandiyoupin.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.logo.LoginResultBean;
import com.callalia.yuandiyoupin.core.bean.mine.UserInfoBean;
import com.callalia.yuandiyoupin.core.bean.mine.UserRealBean;
import com.callalia.yuandiyoupin.http.HttpUtils;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserOutServer {
    @POST("index")
    Observable<BaseObjResult<UserInfoBean>> index();

    /**
     * Uses the same index endpoint as the no-argument form, but form encoded. Retrofit omits a
     * null community_id, so passing null sends an empty form.
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseObjResult<UserInfoBean>> index(@Field("community_id") String community_id);


    @FormUrlEncoded
    @POST("new_notify")
    Observable<BaseObjResult<LoginResultBean>> new_notify(@Field("token") String token, @Field("type") String type);

    @POST("get_user_real")
    Observable<BaseObjResult<UserRealBean>> getUserReal();

    class Builder {
        public static UserOutServer getServer() {
            return HttpUtils.getInstance().getServer(UserOutServer.class, "Userout/");
        }

    }
}
