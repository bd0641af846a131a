/*
 * Holds the logged-in user's profile, a few role flags, a community id and three nested records,
 * filled by reflection with Gson annotations. is_wuye and shequ_id are ints, so a missing value
 * reads as 0. The other flags are strings compared as text. The nested classes are static, so each
 * can be built without an outer instance.
 */
package com.callalia.yuandiyoupin.core.bean.mine;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The user's profile and roles, with the user's communities.
 */
public class UserInfoBean {
    private String id;
    private String nickname;
    private String phone;
    private String headimgurl;
    /**
     * A string flag; compare it as text.
     */
    private String is_status;
    /**
     * A primitive int, so when no value is set it reads 0, the same as an explicit 0.
     */
    private int is_wuye;
    private String is_committee;
    private String is_hww;
    /**
     * As an int this defaults to 0 when absent; callers that need the id as text must convert it.
     */
    private int shequ_id;
    private String wy_phone;
    /**
     * Null when no value was set.
     */
    private CommunityAppBean community_app;
    private PropertyCompanyBean property_company;
    /**
     * Null until filled, so check before iterating.
     */
    private List<ListBean> list;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getIs_status() {
        return is_status;
    }

    public int getIs_wuye() {
        return is_wuye;
    }

    public String getIs_committee() {
        return is_committee;
    }

    public String getIs_hww() {
        return is_hww;
    }

    public int getShequ_id() {
        return shequ_id;
    }

    public String getWy_phone() {
        return wy_phone;
    }

    public CommunityAppBean getCommunity_app() {
        return community_app;
    }

    public PropertyCompanyBean getProperty_company() {
        return property_company;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Holds the name and pack_age of the community app.
     */
    public static class CommunityAppBean {
        private String name;
        private String pack_age;

        public String getName() {
            return name;
        }

        public String getPack_age() {
            return pack_age;
        }
    }

    public static class PropertyCompanyBean {
        @SerializedName("id")
        private String idX;
        private String name;
        private String star;

        public String getIdX() {
            return idX;
        }

        public String getName() {
            return name;
        }

        public String getStar() {
            return star;
        }
    }

    /**
     * One id and name pair from the user's list.
     */
    public static class ListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
