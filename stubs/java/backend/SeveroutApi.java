/*
 * Backend stand-in (see BackendServer): Severout/, the service provider's shop: its life page
 * (banners, goods categories, new goods) and its goods, found by keyword, list (hot_id 1: new
 * goods, 2: hot goods) and category, sorted by type and paged.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SeveroutApi {
    static final int PAGE_SIZE = 6;

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("Severout/severIndex", request -> {
            String severId = request.get("sever_id");
            List<Map<String, Object>> newGoods = store.where("goods", "is_new", "1");
            newGoods.removeIf(row -> !severId.equals(row.get("sever_id")));
            newGoods.sort(order("3"));
            Map<String, Object> index = new LinkedHashMap<>();
            index.put("banner", fields(store.where("life_banners", "sever_id", severId), "ad_id", "title", "photo", "module", "link"));
            index.put("category", fields(store.where("goods_cats", "sever_id", severId), "id", "name", "img"));
            index.put("newList", fields(newGoods.subList(0, Math.min(4, newGoods.size())), "goods_id", "goods_name", "goods_thumb"));
            return index;
        });
        server.route("Severout/severGoodsList", request -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : store.where("goods", "sever_id", request.get("sever_id"))) {
                if (!String.valueOf(row.get("goods_name")).contains(request.get("keyword"))) continue;
                if (request.get("hot_id").equals("1") && !"1".equals(row.get("is_new"))) continue;
                if (request.get("hot_id").equals("2") && !"1".equals(row.get("is_hot"))) continue;
                if (!request.get("cat_id").isEmpty() && !request.get("cat_id").equals(row.get("cat_id"))) continue;
                found.add(row);
            }
            found.sort(order(request.get("type")));
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", fields(Store.page(found, request.get("page"), PAGE_SIZE), "goods_id", "goods_name", "goods_price", "goods_thumb"));
            return page;
        });
        server.route("Severout/severGoodsCat", request -> fields(store.where("goods_cats", "sever_id", request.get("sever_id")), "id", "name"));
    }

    /** type 1: best sellers first, 2: cheapest first, 3: newest first, else as listed. */
    private static Comparator<Map<String, Object>> order(String type) {
        switch (type) {
            case "1":
                return Comparator.comparing((Map<String, Object> row) -> Integer.parseInt(String.valueOf(row.get("sales")))).reversed();
            case "2":
                return Comparator.comparing(row -> Double.parseDouble(String.valueOf(row.get("goods_price"))));
            case "3":
                return Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("add_time"))).reversed();
            default:
                return (a, b) -> 0;
        }
    }

    /** The rows with only the given fields, as the app's beans read them. */
    static List<Map<String, Object>> fields(List<Map<String, Object>> rows, String... names) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (String name : names) copy.put(name, row.get(name));
            out.add(copy);
        }
        return out;
    }
}
