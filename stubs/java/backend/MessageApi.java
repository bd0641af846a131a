/*
 * Backend stand-in (see BackendServer): Messagein/ and Messageout/, the residents' feedback
 * (type 1), complaints (2) and suggestions (3) about their compound, and the staff's handling of
 * them (status 0 待处理 → 1 处理中 → 2 已完成, with a reply).
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MessageApi {
    static void register(BackendServer server) {
        Store store = server.store;
        server.route("Messagein/addComplaintsAndSugge", request -> {
            Map<String, Object> user = UseroutApi.user(store, request);
            Map<String, Object> community = store.find("communities", "id", request.require("community_id", "请选择小区"));
            if (community == null) throw new BackendServer.Fail("小区不存在");
            Map<String, Object> row = new HashMap<>();
            row.put("user_id", user.get("id"));
            row.put("type", request.require("type", "类型错误"));
            row.put("community_id", community.get("id"));
            row.put("community_name", community.get("name"));
            row.put("shequ_id", community.get("shequ_id"));
            row.put("content", request.require("content", "请输入内容"));
            row.put("images", request.get("images"));
            row.put("reply", "");
            row.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            RepairApi.setStatus(row, "0");
            store.insert("complaints", row);
            return null;
        });
        server.route("Messagein/checkComplaints", request -> RepairApi.check(RepairApi.found(store, "complaints", request), request));
        server.route("Messageout/complaintsAndSuggeLists", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : Store.page(RepairApi.rows(store, "complaints", request, "content"), request.get("page"), 10)) {
                Map<String, Object> item = RepairApi.pick(row, "id", "content", "status_name");
                item.put("add_time", RepairApi.time(row));
                list.add(item);
            }
            return list;
        });
        server.route("Messageout/complaintsAndSuggeDetail", request -> {
            Map<String, Object> row = RepairApi.found(store, "complaints", request);
            Map<String, Object> detail = RepairApi.pick(row, "content", "community_name", "status", "status_name", "add_time", "reply");
            detail.put("images", RepairApi.images(row));
            return detail;
        });
    }
}
