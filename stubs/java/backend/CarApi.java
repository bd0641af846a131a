/*
 * Backend stand-in (see BackendServer): Carin/ and Carout/, the users' cars. A car added or
 * changed waits for the property's review (is_check "0"; "1" approved, "2" rejected), which the
 * property staff give through Carin/checkCar.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CarApi {
    private static final String[] PARKING_TYPES = {"", "租赁", "自有"};
    private static final String[] CHECK_NAMES = {"待审核", "已通过", "已拒绝"};

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("Carout/getSort", request -> store.table("provinces"));
        // the user's own cars; with community_id (the staff's screens) that compound's cars
        server.route("Carout/carList", request -> {
            String communityId = request.get("community_id");
            List<Map<String, Object>> cars = communityId.isEmpty()
                    ? store.where("cars", "user_id", UseroutApi.user(store, request).get("id"))
                    : store.where("cars", "community_id", communityId);
            String isCheck = request.get("is_check");
            String content = request.get("content");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> car : cars) {
                String plate = car.get("region_abbreviation_name") + String.valueOf(car.get("car_num"));
                if ((isCheck.isEmpty() || isCheck.equals(car.get("is_check")))
                        && (plate.contains(content) || String.valueOf(car.get("parking_num")).contains(content))) {
                    found.add(car);
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", Store.page(found, request.get("page"), 10));
            return page;
        });
        // a new car (no id), or the user's car changed: waiting for review either way
        server.route("Carin/addCar", request -> {
            Map<String, Object> user = UseroutApi.user(store, request);
            Map<String, Object> car = request.get("id").isEmpty() ? new LinkedHashMap<>() : ownCar(store, request.get("id"), user);
            Map<String, Object> province = store.find("provinces", "id", request.require("region_abbreviation_id", "请选择车牌省份"));
            if (province == null) throw new BackendServer.Fail("请选择车牌省份");
            String type = request.require("parking_type", "请选择车位类型");
            if (!type.equals("1") && !type.equals("2")) throw new BackendServer.Fail("请选择车位类型");
            Map<String, Object> community = store.find("communities", "id", request.require("community_id", "请选择小区"));
            if (!PropertyApi.userCommunities(store, (String) user.get("id")).contains(community)) {
                throw new BackendServer.Fail("请先绑定该小区的房产");
            }
            car.put("user_id", user.get("id"));
            car.put("region_abbreviation_id", province.get("id"));
            car.put("region_abbreviation_name", province.get("name"));
            car.put("car_num", request.require("car_num", "请输入车牌号"));
            car.put("parking_num", request.require("parking_num", "请输入车位号"));
            car.put("parking_type", type);
            car.put("parking_value", PARKING_TYPES[Integer.parseInt(type)]);
            car.put("end_time", type.equals("1") ? request.require("end_time", "请选择到期时间") : "");
            car.put("community_id", community.get("id"));
            car.put("community_name", community.get("name"));
            car.put("note", request.get("note"));
            car.put("is_check", "0");
            car.put("check_name", CHECK_NAMES[0]);
            if (!car.containsKey("id")) store.insert("cars", car);
            return null;
        });
        server.route("Carin/deleteCar", request -> {
            store.table("cars").remove(ownCar(store, request.get("id"), UseroutApi.user(store, request)));
            return null;
        });
        // the property staff of the car's compound (is_wuye: the compound's id) approve ("1") or reject ("2") it
        server.route("Carin/checkCar", request -> {
            Map<String, Object> car = store.find("cars", "id", request.get("id"));
            if (car == null) throw new BackendServer.Fail("车辆不存在");
            if (!car.get("community_id").equals(UseroutApi.user(store, request).get("is_wuye"))) throw new BackendServer.Fail("没有审核权限");
            String isCheck = request.get("is_check");
            if (!isCheck.equals("1") && !isCheck.equals("2")) throw new BackendServer.Fail("审核状态不正确");
            car.put("is_check", isCheck);
            car.put("check_name", CHECK_NAMES[Integer.parseInt(isCheck)]);
            return null;
        });
    }

    /** The user's car with the id; fails for a car that is not the user's. */
    static Map<String, Object> ownCar(Store store, String id, Map<String, Object> user) {
        Map<String, Object> car = store.find("cars", "id", id);
        if (car == null || !user.get("id").equals(car.get("user_id"))) throw new BackendServer.Fail("车辆不存在");
        return car;
    }
}
