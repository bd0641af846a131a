/*
 * Holds one page of a category's articles, read from JSON, with the banner pictures as plain
 * strings. Every field has a getter only.
 */
package com.callalia.yuandiyoupin.core.bean.home;

import java.util.List;

/**
 * A page of articles of a category, with its banner pictures.
 */
public class BulletinBean {
    private List<ArticleBean> article;
    /**
     * Each banner entry is a bare string.
     */
    private List<String> banner;

    public List<ArticleBean> getArticle() {
        return article;
    }

    public List<String> getBanner() {
        return banner;
    }

    public static class ArticleBean {
        private String id;
        private String title;
        private String time;
        /**
         * thumb is a picture string for the article's thumbnail.
         */
        private String thumb;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
