/*
 * Backend stand-in (see BackendServer): Repair/, the residents' repair reports and their handling
 * by the property staff (status 0 待处理 → 1 处理中 → 2 已完成, with a reply).
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RepairApi {
    private static final String[] STATUS_NAMES = {"待处理", "处理中", "已完成"};

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("Repair/get_repair_category", request -> store.table("repair_categories"));
        server.route("Repair/add_repair", request -> {
            Map<String, Object> user = UseroutApi.user(store, request);
            Map<String, Object> category = store.find("repair_categories", "id", request.require("repair_category_id", "请选择报修类型"));
            Map<String, Object> community = store.find("communities", "id", request.require("community_id", "请选择小区"));
            if (category == null || community == null) throw new BackendServer.Fail("报修类型或小区不存在");
            Map<String, Object> row = new HashMap<>();
            row.put("user_id", user.get("id"));
            row.put("community_id", community.get("id"));
            row.put("community_name", community.get("name"));
            row.put("repair_category_id", category.get("id"));
            row.put("repair_category_name", category.get("name"));
            row.put("repair_category_icon", category.get("icon"));
            row.put("name", request.require("name", "请输入姓名"));
            row.put("phone", request.require("phone", "请输入联系电话"));
            row.put("house_number", request.require("house_number", "请输入门牌号"));
            row.put("info", request.require("info", "请描述报修内容"));
            row.put("images", request.get("images"));
            row.put("reply", "");
            row.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            setStatus(row, "0");
            store.insert("repairs", row);
            return null;
        });
        // the lists show "status" as it comes, so it carries the status's name here
        server.route("Repair/repair_list", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : Store.page(rows(store, "repairs", request, "info"), request.get("page"), 10)) {
                Map<String, Object> item = pick(row, "id", "repair_category_icon", "repair_category_name", "info", "add_time");
                item.put("status", row.get("status_name"));
                list.add(item);
            }
            return list;
        });
        server.route("Repair/repair_detail", request -> {
            Map<String, Object> row = found(store, "repairs", request);
            Map<String, Object> detail = pick(row, "repair_category_name", "status", "status_name", "info", "reply");
            detail.put("add_time", time(row));
            detail.put("images", images(row));
            return detail;
        });
        server.route("Repair/check_repair", request -> check(found(store, "repairs", request), request));
    }

    /**
     * The rows of a list: of the compound (community_id), else of the community (shequ_id), else the
     * user's own; of the type and status asked (status -1: all), with the text searched in field.
     */
    static List<Map<String, Object>> rows(Store store, String table, Request request, String field) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String[] filter = !request.get("community_id").isEmpty() ? new String[]{"community_id", request.get("community_id")}
                : !request.get("shequ_id").isEmpty() ? new String[]{"shequ_id", request.get("shequ_id")}
                : new String[]{"user_id", request.userId()};
        String status = request.get("status");
        for (Map<String, Object> row : store.where(table, filter[0], filter[1])) {
            if (!request.get("type").isEmpty() && !request.get("type").equals(row.get("type"))) continue;
            if (!status.isEmpty() && !status.equals("-1") && !status.equals(row.get("status"))) continue;
            if (!String.valueOf(row.get(field)).contains(request.get("content"))) continue;
            rows.add(0, row);
        }
        return rows;
    }

    static Map<String, Object> found(Store store, String table, Request request) {
        Map<String, Object> row = store.find(table, "id", request.get("id"));
        if (row == null) throw new BackendServer.Fail("记录不存在");
        return row;
    }

    static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String field : fields) item.put(field, row.get(field));
        return item;
    }

    /** The staff's step: the status asked (if any) and the reply. */
    static Object check(Map<String, Object> row, Request request) {
        if (!request.get("status").isEmpty()) setStatus(row, request.get("status"));
        row.put("reply", request.get("reply"));
        return null;
    }

    static void setStatus(Map<String, Object> row, String status) {
        row.put("status", status);
        row.put("status_name", STATUS_NAMES[Integer.parseInt(status)]);
    }

    /** The add time as a date and time, e.g. 2024-01-01 12:00. */
    static String time(Map<String, Object> row) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(String.valueOf(row.get("add_time"))) * 1000));
    }

    /** The "|"-joined picture urls as a list. */
    static List<String> images(Map<String, Object> row) {
        String images = String.valueOf(row.get("images"));
        return images.isEmpty() ? new ArrayList<>() : Arrays.asList(images.split("\\|"));
    }
}
