package com.callalia.yuandiyoupin.core.bean;

import java.io.Serializable;

/**
 * A picked item of a list: a street, community, compound, province abbreviation and the like.
 */
public class IndustryBean implements Serializable {
    /**
     * Serializable, so a picked item can travel in an Intent or Bundle. Field names are the
     * answer's keys.
     */
    private String id;
    private String name;
    private String she_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShe_id() {
        return she_id;
    }

    public void setShe_id(String she_id) {
        this.she_id = she_id;
    }
}
