/*
 * mall sends its map as form fields. indexArticle sends exactly two fields, page and cat_id. For
 * example, page 2 and cat_id "5" are posted as page=2&cat_id=5, and the answer is a list of
 * HomeBean.
 */
package com.callalia.yuandiyoupin.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.home.HomeBean;
import com.callalia.yuandiyoupin.core.bean.home.HomeIndexBean;
import com.callalia.yuandiyoupin.http.HttpUtils;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Home endpoints under "Indexout/".
 */
public interface IndexoutServer {
    //首页
    @FormUrlEncoded
    @POST("mall")
    Observable<BaseObjResult<HomeIndexBean>> mall(@FieldMap Map<String, String> params);

    //首页文章
    @FormUrlEncoded
    @POST("indexArticle")
    Observable<BaseListResult<HomeBean>> indexArticle(@Field("page") int page, @Field("cat_id") String cat_id);

    /**
     * Asks HttpUtils for this interface's implementation, with "Indexout/" joined to the base url.
     */
    class Builder {
        public static IndexoutServer getServer() {
            return HttpUtils.getInstance().getServer(IndexoutServer.class, "Indexout/");
        }
    }
}
