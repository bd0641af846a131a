/*
 * Serves the service home page, goods categories and goods lists. Three methods post to the same
 * severGoodsList endpoint but parse the reply as either LifeGoodsBean or HomeGoodsBean, so the
 * caller picks the method that matches the bean it needs. The service is built through
 * HttpUtils.getSNServer with the "Severout/" segment.
 */
package com.callalia.yuandiyoupin.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.home.HomeCatBean;
import com.callalia.yuandiyoupin.core.bean.home.HomeGoodsBean;
import com.callalia.yuandiyoupin.core.bean.life.LifeBean;
import com.callalia.yuandiyoupin.core.bean.life.LifeGoodsBean;
import com.callalia.yuandiyoupin.http.HttpUtils;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SeveroutServer {

    //服务主页
    @FormUrlEncoded
    @POST("severIndex")
    Observable<BaseObjResult<LifeBean>> severIndex(@FieldMap Map<String, String> params);

    //生活服务
    @FormUrlEncoded
    @POST("severGoodsList")
    Observable<BaseObjResult<LifeGoodsBean>> lifeSeverGoodsList(@FieldMap Map<String, String> params);

    //服务商品列表
    @FormUrlEncoded
    @POST("severGoodsList")
    Observable<BaseObjResult<HomeGoodsBean>> severGoodsList(@Field("sever_id") String sever_id, @Field("cat_id") String cat_id, @Field("page") int page);

    /**
     * Uses the same endpoint and result type as the three-field overload, which sends page as its
     * decimal text, but this form takes any set of form fields. A null map or null entry makes
     * Retrofit throw.
     */
    @FormUrlEncoded
    @POST("severGoodsList")
    Observable<BaseObjResult<HomeGoodsBean>> severGoodsList(@FieldMap Map<String, String> params);

    //服务商品分类
    @FormUrlEncoded
    @POST("severGoodsCat")
    Observable<BaseListResult<HomeCatBean>> severGoodsCat(@Field("sever_id") String sever_id);


    class Builder {
        public static SeveroutServer getServer() {
            return HttpUtils.getInstance().getSNServer(SeveroutServer.class, "Severout/");
        }

    }
}
