/*
 * Serializable result of a payment request, holding a notice, a string ali_url and a nested
 * WxPayResult under wx_url.
 */
package com.callalia.yuandiyoupin.core.bean;

import java.io.Serializable;

public class AliPayResult implements Serializable {
    private String notice;
    private String ali_url;
    /**
     * Serializing this object also serializes wx_url, so WxPayResult must be Serializable whenever
     * this field is non-null.
     */
    private WxPayResult wx_url;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getAli_url() {
        return ali_url;
    }

    public void setAli_url(String ali_url) {
        this.ali_url = ali_url;
    }

    public WxPayResult getWx_url() {
        return wx_url;
    }

    public void setWx_url(WxPayResult wx_url) {
        this.wx_url = wx_url;
    }
}
