package com.callalia.yuandiyoupin.core.bean;

/**
 * A message centre page.
 */
public class MessageCenterBean {

    public static class ArticleBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
