/*
 * Holds one page of goods, read from JSON. Each entry keeps its id, name, price and thumbnail as
 * strings.
 */
package com.callalia.yuandiyoupin.core.bean.home;

import java.util.List;

/**
 * A page of goods.
 */
public class HomeGoodsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String goods_id;
        private String goods_name;
        /**
         * The price stays text here, so any sum needs parsing.
         */
        private String goods_price;
        private String goods_thumb;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }
    }
}
