/*
 * Holds one page of articles in three lists, position, position1 and position2. All three share
 * the nested PositionBean record, so one item type serves every section.
 */
package com.callalia.yuandiyoupin.core.bean.question;

import java.util.List;

/**
 * A page of the articles tab: the top row, the gallery and the list.
 */
public class QuestionBean {
    /**
     * Each list stays null when absent, so check before iterating.
     */
    private List<PositionBean> position;
    private List<PositionBean> position1;
    private List<PositionBean> position2;

    public List<PositionBean> getPosition() {
        return position;
    }

    public List<PositionBean> getPosition1() {
        return position1;
    }

    public List<PositionBean> getPosition2() {
        return position2;
    }

    /**
     * One article entry: id, title, category name, thumbnail, click count and top flag, all as
     * strings.
     */
    public static class PositionBean {
        private String id;
        private String title;
        private String cat_name;
        private String thumb;
        /**
         * A string, so parse it before doing arithmetic.
         */
        private String click_count;
        /**
         * A text flag; compare it as text.
         */
        private String is_top;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getClick_count() {
            return click_count;
        }

        public String getIs_top() {
            return is_top;
        }
    }
}
