/*
 * Covers the repair and complaint flow: loading categories, submitting, listing records, reading
 * one record's detail and confirming it. All calls are posted under the "Repair/" segment through
 * HttpUtils. The category call posts an empty body. The others send their map entries as form
 * fields, and Retrofit rejects a null map or null entries.
 */
package com.callalia.yuandiyoupin.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.mine.MyRepairBean;
import com.callalia.yuandiyoupin.core.bean.mine.MyRepairInfoBean;
import com.callalia.yuandiyoupin.core.bean.mine.RepairBean;
import com.callalia.yuandiyoupin.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RepairServer {

    //获取报修和投诉分类
    @POST("get_repair_category")
    Observable<BaseListResult<RepairBean>> getRepairCategory();

    //提交报修/投诉
    @FormUrlEncoded
    @POST("add_repair")
    Observable<BaseObjResult<Object>> addRepair(@FieldMap Map<String, String> params);


    //报修记录
    @FormUrlEncoded
    @POST("repair_list")
    Observable<BaseListResult<MyRepairBean>> repairList(@FieldMap Map<String, String> params);


    //报修详情
    @FormUrlEncoded
    @POST("repair_detail")
    Observable<BaseObjResult<MyRepairInfoBean>> repairDetail(@FieldMap Map<String, String> params);


    //确认报修
    @FormUrlEncoded
    @POST("check_repair")
    Observable<BaseObjResult<Object>> checkTepair(@FieldMap Map<String, String> params);


    /**
     * Returns a service from the HttpUtils singleton for the "Repair/" path segment; callers reach
     * every endpoint in this interface through it.
     */
    class Builder {
        public static RepairServer getServer() {
            return HttpUtils.getInstance().getServer(RepairServer.class, "Repair/");
        }

    }
}
