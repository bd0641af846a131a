/*
 * Holds a real-name record: the name, the phone, the id number and two id image strings, with
 * getters only.
 */
package com.callalia.yuandiyoupin.core.bean.mine;

/**
 * The user's real-name check.
 */
public class UserRealBean {
    private String id;
    private String real_name;
    private String phone;
    private String id_no;
    /**
     * id_img1 and id_img2 are two separate images, each kept as a string.
     */
    private String id_img1;
    private String id_img2;

    public String getId() {
        return id;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getId_no() {
        return id_no;
    }

    public String getId_img1() {
        return id_img1;
    }

    public String getId_img2() {
        return id_img2;
    }
}
