/*
 * Backend stand-in (see BackendServer): Allfun/, the feature icons: all of them, and each user's
 * recently used ones (most recent first, each icon once, icon_type_id = the icon's id).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AllfunApi {
    static void register(BackendServer server) {
        Store store = server.store;
        server.route("Allfun/getAllIcon", request -> store.table("icons"));
        server.route("Allfun/addIconHistory", request -> {
            Object userId = UseroutApi.user(store, request).get("id");
            Map<String, Object> icon = store.find("icons", "id", request.get("icon_type_id"));
            if (icon == null) throw new BackendServer.Fail("功能不存在");
            store.table("icon_history").removeIf(row -> row.get("user_id").equals(userId) && row.get("icon_type_id").equals(icon.get("id")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", userId);
            row.put("icon_type_id", icon.get("id"));
            store.insert("icon_history", row);
            return null;
        });
        server.route("Allfun/iconHistoryList", request -> {
            List<Map<String, Object>> recent = new ArrayList<>();
            for (Map<String, Object> used : store.where("icon_history", "user_id", UseroutApi.user(store, request).get("id"))) {
                Map<String, Object> row = new LinkedHashMap<>(store.find("icons", "id", used.get("icon_type_id")));
                row.put("id", used.get("id"));
                row.put("icon_type_id", used.get("icon_type_id"));
                recent.add(0, row);
            }
            return recent;
        });
    }
}
