/*
 * Holds the account calls: login by phone code or by password, registration, password and
 * pay-password changes, password recovery, phone change, openid binding and openid login, user
 * auth submission and editing headimgurl. All calls are posted under the "Userin/" segment through
 * HttpUtils. Every call is form encoded, and Retrofit leaves out any @Field whose value is null,
 * so one endpoint can receive different field sets.
 */
package com.callalia.yuandiyoupin.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.logo.LoginResultBean;
import com.callalia.yuandiyoupin.http.HttpUtils;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserinServer {
    //登录
    @FormUrlEncoded
    @POST("login")
    Observable<BaseObjResult<LoginResultBean>> login(@Field("phone") String phone, @Field("login_type") String login_type, @Field("phone_code") String phone_code);

    /**
     * Posts to the same login endpoint as the three-argument overload, sending a password in place
     * of login_type and phone_code.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<BaseObjResult<LoginResultBean>> login(@Field("phone") String phone, @Field("password") String password);

    //注册
    @FormUrlEncoded
    @POST("register")
    Observable<BaseObjResult<Object>> register(@Field("phone") String phone, @Field("password") String password, @Field("repassword") String repassword, @Field("phone_code") String phone_code, @Field("tuijian") String tuijian);

    //修改密码
    @FormUrlEncoded
    @POST("editPassword")
    Observable<BaseObjResult<Object>> editPassword(@Field("oldpwd") String oldpwd, @Field("newpwd") String newpwd, @Field("confirmpwd") String confirmpwd);

    //修改支付密码
    @FormUrlEncoded
    @POST("editPayPassword")
    Observable<BaseObjResult<Object>> editPayPassword(@Field("oldpwd") String oldpwd, @Field("newpwd") String newpwd, @Field("phone_code") String phone_code, @Field("type") String type);

    //找回密码
    @FormUrlEncoded
    @POST("findPassword")
    Observable<BaseObjResult<Object>> findPassword(@Field("phone") String phone, @Field("newpwd") String newpwd, @Field("confirmpwd") String confirmpwd, @Field("phone_code") String phone_code);

    //修改手机号(先获取修改手机的验证码接口)
    @FormUrlEncoded
    @POST("changePhone")
    Observable<BaseObjResult<Object>> changePhone(@Field("phone") String phone, @Field("newphone") String newphone, @Field("code") String code);

    //微信
    @FormUrlEncoded
    @POST("bindOpenid")
    Observable<BaseObjResult<LoginResultBean>> bindOpenid(@Field("phone") String phone, @Field("openid") String openid, @Field("nickname") String nickname, @Field("headimgurl") String headimgurl, @Field("unionid") String unionid);

    //微信登录
    @FormUrlEncoded
    @POST("userByOpenid")
    Observable<BaseObjResult<LoginResultBean>> wxLogin(@Field("openid") String openid, @Field("unionid") String unionid);

    /**
     * This is the only map-based call in the interface; Retrofit throws if the map is null or
     * holds a null key or value.
     */
    @FormUrlEncoded
    @POST("add_user_auth")
    Observable<BaseObjResult<Object>> addUserAuth(@FieldMap Map<String, String> params);

    /**
     * Sends a single headimgurl field; a null value leaves the form empty.
     */
    @FormUrlEncoded
    @POST("editUser")
    Observable<BaseObjResult<Object>> editUser(@Field("headimgurl") String headimgurl);

    /**
     * Callers get every endpoint above from this HttpUtils-built instance.
     */
    class Builder {
        public static UserinServer getServer() {
            return HttpUtils.getInstance().getServer(UserinServer.class, "Userin/");
        }

    }
}
