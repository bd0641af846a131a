/*
 * Holds one repair category: an id, a name and two icon strings, icon and icon1, each returned as
 * is.
 */
package com.callalia.yuandiyoupin.core.bean.mine;

/**
 * A repair category.
 */
public class RepairBean {
    private String id;
    private String name;
    private String icon;
    private String icon1;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon1() {
        return icon1;
    }
}
