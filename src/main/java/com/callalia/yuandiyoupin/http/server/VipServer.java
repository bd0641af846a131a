/*
 * Lists Vip goods, reads the detail of one goods item, lists privilege orders and loads
 * second-level spec entries for a first-level one. The service is built through
 * HttpUtils.getVipServer with the "Vip/" segment.
 */
package com.callalia.yuandiyoupin.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.vip.PrivilegeOrderListBean;
import com.callalia.yuandiyoupin.core.bean.vip.SpecByOneIdBean;
import com.callalia.yuandiyoupin.core.bean.vip.VipGoodsDetailBean;
import com.callalia.yuandiyoupin.core.bean.vip.VipGoodsListBean;
import com.callalia.yuandiyoupin.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * goods_list posts an empty body. The other three send their map as form fields and fail in
 * Retrofit on a null map or null entries. get_spec_by_one_id alone returns a list wrapper.
 */
public interface VipServer {


    //产品列表
    @POST("goods_list")
    Observable<BaseObjResult<VipGoodsListBean>> goods_list();

    //产品详情
    @FormUrlEncoded
    @POST("goods_detail")
    Observable<BaseObjResult<VipGoodsDetailBean>> goods_detail(@FieldMap Map<String, String> params);

    //权益订单记录
    @FormUrlEncoded
    @POST("order_list")
    Observable<BaseObjResult<PrivilegeOrderListBean>> order_list(@FieldMap Map<String, String> params);

    //获取规格二级信息
    @FormUrlEncoded
    @POST("get_spec_by_one_id")
    Observable<BaseListResult<SpecByOneIdBean>> get_spec_by_one_id(@FieldMap Map<String, String> params);

    class Builder {
        public static VipServer getServer() {
            return HttpUtils.getInstance().getVipServer(VipServer.class, "Vip/");
        }

    }
}
