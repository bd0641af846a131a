/*
 * Backend stand-in (see BackendServer): Userout/index, the user's profile and roles for a compound
 * (the one asked for, else the user's first): whether the compound has an owners' committee, its
 * vote has ended (is_status "1") or it has its own app, and whether its community (shequ) has a
 * sanitation team; Userout/get_user_real, the user's real-name record.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class UseroutApi {
    static void register(BackendServer server) {
        Store store = server.store;
        server.route("Userout/index", request -> {
            Map<String, Object> user = user(store, request);
            List<Map<String, Object>> communities = PropertyApi.userCommunities(store, request.userId());
            Map<String, Object> community = store.find("communities", "id", request.get("community_id"));
            if (community == null && !communities.isEmpty()) community = communities.get(0);
            Map<String, Object> info = new LinkedHashMap<>(user);
            info.remove("password");
            info.put("list", communities);
            info.put("is_wuye", Integer.parseInt(String.valueOf(user.getOrDefault("is_wuye", "0"))));
            info.put("shequ_id", community == null ? 0 : Integer.parseInt(String.valueOf(community.get("shequ_id"))));
            Map<String, Object> company = community == null ? null : store.find("property_companies", "id", community.get("property_id"));
            info.put("property_company", company);
            info.put("wy_phone", company == null ? "" : company.get("contacts_phone"));
            Map<String, Object> shequ = community == null ? null : store.find("shequs", "id", community.get("shequ_id"));
            info.put("is_committee", community != null && community.containsKey("committee_article") ? "1" : "0");
            info.put("is_hww", shequ != null && shequ.containsKey("hww_article") ? "1" : "0");
            info.put("is_status", community == null ? "0" : community.getOrDefault("is_status", "0"));
            info.put("community_app", community == null ? null : community.get("community_app"));
            return info;
        });
        server.route("Userout/get_user_real", request -> {
            Map<String, Object> real = store.find("user_reals", "user_id", user(store, request).get("id"));
            if (real == null) throw new BackendServer.Fail("未实名认证");
            return real;
        });
    }

    /** The user the request comes from; fails when nobody is logged in. */
    static Map<String, Object> user(Store store, Request request) {
        Map<String, Object> user = store.find("users", "id", request.userId());
        if (user == null) throw new BackendServer.Fail("请先登录");
        return user;
    }
}
