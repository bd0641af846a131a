/*
 * Holds one hot article's id and title; HotSpotActivity appends the id to the detail page URL.
 */
package com.callalia.yuandiyoupin.core.bean.question;

/**
 * A hot article.
 */
public class QuestionNewBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
