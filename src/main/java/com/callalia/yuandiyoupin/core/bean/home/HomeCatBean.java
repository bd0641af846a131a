package com.callalia.yuandiyoupin.core.bean.home;

/**
 * A goods category of the service provider.
 */
public class HomeCatBean {
    /**
     * Field names match the answer's keys.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
