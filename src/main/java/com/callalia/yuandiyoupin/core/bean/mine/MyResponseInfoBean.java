/*
 * Holds the detail of a feedback: the text, the community, the status as a code and as a name, the
 * time, the images and the reply.
 */
package com.callalia.yuandiyoupin.core.bean.mine;

import java.util.List;

/**
 * A feedback's, complaint's or suggestion's detail.
 */
public class MyResponseInfoBean {
    private String content;
    private String community_name;
    private String status;
    private String status_name;
    private String add_time;
    /**
     * Java leaves this null until it is filled, so check before iterating.
     */
    private List<String> images;
    /**
     * May be null while nothing has been set.
     */
    private String reply;

    public String getContent() {
        return content;
    }

    public String getCommunity_name() {
        return community_name;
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

    public String getReply() {
        return reply;
    }
}
