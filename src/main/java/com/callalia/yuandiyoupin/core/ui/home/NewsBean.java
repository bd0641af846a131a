package com.callalia.yuandiyoupin.core.ui.home;

import java.io.Serializable;

/**
 * A headline of the home; its text in the headline scroller is its title.
 */
public class NewsBean implements Serializable {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    /**
     * The headline scroller shows this text, so it must stay the title.
     */
    @Override
    public String toString() {
        return title;
    }
}
