package com.callalia.yuandiyoupin.core.ui.home;

/**
 * A headline of the home; its text in the headline scroller is its title.
 */
public class NewsBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return title;
    }
}
