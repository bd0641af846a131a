package com.callalia.yuandiyoupin.core.bean.life;

import com.callalia.yuandiyoupin.core.bean.home.HomeGoodsBean;

/**
 * A page of the life tab's goods: the same goods list as HomeGoodsBean (Severout/severGoodsList).
 */
public class LifeGoodsBean extends HomeGoodsBean {
}
