/*
 * Declares Retrofit endpoints for the community, shequ and street lists, the user's rooms and
 * their members, adding and removing rooms, and property info. Each call returns an RxJava
 * Observable of a BaseListResult or BaseObjResult wrapper. Builder.getServer passes this interface
 * and the "Property/" segment to the HttpUtils singleton to get an implementation. Methods that
 * take a map send its entries as form fields, and the others send a bare POST.
 */
package com.callalia.yuandiyoupin.http.server;

import com.callalia.yuandiyoupin.base.httpbean.BaseListResult;
import com.callalia.yuandiyoupin.base.httpbean.BaseObjResult;
import com.callalia.yuandiyoupin.core.bean.IndustryBean;
import com.callalia.yuandiyoupin.core.bean.mine.EstateMemberBean;
import com.callalia.yuandiyoupin.core.bean.mine.MyEstateBean;
import com.callalia.yuandiyoupin.core.bean.mine.PropertyBean;
import com.callalia.yuandiyoupin.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PropertyServer {


    @POST("community_list")
    Observable<BaseListResult<IndustryBean>> communityList();

    @POST("shequ_list")
    Observable<BaseListResult<IndustryBean>> shequList();

    @POST("street_list")
    Observable<BaseListResult<IndustryBean>> streetList();

    /**
     * Posts to the same community_list endpoint as communityList(), but with form fields. Retrofit
     * throws if the map is null or holds a null key or value.
     */
    @FormUrlEncoded
    @POST("community_list")
    Observable<BaseListResult<IndustryBean>> communityList2(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("shequ_list")
    Observable<BaseListResult<IndustryBean>> shequList(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("add_user_room")
    Observable<BaseObjResult<Object>> addUserRoom(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("delete_user_room")
    Observable<BaseObjResult<Object>> deleteUserRoom(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("add_owner_room")
    Observable<BaseObjResult<Object>> addOwnerRoom(@FieldMap Map<String, String> params);


    //我的物业中心
    @FormUrlEncoded
    @POST("get_property")
    Observable<BaseObjResult<PropertyBean>> getProperty(@FieldMap Map<String, String> params);

    //我的房屋
    @POST("user_room_list")
    Observable<BaseListResult<MyEstateBean>> userRoomList();

    //房间成员列表
    @FormUrlEncoded
    @POST("get_room_user_all")
    Observable<BaseListResult<EstateMemberBean>> getRoomUserAll(@FieldMap Map<String, String> params);

    class Builder {
        public static PropertyServer getServer() {
            return HttpUtils.getInstance().getServer(PropertyServer.class, "Property/");
        }

    }
}
