/*
 * Holds one page of cars, reached only through getList.
 */
package com.callalia.yuandiyoupin.core.bean.mine;

import java.util.List;

/**
 * A page of cars.
 */
public class MyCarBean {
    /**
     * Java leaves this null until the list is filled, so check it before iterating.
     */
    private List<MyCarListBean> list;

    public List<MyCarListBean> getList() {
        return list;
    }
}
