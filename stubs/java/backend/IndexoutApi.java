/*
 * Backend stand-in (see BackendServer): Indexout/, the home. mall: the user's compounds (the one
 * asked for first), the home's banners, its icons, the hot headlines (the news read most) and the
 * newest consult articles (category 20); indexArticle: a category's articles, pinned first, then
 * the newest, paged.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class IndexoutApi {
    static final int PAGE_SIZE = 4;

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("Indexout/mall", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> community : PropertyApi.userCommunities(store, request.userId())) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", community.get("id"));
                row.put("name", community.get("name"));
                row.put("she_id", community.get("shequ_id"));
                list.add(community.get("id").equals(request.get("community_id")) ? 0 : list.size(), row);
            }
            Map<String, Object> asked = store.find("communities", "id", request.get("community_id"));
            Map<String, Object> index = new LinkedHashMap<>();
            index.put("list", list);
            index.put("community_name", asked == null ? "" : asked.get("name"));
            index.put("ad1", store.table("home_ads"));
            index.put("icon", store.where("icons", "is_index", "1"));
            index.put("article1", ArticleoutApi.hot(store));
            index.put("article2", SeveroutApi.fields(newest(store.where("articles", "cat_id", "20")).subList(0, 2), "id", "title", "thumb"));
            return index;
        });
        server.route("Indexout/indexArticle", request -> {
            List<Map<String, Object>> rows = request.get("cat_id").isEmpty() ? new ArrayList<>(store.table("articles"))
                    : store.where("articles", "cat_id", request.get("cat_id"));
            return SeveroutApi.fields(Store.page(newest(rows), request.get("page"), PAGE_SIZE), "id", "title", "thumb", "click_count", "is_top");
        });
    }

    /** Pinned first, then the newest. */
    static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("is_top")))
                .thenComparing(row -> String.valueOf(row.get("time"))).reversed());
        return rows;
    }
}
