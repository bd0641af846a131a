/*
 * Backend stand-in (see BackendServer): Property/, streets, their communities (shequ) and the
 * compounds in them; the property company's contact.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PropertyApi {
    static void register(BackendServer server) {
        Store store = server.store;
        server.route("Property/street_list", request -> store.table("streets"));
        server.route("Property/shequ_list", request -> store.where("shequs", "street_id", request.get("street_id")));
        // with a shequ_id: the compounds of that community; without: the user's compounds
        server.route("Property/community_list", request -> request.get("shequ_id").isEmpty()
                ? userCommunities(store, request.userId())
                : store.where("communities", "shequ_id", request.get("shequ_id")));
        server.route("Property/get_property", request -> {
            Map<String, Object> company = store.find("property_companies", "id", request.get("property_id"));
            if (company == null) throw new BackendServer.Fail("未找到物业信息");
            return company;
        });
    }

    /** The compounds where the user has a room that the property has reviewed (is_check 1). */
    static List<Map<String, Object>> userCommunities(Store store, String userId) {
        List<Map<String, Object>> communities = new ArrayList<>();
        for (Map<String, Object> room : store.where("rooms", "user_id", userId)) {
            Map<String, Object> community = store.find("communities", "id", room.get("community_id"));
            if ("1".equals(room.get("is_check")) && !communities.contains(community)) communities.add(community);
        }
        return communities;
    }
}
