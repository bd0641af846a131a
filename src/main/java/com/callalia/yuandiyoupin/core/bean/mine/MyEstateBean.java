/*
 * Holds one entry of the user's house list. It has the member fields of EstateMemberBean plus
 * room, floor, building, community, street and check details, all as strings with plain accessors.
 * Like EstateMemberBean it is Serializable with no declared serialVersionUID, so changing the
 * field set changes the default one and breaks reading forms serialized earlier. It carries no
 * logic: whatever codes such as is_check or is_del mean is decided by the code that reads them.
 */
package com.callalia.yuandiyoupin.core.bean.mine;

import java.io.Serializable;

/**
 * 我的房屋列表数据
 */
public class MyEstateBean implements Serializable {

    private String id;
    private String room_id;
    private String user_phone;
    private String homeowner_relationship;
    private String room_own;
    private String add_time;
    /**
     * Here up_time is a String, while EstateMemberBean types it as Object, so code shared by the
     * two classes cannot assume one type for it.
     */
    private String up_time;
    private String user_id;
    private String is_del;
    private String community_id;
    /**
     * room_code, floor_code, building_code and unity are separate strings, and nothing here joins
     * them, so any combined address text has to be built by the caller.
     */
    private String room_code;
    private String floor_code;
    private String building_code;
    private String unity;
    /**
     * is_check and check_name are independent fields that nothing here keeps consistent, so a
     * reader must not assume one implies the other.
     */
    private String is_check;
    /**
     * Names and ids sit side by side for community, street and shequ (community_name/community_id,
     * street_name/street_id, shequ_name/shequ_id). Each setter updates only its own field, so
     * changing an id does not refresh the matching name.
     */
    private String community_name;
    private String check_name;
    private String info;
    private String street_name;
    private String shequ_name;
    private String street_id;
    private String shequ_id;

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

    public String getUp_time() {
        return up_time;
    }

    public void setUp_time(String up_time) {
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

    public String getRoom_code() {
        return room_code;
    }

    public void setRoom_code(String room_code) {
        this.room_code = room_code;
    }

    public String getFloor_code() {
        return floor_code;
    }

    public void setFloor_code(String floor_code) {
        this.floor_code = floor_code;
    }

    public String getBuilding_code() {
        return building_code;
    }

    public void setBuilding_code(String building_code) {
        this.building_code = building_code;
    }

    public String getUnity() {
        return unity;
    }

    public void setUnity(String unity) {
        this.unity = unity;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getCheck_name() {
        return check_name;
    }

    public void setCheck_name(String check_name) {
        this.check_name = check_name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getStreet_name() {
        return street_name;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public String getShequ_name() {
        return shequ_name;
    }

    public void setShequ_name(String shequ_name) {
        this.shequ_name = shequ_name;
    }

    public String getStreet_id() {
        return street_id;
    }

    public void setStreet_id(String street_id) {
        this.street_id = street_id;
    }

    public String getShequ_id() {
        return shequ_id;
    }

    public void setShequ_id(String shequ_id) {
        this.shequ_id = shequ_id;
    }
}
