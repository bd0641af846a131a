/*
 * articleList and messageList POST to the same "articleList" path with form fields and differ only
 * in the bean the answer is read into: BulletinBean or MessageCenterBean. Use the one that matches
 * the screen. hotNewsList sends no fields and gets a list.
 */
package com.callalia.yuandiyoupin.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.MessageCenterBean;
import com.callalia.yuandiyoupin.core.bean.home.BulletinBean;
import com.callalia.yuandiyoupin.core.bean.question.QuestionBean;
import com.callalia.yuandiyoupin.core.bean.question.QuestionNewBean;
import com.callalia.yuandiyoupin.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Article endpoints under "Articleout/".
 */
public interface ArticleoutServer {
    //分类文章
    @FormUrlEncoded
    @POST("articleList")
    Observable<BaseObjResult<BulletinBean>> articleList(@FieldMap Map<String, String> params);

    //分类文章, read as a message centre page
    @FormUrlEncoded
    @POST("articleList")
    Observable<BaseObjResult<MessageCenterBean>> messageList(@FieldMap Map<String, String> params);

    //资讯
    @FormUrlEncoded
    @POST("newsList")
    Observable<BaseObjResult<QuestionBean>> newsList(@FieldMap Map<String, String> params);

    //热门资讯
    @POST("hotNewsList")
    Observable<BaseListResult<QuestionNewBean>> hotNewsList();

    /**
     * Asks HttpUtils for this interface's implementation, with "Articleout/" joined to the base
     * url, so "articleList" resolves under it.
     */
    class Builder {
        public static ArticleoutServer getServer() {
            return HttpUtils.getInstance().getServer(ArticleoutServer.class, "Articleout/");
        }
    }
}
