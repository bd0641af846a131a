/*
 * Serializable holder for one advertisement entry of HomeIndexBean.ad1, keeping id, title, photo,
 * module, mod_id, position, api_url and link as strings with plain getters and setters. Nothing is
 * checked or converted, and every field stays null until its setter runs.
 */
package com.callalia.yuandiyoupin.core.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; changing fields or
 * public methods makes copies serialized earlier fail to deserialize.
 */
public class AdBean implements Serializable {
    private String ad_id;

    private String title;
    private String photo;
    private String module;
    private String mod_id;
    private String position;
    private String api_url;
    private String link;

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getMod_id() {
        return mod_id;
    }

    public void setMod_id(String mod_id) {
        this.mod_id = mod_id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getApi_url() {
        return api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
