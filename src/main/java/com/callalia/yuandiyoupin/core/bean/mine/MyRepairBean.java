/*
 * Holds one row of a repair list: the category's name and icon, a status, the report text and the
 * time it was added. Every field is a string with a getter only.
 */
package com.callalia.yuandiyoupin.core.bean.mine;

/**
 * A repair report in a list.
 */
public class MyRepairBean {
    private String id;
    private String repair_category_icon;
    private String repair_category_name;
    /**
     * Compared as text; no status values are fixed here.
     */
    private String status;
    private String info;
    /**
     * Kept as the raw string received, with no parsing.
     */
    private String add_time;

    public String getId() {
        return id;
    }

    public String getRepair_category_icon() {
        return repair_category_icon;
    }

    public String getRepair_category_name() {
        return repair_category_name;
    }

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getAdd_time() {
        return add_time;
    }
}
