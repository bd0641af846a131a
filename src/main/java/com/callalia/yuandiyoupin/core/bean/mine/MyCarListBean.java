/*
 * Carries one car record: its plate, its region, its parking, its community and its review fields,
 * all as raw strings with getters only. No setter or constructor fills the fields, so values
 * arrive only by reflection, such as a JSON mapper, or by Java deserialization. Being
 * Serializable, a whole record can travel as one serialized object, for example an Intent extra.
 */
package com.callalia.yuandiyoupin.core.bean.mine;

import java.io.Serializable;

/**
 * A car, with its parking and review state.
 */
public class MyCarListBean implements Serializable {
    private String id;
    private String region_abbreviation_id;
    private String region_abbreviation_name;
    /**
     * Kept as text; nothing here checks its format.
     */
    private String car_num;
    private String parking_num;
    private String parking_type;
    private String parking_value;
    /**
     * Stored unparsed, so any date comparison needs parsing first.
     */
    private String end_time;
    private String community_id;
    private String community_name;
    private String note;
    /**
     * A string, not a boolean, so tests must compare its text.
     */
    private String is_check;
    private String check_name;

    public String getId() {
        return id;
    }

    public String getRegion_abbreviation_id() {
        return region_abbreviation_id;
    }

    public String getRegion_abbreviation_name() {
        return region_abbreviation_name;
    }

    public String getCar_num() {
        return car_num;
    }

    public String getParking_num() {
        return parking_num;
    }

    public String getParking_type() {
        return parking_type;
    }

    public String getParking_value() {
        return parking_value;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getNote() {
        return note;
    }

    public String getIs_check() {
        return is_check;
    }

    public String getCheck_name() {
        return check_name;
    }
}
