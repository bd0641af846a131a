package com.callalia.yuandiyoupin.core.bean.logo;

/**
 * The user who logged in; wxtype tells how a WeChat login goes on (2: a phone is to be bound).
 */
public class LoginResultBean {
    private String id;
    private String phone;
    private String headimgurl;
    /**
     * Kept as a String like every field here, so compare it with the text "2", not with a number.
     */
    private String wxtype;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getWxtype() {
        return wxtype;
    }
}
