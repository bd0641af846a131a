package com.callalia.yuandiyoupin.core.bean.home;

/**
 * A tag of the property affairs.
 */
public class TagBean {
    private String name;

    /**
     * Built from just a name.
     */
    public TagBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
