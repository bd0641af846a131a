/*
 * Serializable bag of switches and contact values, all kept as strings with plain getters and
 * setters; no field is parsed, defaulted or checked, so each stays null until it is set. Callers
 * read the flag-like fields (is_alipay, is_wx_pay, is_ye_pay, code_login and similar) by comparing
 * their string values, because none of them is typed boolean here.
 */
package com.callalia.yuandiyoupin.core.bean;

import java.io.Serializable;

public class PuboutBean implements Serializable {
    /**
     * The three is_*_pay fields are separate, so any mix of payment methods can be on at once; the
     * class does not require at least one of them to be enabled.
     */
    private String is_alipay;
    private String is_wx_pay;
    private String is_ye_pay;
    private String is_second_verify;
    private String gxsl;
    private String code_status; //短信验证码状态
    private String name_verify; //是否支持实名认证
    private String qq;
    /**
     * Kept as a string, not a number, so leading zeros and separators in the hotline pass through
     * unchanged.
     */
    private String kefu_mobile; //客服热线电话
    /**
     * The three login switches are independent of each other and of the payment switches above, so
     * enabling a login method does not enable the matching payment method.
     */
    private String code_login; //是否开启手机登录
    private String alipay_login; //是否开启支付宝登录
    private String wx_login; //是否开启微信登录
    /**
     * shuangniu_tel, mid, fuwushang_id, banquan and message1 are passed through as received; this
     * class gives them no meaning of its own.
     */
    private String shuangniu_tel;
    private String mid;
    private String fuwushang_id;
    private String banquan;
    private String message1;

    public String getIs_alipay() {
        return is_alipay;
    }

    public void setIs_alipay(String is_alipay) {
        this.is_alipay = is_alipay;
    }

    public String getIs_wx_pay() {
        return is_wx_pay;
    }

    public void setIs_wx_pay(String is_wx_pay) {
        this.is_wx_pay = is_wx_pay;
    }

    public String getIs_ye_pay() {
        return is_ye_pay;
    }

    public void setIs_ye_pay(String is_ye_pay) {
        this.is_ye_pay = is_ye_pay;
    }

    public String getIs_second_verify() {
        return is_second_verify;
    }

    public void setIs_second_verify(String is_second_verify) {
        this.is_second_verify = is_second_verify;
    }

    public String getGxsl() {
        return gxsl;
    }

    public void setGxsl(String gxsl) {
        this.gxsl = gxsl;
    }

    public String getCode_status() {
        return code_status;
    }

    public void setCode_status(String code_status) {
        this.code_status = code_status;
    }

    public String getName_verify() {
        return name_verify;
    }

    public void setName_verify(String name_verify) {
        this.name_verify = name_verify;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getKefu_mobile() {
        return kefu_mobile;
    }

    public void setKefu_mobile(String kefu_mobile) {
        this.kefu_mobile = kefu_mobile;
    }

    public String getCode_login() {
        return code_login;
    }

    public void setCode_login(String code_login) {
        this.code_login = code_login;
    }

    public String getAlipay_login() {
        return alipay_login;
    }

    public void setAlipay_login(String alipay_login) {
        this.alipay_login = alipay_login;
    }

    public String getWx_login() {
        return wx_login;
    }

    public void setWx_login(String wx_login) {
        this.wx_login = wx_login;
    }

    public String getShuangniu_tel() {
        return shuangniu_tel;
    }

    public void setShuangniu_tel(String shuangniu_tel) {
        this.shuangniu_tel = shuangniu_tel;
    }


    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getFuwushang_id() {
        return fuwushang_id;
    }

    public void setFuwushang_id(String fuwushang_id) {
        this.fuwushang_id = fuwushang_id;
    }

    public String getBanquan() {
        return banquan;
    }

    public void setBanquan(String banquan) {
        this.banquan = banquan;
    }

    public String getMessage1() {
        return message1;
    }

    public void setMessage1(String message1) {
        this.message1 = message1;
    }
}
