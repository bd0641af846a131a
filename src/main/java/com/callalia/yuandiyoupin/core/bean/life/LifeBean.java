/*
 * Holds the life page as read from JSON in one answer: banner ads, categories and newly listed
 * goods.
 */
package com.callalia.yuandiyoupin.core.bean.life;

import com.callalia.yuandiyoupin.core.bean.AdBean;
import java.util.List;

/**
 * The life page: banner, categories and new goods.
 */
public class LifeBean {
    /**
     * The banner reuses the shared AdBean type.
     */
    private List<AdBean> banner;
    private List<CategoryBean> category;
    /**
     * The field name newList matches the JSON key.
     */
    private List<NewListBean> newList;

    public List<AdBean> getBanner() {
        return banner;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public List<NewListBean> getNewList() {
        return newList;
    }

    public static class CategoryBean {
        private String id;
        private String name;
        /**
         * img is the category's picture string.
         */
        private String img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * New goods carry no price, only an id, a name and a thumbnail.
     */
    public static class NewListBean {
        private String goods_id;
        private String goods_name;
        private String goods_thumb;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }
    }
}
