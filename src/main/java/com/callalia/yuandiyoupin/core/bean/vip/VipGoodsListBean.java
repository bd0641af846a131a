package com.callalia.yuandiyoupin.core.bean.vip;

import java.util.List;

/**
 * The VIP shop: ad picture, new and hot goods, and goods by category.
 */
public class VipGoodsListBean {
    /**
     * A single picture reference, not a list.
     */
    private String ad;
    private List<ListNewBean> list_new;
    private List<ListHotBean> list_hot;
    /**
     * Each category carries its own type_name and list. Any of these lists is null if its key is
     * missing.
     */
    private List<ListCateBean> list_cate;

    public String getAd() {
        return ad;
    }

    public List<ListNewBean> getList_new() {
        return list_new;
    }

    public List<ListHotBean> getList_hot() {
        return list_hot;
    }

    public List<ListCateBean> getList_cate() {
        return list_cate;
    }

    /**
     * ListHotBean and ListCateBean.ListBean extend this class without fields of their own. A field
     * added here therefore appears in all three lists.
     */
    public static class ListNewBean {
        private String id;
        private String goods_name;
        private String min_discount_str;
        private String thumbnail;

        public String getId() {
            return id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getMin_discount_str() {
            return min_discount_str;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }

    /** Hot goods, shown as the new ones are. */
    public static class ListHotBean extends ListNewBean {
    }

    public static class ListCateBean {
        private String type_name;
        private List<ListBean> list;

        public String getType_name() {
            return type_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** Goods of the category, shown as the new ones are. */
        public static class ListBean extends ListNewBean {
        }
    }
}
