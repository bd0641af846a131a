package com.callalia.yuandiyoupin.core.bean;

import java.util.List;

/**
 * A message centre page: the articles of a category (Articleout/articleList).
 */
public class MessageCenterBean {
    /**
     * Named after the answer's key; it stays null when the answer has no articles.
     */
    private List<ArticleBean> article;

    public List<ArticleBean> getArticle() {
        return article;
    }

    public static class ArticleBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
