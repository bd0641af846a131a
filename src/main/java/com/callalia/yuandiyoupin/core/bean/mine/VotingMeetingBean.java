/*
 * Holds the vote's candidates as a list of id, name, avatar and is_vote.
 */
package com.callalia.yuandiyoupin.core.bean.mine;

import java.util.List;

/**
 * The candidates of the owners' committee vote.
 */
public class VotingMeetingBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String headimgurl;
        /**
         * A primitive int, so a missing value reads 0, the same as an explicit 0.
         */
        private int is_vote;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getIs_vote() {
            return is_vote;
        }
    }
}
