package com.callalia.yuandiyoupin.core.ui.home;

/**
 * A headline of the home.
 */
public class NewsBean {
    private String id;

    public String getId() {
        return id;
    }
}
