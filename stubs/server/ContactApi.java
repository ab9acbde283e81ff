package server;

import static server.StubServer.blank;
import static server.StubServer.fail;
import static server.StubServer.now;
import static server.StubServer.ok;
import static server.TaskApi.cond;
import static server.TaskApi.pick;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the app's REST server (not available here): the address book. Contact persons are
 * customer contacts (dataSource KH, with customerId) or business partners (WB); the organisation
 * group ZZ lists the company's users as colleagues, grouped by department.
 */
final class ContactApi {

    static final String[] FIELDS = {"companyId", "customerId", "name", "callName", "phone", "wechat", "qq",
            "email", "hobby", "sex", "birthday", "remark", "department", "post", "head", "relateUserId"};

    private ContactApi() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("POST contactPerson/list", r -> {
            JSONObject body = r.json();
            JSONObject c = cond(body);
            List<JSONObject> rows = new ArrayList<>();
            String ds = c.getString("dataSource");
            String name = c.getString("name");
            if (blank(c.getString("customerId")) && (blank(ds) || "ZZ".equals(ds))) {
                for (JSONObject u : colleagues(store, c.getString("companyId"), c.getString("departmentId"))) {
                    JSONObject row = pick(u, "id", "name", "phone", "head");
                    row.put("dataSource", "ZZ");
                    rows.add(row);
                }
            }
            if (!"ZZ".equals(ds)) {
                for (JSONObject p : contacts(store, c)) {
                    if (blank(ds) || ds.equals(source(p))) {
                        JSONObject row = pick(p, "id", "name", "phone", "head");
                        row.put("dataSource", source(p));
                        row.put("isFirstContactPerson", first(store, p));
                        rows.add(row);
                    }
                }
            }
            rows.removeIf(row -> !blank(name) && !(TaskApi.contains(row.getString("name"), name) || TaskApi.contains(row.getString("phone"), name)));
            rows.sort(Comparator.comparing((JSONObject row) -> String.valueOf(row.getString("name")).toLowerCase()));
            int size = blank(body.getString("fetchSize")) ? Math.max(1, rows.size()) : body.getIntValue("fetchSize");
            int from = Math.min(rows.size(), (Math.max(1, body.getIntValue("pageIndex")) - 1) * size);
            JSONObject page = new JSONObject(true);
            page.put("totalElements", rows.size());
            page.put("content", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
            return ok(page);
        });
        server.route("POST contactPerson/contactPersonCount", r -> {
            JSONObject c = cond(r.json());
            String ds = c.getString("dataSource");
            String companyId = c.getString("companyId");
            List<JSONObject> groups = new ArrayList<>();
            if (blank(ds)) {
                JSONObject company = store.get("company", companyId);
                groups.add(group(company == null ? "Colleagues" : company.getString("name"), "ZZ", null,
                        colleagues(store, companyId, null).size()));
                List<JSONObject> all = contacts(store, c);
                all.removeIf(p -> !"KH".equals(source(p)));
                groups.add(group("Customer contacts", "KH", null, all.size()));
                all = contacts(store, c);
                all.removeIf(p -> !"WB".equals(source(p)));
                groups.add(group("Business partners", "WB", null, all.size()));
            } else if ("ZZ".equals(ds)) {
                String parent = c.getString("departmentId");
                for (JSONObject d : store.where("department", "companyId", companyId)) {
                    String p = d.getString("parentId");
                    boolean root = blank(p) || store.get("department", p) == null;
                    if (blank(parent) ? root : parent.equals(p)) {
                        groups.add(group(d.getString("name"), "ZZ", d.getString("id"),
                                colleagues(store, companyId, d.getString("id")).size()));
                    }
                }
            }
            return ok(groups);
        });
        server.route("GET contactPerson/listSuperAdmin", r -> {
            List<JSONObject> admins = new ArrayList<>();
            for (JSONObject u : store.where("user", "companyId", r.q("companyId"))) {
                if (blank(u.getString("superiorId"))) {
                    JSONObject row = pick(u, "id", "name");
                    row.put("userTypeName", "Super administrator");
                    admins.add(row);
                }
            }
            return ok(admins);
        });
        server.route("GET contactPerson/listByCustomerId", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : store.where("contactPerson", "customerId", r.q("customerId"))) {
                list.add(view(store, p));
            }
            list.sort(Comparator.comparing((JSONObject p) -> !"1".equals(p.getString("isFirstContactPerson"))));
            return ok(list);
        });
        server.route("GET contactPerson/{id}", r -> {
            JSONObject p = store.get("contactPerson", r.p("id"));
            return p == null ? fail(104111001, "No such contact") : ok(view(store, p));
        });
        server.route("DELETE contactPerson/{id}", r -> {
            JSONObject p = store.get("contactPerson", r.p("id"));
            if (p == null) {
                return store.get("user", r.p("id")) != null ? fail(104111002, "Colleagues cannot be deleted")
                        : fail(104111001, "No such contact");
            }
            String firstFlag = first(store, p);
            store.all("contactPerson").remove(p);
            List<JSONObject> rest = blank(p.getString("customerId")) ? new ArrayList<>()
                    : store.where("contactPerson", "customerId", p.getString("customerId"));
            if ("1".equals(firstFlag) && !rest.isEmpty()) {
                rest.get(0).put("isFirstContactPerson", "1");
            }
            return ok("");
        });
        server.route("POST contactPerson/create", r -> {
            JSONObject body = r.json();
            if (blank(body.getString("name"))) {
                return fail(104111003, "Please enter the contact name");
            }
            String customerId = body.getString("customerId");
            JSONObject customer = blank(customerId) ? null : store.get("customer", customerId);
            if (!blank(customerId) && customer == null) {
                return fail(104111004, "No such customer");
            }
            JSONObject p = new JSONObject(true);
            copy(body, p);
            if (blank(p.getString("companyId")) && customer != null) {
                p.put("companyId", customer.getString("companyId"));
            }
            p.put("dataSource", customer == null ? "WB" : "KH");
            p.put("isFirstContactPerson", customer != null
                    && store.where("contactPerson", "customerId", customerId).isEmpty() ? "1" : "0");
            String user = firstNonBlank(body.getString("createUserId"), body.getString("updateUserId"), body.getString("relateUserId"));
            p.put("createUserId", user);
            p.put("createTime", now());
            p.put("updateTime", p.getString("createTime"));
            return ok(store.insert("contactPerson", p).getString("id"));
        });
        server.route("PUT contactPerson/update", r -> {
            JSONObject body = r.json();
            JSONObject p = store.get("contactPerson", body.getString("id"));
            if (p == null) {
                return fail(104111001, "No such contact");
            }
            if (blank(body.getString("name"))) {
                return fail(104111003, "Please enter the contact name");
            }
            if (!blank(body.getString("customerId")) && store.get("customer", body.getString("customerId")) == null) {
                return fail(104111004, "No such customer");
            }
            copy(body, p);
            p.put("updateUserId", body.getString("updateUserId"));
            p.put("updateTime", now());
            return ok(p.getString("id"));
        });
    }

    /** KH when the contact belongs to a customer, else WB (a business partner). */
    static String source(JSONObject p) {
        return blank(p.getString("customerId")) ? "WB" : "KH";
    }

    /** "1" for the customer's first contact person: the one marked so, else the earliest. */
    static String first(Store store, JSONObject p) {
        if (blank(p.getString("customerId"))) {
            return "0";
        }
        List<JSONObject> all = store.where("contactPerson", "customerId", p.getString("customerId"));
        JSONObject marked = null;
        for (JSONObject o : all) {
            marked = marked == null && "1".equals(o.getString("isFirstContactPerson")) ? o : marked;
        }
        return p == (marked == null ? all.get(0) : marked) ? "1" : "0";
    }

    /** The contact as ContactPersonDTO reads it. */
    static JSONObject view(Store store, JSONObject p) {
        JSONObject v = pick(p, "id");
        for (String key : FIELDS) {
            v.put(key, p.get(key));
        }
        v.put("isFirstContactPerson", first(store, p));
        v.put("createUserId", p.getString("createUserId"));
        v.put("updateUserId", p.getString("updateUserId"));
        return v;
    }

    /** The contact persons the condition's current user may see (all of a given customer). */
    private static List<JSONObject> contacts(Store store, JSONObject c) {
        String userId = c.getString("currentUserId");
        Set<String> team = TaskApi.team(store, userId);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : store.all("contactPerson")) {
            JSONObject customer = blank(p.getString("customerId")) ? null : store.get("customer", p.getString("customerId"));
            boolean visible = blank(userId) || (customer == null
                    ? team.contains(p.getString("createUserId")) || team.contains(p.getString("relateUserId"))
                    : BusinessApi.customerVisible(customer, userId, team));
            if (visible && (blank(c.getString("companyId")) || c.getString("companyId").equals(p.getString("companyId")))
                    && (blank(c.getString("customerId")) || c.getString("customerId").equals(p.getString("customerId")))
                    && (customer != null || blank(p.getString("customerId")))) {
                list.add(p);
            }
        }
        return list;
    }

    /** The company's users, within the department and its sub-departments when one is given. */
    private static List<JSONObject> colleagues(Store store, String companyId, String departmentId) {
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject u : store.where("user", "companyId", companyId)) {
            String d = u.getString("departmentId");
            boolean inside = blank(departmentId);
            for (int i = 0; !inside && d != null && i < 20; i++) {
                inside = d.equals(departmentId);
                JSONObject dep = store.get("department", d);
                d = dep == null ? null : dep.getString("parentId");
            }
            if (inside) {
                users.add(u);
            }
        }
        return users;
    }

    private static JSONObject group(String name, String dataSource, String departmentId, int total) {
        JSONObject g = new JSONObject(true);
        g.put("name", name);
        g.put("total", String.valueOf(total));
        g.put("dataSource", dataSource);
        g.put("dataSourceUrl", null);
        g.put("departmentId", departmentId);
        return g;
    }

    private static void copy(JSONObject from, JSONObject to) {
        for (String key : FIELDS) {
            if (from.get(key) != null) {
                to.put(key, from.get(key));
            }
        }
    }

    static String firstNonBlank(String... values) {
        for (String v : values) {
            if (!blank(v)) {
                return v;
            }
        }
        return null;
    }
}
