/*
 * Backend stand-in (see BackendServer): Articleout/ news. Each news article has a place on the
 * news page ("position": 0 the top row, 1 the gallery, 2 the list); the hot list is the news
 * read most. articleList: a category's articles for the user's compound (admin_id; an article
 * without one is for all), pinned first, then the newest, paged, with the pictures of its pinned
 * ones as the banner.
 */
package backend;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class ArticleoutApi {
    static final int PAGE_SIZE = 5;

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("Articleout/newsList", request -> {
            Map<String, Object> news = new LinkedHashMap<>();
            news.put("position", newsPage(store, "0", request.get("page")));
            news.put("position1", newsPage(store, "1", request.get("page")));
            news.put("position2", newsPage(store, "2", request.get("page")));
            return news;
        });
        server.route("Articleout/hotNewsList", request -> hot(store));
        server.route("Articleout/articleList", request -> {
            List<Map<String, Object>> rows = store.where("articles", "cat_id", request.get("cat_id"));
            rows.removeIf(row -> row.get("admin_id") != null && !row.get("admin_id").equals(request.get("admin_id")));
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("article", SeveroutApi.fields(Store.page(IndexoutApi.newest(rows), request.get("page"), PAGE_SIZE), "id", "title", "thumb", "time"));
            list.put("banner", rows.stream().filter(row -> "1".equals(row.get("is_top")) && !"".equals(row.get("thumb")))
                    .map(row -> row.get("thumb")).collect(Collectors.toList()));
            return list;
        });
    }

    /** The news read most. */
    static List<Map<String, Object>> hot(Store store) {
        List<Map<String, Object>> news = store.table("articles");
        news = news.stream().filter(row -> row.get("position") != null)
                .sorted(Comparator.comparing((Map<String, Object> row) -> Integer.parseInt(String.valueOf(row.get("click_count")))).reversed())
                .limit(5).collect(Collectors.toList());
        return SeveroutApi.fields(news, "id", "title");
    }

    /** A page of the news in the place: pinned ones first, then the newest. */
    private static List<Map<String, Object>> newsPage(Store store, String position, String page) {
        List<Map<String, Object>> rows = store.where("articles", "position", position);
        rows.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("is_top")))
                .thenComparing(row -> String.valueOf(row.get("time"))).reversed());
        return SeveroutApi.fields(Store.page(rows, page, PAGE_SIZE), "id", "title", "thumb", "cat_id", "cat_name", "click_count", "is_top", "time");
    }
}
