package com.callalia.yuandiyoupin.core.bean.mine;

/**
 * An entry of the smart query.
 */
public class SmartQueryBean {
    private String name;
    /**
     * The icon comes as text from the response, not as a resource id.
     */
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
