/*
 * Reads and writes login and account settings as key-value pairs through SPUtils; the class has no
 * fields, so every value lives in one of two stores. Per-user keys such as userId, isLogin,
 * password, phone and communityId go to SPUtils.userInstance(). Switches such as sms, code_login,
 * alipay_login, wx_login and is_second_verify go to SPUtils.noUserInstance(). logout clears only
 * the user store, so those switches survive logging out. Each getter supplies its own default for
 * a missing key, which is what callers see after logout.
 */
package com.callalia.yuandiyoupin.core.bean.user;

import com.callalia.yuandiyoupin.utils.SPUtils;

public class UserManager {
    /**
     * Returns a new object on every call. Because the class has no fields, every instance reads
     * and writes the same stores, so separate calls behave alike.
     */
    public static UserManager getInstance() {
        return new UserManager();
    }

    /**
     * 登出
     */
    public void logout() {
        // Marks the user as logged out before clearing the user store. After the clear, isLogin
        // falls back to false anyway, getUserId returns "0", getCommunityId returns "" and
        // getFuwushangId returns "163".
        setLogin(false);
        SPUtils.userInstance().clear();
    }

    /**
     * 是否绑定短信
     *
     * @param value 0未绑定，1.已绑定
     */
    public void setSms(String value) {
        // Written to the store that logout does not clear, so the value persists across accounts;
        // getSms returns "0" when it was never set.
        SPUtils.noUserInstance().put("sms", value);
    }

    public String getSms() {
        return SPUtils.noUserInstance().getString("sms", "0");
    }

    /**
     * 用户ID
     *
     * @param value 用户ID
     */
    public void setUserId(String value) {
        SPUtils.userInstance().put("userId", value);
    }

    public String getUserId() {
        // When no id is stored, including right after logout, this returns "0" rather than null or
        // empty, so checks for a missing user must compare against "0".
        return SPUtils.userInstance().getString("userId", "0");
    }

    /**
     * 是否登录
     *
     * @param value 是true ，否为false
     */
    public void setLogin(boolean value) {
        SPUtils.userInstance().put("isLogin", value);
    }

    public boolean isLogin() {
        // The false default means a fresh install or a cleared user store reads as logged out.
        return SPUtils.userInstance().getBoolean("isLogin", false);
    }

    /**
     * 用户登录密码
     *
     * @param value
     */
    public void setPwd(String value) {
        SPUtils.userInstance().put("password", value);
    }

    public String getPwd() {
        return SPUtils.userInstance().getString("password", "");
    }

    /**
     * 用户登录登录账号
     *
     * @param value
     */
    public void setPhone(String value) {
        SPUtils.userInstance().put("phone", value);
    }

    public String getPhone() {
        // getPhone and getHeadImgUrl use the one-argument getString, so what they return for a
        // missing key depends on SPUtils itself, unlike the other getters here.
        return SPUtils.userInstance().getString("phone");
    }

    /**
     * mid
     *
     * @param value
     */
    public void setmid(String value) {
        SPUtils.userInstance().put("mid", value);
    }

    public String getmid() {
        return SPUtils.userInstance().getString("mid", "");
    }

    /**
     * 客服电话
     *
     * @param value
     */
    public void setkefu_mobile(String value) {
        SPUtils.userInstance().put("kefu_mobile", value);
    }

    public String getkefu_mobile() {
        return SPUtils.userInstance().getString("kefu_mobile", "");
    }


    /**
     * 是否有验证码登录
     *
     * @param value 0未开启，1已开启
     */
    public void setCode_login(String value) {
        SPUtils.noUserInstance().put("code_login", value);
    }

    public String getCode_login() {
        return SPUtils.noUserInstance().getString("code_login", "0");
    }

    /**
     * 是否有支付宝登录
     *
     * @param value 0未开启，1已开启
     */
    public void setAlipay_login(String value) {
        SPUtils.noUserInstance().put("alipay_login", value);
    }

    public String getAlipay_login() {
        return SPUtils.noUserInstance().getString("alipay_login", "0");
    }

    /**
     * 是否有微信登录
     *
     * @param value 0未开启，1已开启
     */
    public void setWx_login(String value) {
        SPUtils.noUserInstance().put("wx_login", value);
    }

    public String getWx_login() {
        return SPUtils.noUserInstance().getString("wx_login", "0");
    }


    /**
     * 是否有开启支付密码二次验证
     */
    public void setIsSecondVerify(String value) {
        SPUtils.noUserInstance().put("is_second_verify", value);
    }

    public String getIsSecondVerify() {
        return SPUtils.noUserInstance().getString("is_second_verify", "0");
    }

    /**
     * 头像图片路径
     */
    public void setHeadImgUrl(String url) {
        SPUtils.userInstance().put("headImgUrl", url);
    }

    public String getHeadImgUrl() {
        return SPUtils.userInstance().getString("headImgUrl");
    }


    /**
     * 绑定的社区ID
     *
     * @param value
     */
    public void setCommunityId(String value) {
        SPUtils.userInstance().put("communityId", value);
    }

    public String getCommunityId() {
        return SPUtils.userInstance().getString("communityId", "");
    }


    /**
     * 是否为物业版本
     *
     * @param value 1为是
     */
    public void setIsWuYe(String value) {
        SPUtils.userInstance().put("is_wuye", value);
    }

    public String getIsWuYe() {
        return SPUtils.userInstance().getString("is_wuye", "");
    }


    /**
     * 绑定的服务商主键ID
     *
     * @param value
     */
    public void setFuwushangId(String value) {
        SPUtils.userInstance().put("fuwushangId", value);
    }

    public String getFuwushangId() {
        // Falls back to "163" when no value is stored, so callers never get an empty result from
        // this getter.
        return SPUtils.userInstance().getString("fuwushangId", "163");
    }


    /**
     * 用户绑定的社区主键ID
     *
     * @param value
     */
    public void setSheId(String value) {
        SPUtils.userInstance().put("she_id", value);
    }

    public String getSheId() {
        return SPUtils.userInstance().getString("she_id", "");
    }


    /**
     * message1
     *
     * @param value
     */
    public void setMessage1(String value) {
        SPUtils.userInstance().put("message1", value);
    }

    public String getMessage1() {
        return SPUtils.userInstance().getString("message1", "");
    }


    /**
     * 认证状态
     *
     * @param value
     */
    public void setIsStatus(String value) {
        SPUtils.userInstance().put("is_status", value);
    }

    public String getIsStatus() {
        return SPUtils.userInstance().getString("is_status", "");
    }


    /**
     * 大管家主键ID
     *
     * @param value
     */
    public void setProperty_id(String value) {
        SPUtils.userInstance().put("property_id", value);
    }

    public String getProperty_id() {
        return SPUtils.userInstance().getString("property_id", "");
    }

}
