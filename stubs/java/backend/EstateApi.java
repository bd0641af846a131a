/*
 * Backend stand-in (see BackendServer): Property/, the user's rooms and their members. A bound room
 * waits for the property's review (is_check "0"; "1" reviewed, "2" rejected with the reason in
 * info), which happens outside the app; members are kept in room_users.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class EstateApi {
    static void register(BackendServer server) {
        Store store = server.store;
        // a new room (no id), or the user's rejected one sent again: under review either way
        server.route("Property/add_user_room", request -> {
            Map<String, Object> user = UseroutApi.user(store, request);
            Map<String, Object> room = request.get("id").isEmpty() ? new LinkedHashMap<>() : ownRoom(store, request.get("id"), user);
            Map<String, Object> street = store.find("streets", "id", request.require("street_id", "请选择所属街道"));
            Map<String, Object> shequ = store.find("shequs", "id", request.require("shequ_id", "请选择所属社区"));
            Map<String, Object> community = store.find("communities", "id", request.require("community_id", "请选择所属小区"));
            if (street == null || shequ == null || community == null || !street.get("id").equals(shequ.get("street_id"))
                    || !shequ.get("id").equals(community.get("shequ_id"))) {
                throw new BackendServer.Fail("所选街道、社区和小区不符");
            }
            room.put("user_id", user.get("id"));
            room.put("street_id", street.get("id"));
            room.put("street_name", street.get("name"));
            room.put("shequ_id", shequ.get("id"));
            room.put("shequ_name", shequ.get("name"));
            room.put("community_id", community.get("id"));
            room.put("community_name", community.get("name"));
            room.put("building_code", request.require("building_code", "请输入楼栋号"));
            room.put("unity", request.require("unity", "请输入单元号"));
            room.put("floor_code", request.require("floor_code", "请输入楼层号"));
            room.put("room_code", request.require("room_code", "请输入房间号"));
            room.put("room_own", request.require("owner", "请输入业主姓名"));
            room.put("user_phone", request.require("owner_phone", "请输入联系电话"));
            room.put("homeowner_relationship", "业主");
            room.put("is_check", "0");
            room.put("check_name", "审核中");
            room.put("info", "");
            room.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            if (!room.containsKey("id")) store.insert("rooms", room);
            return null;
        });
        server.route("Property/user_room_list", request -> {
            List<Map<String, Object>> rooms = new ArrayList<>();
            for (Map<String, Object> room : store.where("rooms", "user_id", UseroutApi.user(store, request).get("id"))) {
                Map<String, Object> row = new LinkedHashMap<>(room);
                row.put("room_id", room.get("id"));
                rooms.add(row);
            }
            return rooms;
        });
        server.route("Property/add_owner_room", request -> {
            Map<String, Object> room = ownRoom(store, request.get("room_id"), UseroutApi.user(store, request));
            if (!"1".equals(room.get("is_check"))) throw new BackendServer.Fail("房产审核通过后才能添加成员");
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("room_id", room.get("id"));
            member.put("community_id", room.get("community_id"));
            member.put("room_own", request.require("room_own", "请输入成员姓名"));
            member.put("user_phone", request.require("user_phone", "请输入成员电话"));
            member.put("homeowner_relationship", request.require("homeowner_relationship", "请输入与业主关系"));
            member.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            return store.insert("room_users", member);
        });
        // the owner first, then the members added
        server.route("Property/get_room_user_all", request -> {
            Map<String, Object> room = ownRoom(store, request.get("room_id"), UseroutApi.user(store, request));
            List<Map<String, Object>> users = new ArrayList<>();
            Map<String, Object> owner = new LinkedHashMap<>();
            for (String field : new String[]{"id", "user_id", "room_own", "user_phone", "homeowner_relationship", "community_id"}) {
                owner.put(field, room.get(field));
            }
            owner.put("room_id", room.get("id"));
            users.add(owner);
            for (Map<String, Object> member : store.where("room_users", "room_id", room.get("id"))) users.add(new LinkedHashMap<>(member));
            for (Map<String, Object> row : users) {
                Map<String, Object> user = store.find("users", "phone", row.get("user_phone"));
                row.put("headimgurl", user == null ? "" : user.get("headimgurl"));
            }
            return users;
        });
    }

    /** The user's room with the id; fails for a room that is not the user's. */
    static Map<String, Object> ownRoom(Store store, String id, Map<String, Object> user) {
        Map<String, Object> room = store.find("rooms", "id", id);
        if (room == null || !user.get("id").equals(room.get("user_id"))) throw new BackendServer.Fail("房产不存在");
        return room;
    }
}
