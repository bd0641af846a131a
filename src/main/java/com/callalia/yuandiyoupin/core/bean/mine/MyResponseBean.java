/*
 * Holds one list row of a feedback: its id, its text, its status name and the time added.
 * MyComplaintBean inherits these four fields unchanged.
 */
package com.callalia.yuandiyoupin.core.bean.mine;

/**
 * A feedback, complaint or suggestion in a list.
 */
public class MyResponseBean {
    private String id;
    private String content;
    private String status_name;
    private String add_time;

    /**
     * The id to ask for the detail record with.
     */
    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getAdd_time() {
        return add_time;
    }
}
