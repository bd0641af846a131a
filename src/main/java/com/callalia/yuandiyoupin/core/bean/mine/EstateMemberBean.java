/*
 * Holds one room member record as plain fields, each with a getter and setter, with no checks or
 * derived values; the class comment calls it house member data. It implements Serializable, so
 * whole instances can go through Java serialization. No serialVersionUID is declared, so adding,
 * removing or retyping a field changes the default one, and forms serialized earlier can then no
 * longer be read.
 */
package com.callalia.yuandiyoupin.core.bean.mine;

import java.io.Serializable;

/**
 * 房屋成员数据
 */
public class EstateMemberBean implements Serializable {

    private String id;
    private String room_id;
    private String user_phone;
    private String homeowner_relationship;
    private String room_own;
    private String add_time;
    /**
     * up_time is typed Object, unlike add_time here and up_time in MyEstateBean, so readers must
     * check for null and its runtime type before treating it as text.
     */
    private Object up_time;
    private String user_id;
    /**
     * is_del is kept as a string, so a flag check has to compare text rather than test a boolean.
     */
    private String is_del;
    private String community_id;
    private String headimgurl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getHomeowner_relationship() {
        return homeowner_relationship;
    }

    public void setHomeowner_relationship(String homeowner_relationship) {
        this.homeowner_relationship = homeowner_relationship;
    }

    public String getRoom_own() {
        return room_own;
    }

    public void setRoom_own(String room_own) {
        this.room_own = room_own;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public Object getUp_time() {
        return up_time;
    }

    public void setUp_time(Object up_time) {
        this.up_time = up_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
