package server;

import static server.StubServer.blank;
import static server.StubServer.fail;
import static server.StubServer.now;
import static server.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the app's REST server (not available here): field-work clock-ins, their list by
 * period and person, and the users a user may see (themselves and their subordinates).
 */
final class OutworkApi {

    private OutworkApi() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("GET outwork/outworkSearchInfo", r -> ok(TaskApi.searchInfo(store, "outwork")));
        server.route("GET user/getUserListByUserId", r -> {
            List<JSONObject> people = new ArrayList<>();
            for (String id : TaskApi.team(store, r.q("userId"))) {
                people.add(TaskApi.pick(store.get("user", id), "id", "name"));
            }
            return people.isEmpty() ? fail(104102011, "no such user") : ok(people);
        });
        server.route("POST outwork/list", r -> {
            JSONObject c = TaskApi.cond(r.json());
            Set<String> team = TaskApi.team(store, c.getString("currentUserId"));
            List<JSONObject> rows = TaskApi.filter(store.all("outwork"), o -> TaskApi.same(c, o, "companyId")
                    && TaskApi.same(c, o, "userId") && (blank(c.getString("currentUserId")) || team.contains(o.getString("userId")))
                    && TaskApi.inPeriod(o.getString("outworkDate"), c.getString("outworkDate"))
                    && TaskApi.between(o.getString("outworkDate"), c.getString("outworkDateStart"), c.getString("outworkDateEnd")));
            return ok(TaskApi.page(r.json(), rows, o -> {
                JSONObject v = TaskApi.pick(o, "id", "companyId", "userId", "createUserId", "address", "outworkDate",
                        "createTime", "imageUrlList");
                v.put("userName", TaskApi.name(store, "user", o.getString("userId")));
                return v;
            }));
        });
        server.route("POST outwork/create", r -> {
            JSONObject b = r.json();
            if (store.get("user", b.getString("userId")) == null) {
                return fail(104117001, "no such user");
            }
            if (blank(b.getString("address"))) {
                return fail(104117002, "location required");
            }
            JSONObject o = new JSONObject(true);
            o.put("companyId", b.getString("companyId"));
            o.put("userId", b.getString("userId"));
            o.put("address", b.getString("address").trim());
            o.put("outworkDate", blank(b.getString("outworkDate")) ? now().substring(0, 10) : b.getString("outworkDate"));
            o.put("imageUrlList", b.getJSONArray("imageUrlList") == null ? new JSONArray() : b.getJSONArray("imageUrlList"));
            o.put("createUserId", blank(b.getString("createUserId")) ? b.getString("userId") : b.getString("createUserId"));
            o.put("createTime", now());
            o.put("updateTime", o.getString("createTime"));
            return ok(store.insert("outwork", o).getString("id"));
        });
    }
}
