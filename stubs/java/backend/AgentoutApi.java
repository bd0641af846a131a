/*
 * Backend stand-in (see BackendServer): Agentout/, the owners' vote of a compound: its candidates,
 * each marked whether this user voted for them (is_vote), and a user's vote for a candidate (one
 * each, while the compound's vote has not ended: is_status "1"). ownerCommitteeCheck answers two
 * screens by the key sent: by community_id the compound's owners' committee, by shequ_id the
 * community's sanitation team; each with its members and the address of its page (an article).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AgentoutApi {
    static void register(BackendServer server) {
        Store store = server.store;
        server.route("Agentout/ownerCommittee", request -> {
            Object userId = UseroutApi.user(store, request).get("id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> candidate : store.where("candidates", "community_id", request.require("community_id", "请先绑定房产"))) {
                Map<String, Object> row = new LinkedHashMap<>(candidate);
                row.put("is_vote", voted(store, userId, candidate.get("id")) ? 1 : 0);
                list.add(row);
            }
            Map<String, Object> committee = new LinkedHashMap<>();
            committee.put("list", list);
            return committee;
        });
        server.route("Agentout/vote", request -> {
            Object userId = UseroutApi.user(store, request).get("id");
            Map<String, Object> candidate = store.find("candidates", "id", request.get("committee_id"));
            if (candidate == null || !candidate.get("community_id").equals(request.get("community_id"))) throw new BackendServer.Fail("候选人不存在");
            if ("1".equals(store.find("communities", "id", candidate.get("community_id")).get("is_status"))) throw new BackendServer.Fail("投票已结束");
            if (voted(store, userId, candidate.get("id"))) throw new BackendServer.Fail("您已投过票");
            Map<String, Object> vote = new LinkedHashMap<>();
            vote.put("user_id", userId);
            vote.put("committee_id", candidate.get("id"));
            store.insert("votes", vote);
            return null;
        });
        server.route("Agentout/ownerCommitteeCheck", request -> {
            boolean team = !request.get("shequ_id").isEmpty();
            Map<String, Object> place = team ? store.find("shequs", "id", request.get("shequ_id"))
                    : store.find("communities", "id", request.get("community_id"));
            Object article = place == null ? null : place.get(team ? "hww_article" : "committee_article");
            if (article == null) throw new BackendServer.Fail(team ? "该社区暂无环卫维" : "该小区暂无业委会");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("article", "http://" + request.host + "/Api/Articleout/articleDetail.html?id=" + article);
            answer.put("list", team ? store.where("hww_members", "shequ_id", place.get("id"))
                    : store.where("committee_members", "community_id", place.get("id")));
            return answer;
        });
    }

    private static boolean voted(Store store, Object userId, Object candidateId) {
        for (Map<String, Object> vote : store.where("votes", "user_id", userId)) {
            if (vote.get("committee_id").equals(candidateId)) return true;
        }
        return false;
    }
}
