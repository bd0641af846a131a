package com.callalia.yuandiyoupin.core.bean.home;

import java.io.Serializable;

/**
 * An icon of the home or of all features (type, jump_id), or a community of the user (she_id).
 */
public class CatelistBean implements Serializable {
    /**
     * Every value is kept as the string sent. Serializable, so an icon or community can travel in
     * an Intent or Bundle.
     */
    private String id;
    private String name;
    private String type;
    private String jump_id;
    private String icon;
    private String icon_type_id;
    private String she_id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getJump_id() {
        return jump_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_type_id() {
        return icon_type_id;
    }

    public String getShe_id() {
        return she_id;
    }
}
