/*
 * Holds one article of the home list as read from JSON. Every field, including the click count and
 * the top flag, stays a string.
 */
package com.callalia.yuandiyoupin.core.bean.home;

/**
 * An article of the home list.
 */
public class HomeBean {
    private String id;
    private String title;
    private String thumb;
    private String click_count;
    /**
     * The top flag is kept as the server's raw string.
     */
    private String is_top;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getClick_count() {
        return click_count;
    }

    public String getIs_top() {
        return is_top;
    }
}
