/*
 * Holds one spec of VIP goods: its id, a label string and two prices, all kept as text.
 */
package com.callalia.yuandiyoupin.core.bean.vip;

/**
 * A time spec of VIP goods with its prices.
 */
public class SpecByOneIdBean {
    private String id;
    private String spec_id_two_str;
    /**
     * Prices are strings; parse before doing arithmetic, e.g. "9.90" becomes 9.90.
     */
    private String sell_price;
    private String face_price;

    public String getId() {
        return id;
    }

    public String getSpec_id_two_str() {
        return spec_id_two_str;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getFace_price() {
        return face_price;
    }
}
