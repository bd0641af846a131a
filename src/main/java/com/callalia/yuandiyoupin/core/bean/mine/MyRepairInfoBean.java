/*
 * Holds one repair report in full: its category, its status as a code and as a display name, the
 * time, the attached images, the text and the reply. Getters only; values arrive by reflection.
 */
package com.callalia.yuandiyoupin.core.bean.mine;

import java.util.List;

/**
 * A repair report's detail.
 */
public class MyRepairInfoBean {
    private String repair_category_name;
    private String status;
    private String status_name;
    private String add_time;
    /**
     * Stays null when no list was set, so check before iterating.
     */
    private List<String> images;
    private String info;
    /**
     * May be null while nothing has been set.
     */
    private String reply;

    public String getRepair_category_name() {
        return repair_category_name;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public List<String> getImages() {
        return images;
    }

    public String getInfo() {
        return info;
    }

    public String getReply() {
        return reply;
    }
}
