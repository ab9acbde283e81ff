package server;

import static server.StubServer.blank;
import static server.StubServer.fail;
import static server.StubServer.now;
import static server.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for the app's REST server (not available here): tasks, their filter and their follow-up
 * records; also the list helpers (paging, a user's team, periods, names, filter definitions) that the
 * order and outwork handlers share.
 */
final class TaskApi {

    private static final String[] TASK_KEYS = {"id", "companyId", "customerId", "description", "location", "endTime",
            "isAuto", "status", "createUserId", "updateUserId", "trackingFrequencyName"};
    private static final String[] RECORD_KEYS = {"id", "type", "refId", "companyId", "customerId", "contactPersonId",
            "content", "address", "nextContactTime", "remindType", "nextRemindTime", "createUserId", "createTime",
            "imageUrlList", "audioUrlList"};

    private TaskApi() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("GET task/taskSearchInfo", r -> ok(searchInfo(store, "task")));
        server.route("POST task/list", r -> {
            JSONObject c = cond(r.json());
            Set<String> team = team(store, c.getString("currentUserId"));
            String me = c.getString("currentUserId");
            String name = c.getString("name");
            List<JSONObject> rows = filter(store.all("task"), t -> same(c, t, "companyId") && same(c, t, "customerId")
                    && (blank(c.getString("status")) || c.getString("status").equals(t.getString("status")))
                    && (blank(c.getString("type")) || c.getString("type").equals(t.getString("typeCode")))
                    && (blank(me) || scope(t, me, team, c.getString("dataSource")))
                    && (blank(name) || contains(t.getString("description"), name)
                    || contains(name(store, "customer", t.getString("customerId")), name)));
            return ok(page(r.json(), rows, t -> taskView(store, t)));
        });
        server.route("POST task/create", r -> {
            JSONObject b = r.json();
            JSONObject error = blank(b.getString("endTime")) ? fail(104113010, "Please choose the end time") : checkTask(store, b);
            if (error != null) {
                return error;
            }
            JSONObject t = new JSONObject(true);
            t.put("companyId", b.getString("companyId"));
            t.put("status", "JXZ");
            t.put("isAuto", blank(b.getString("isAuto")) ? "0" : b.getString("isAuto"));
            t.put("createUserId", b.getString("createUserId"));
            t.put("createTime", now());
            applyTask(store, t, b);
            store.insert("task", t);
            notifyTask(store, t, new ArrayList<>());
            return ok(t.getString("id"));
        });
        server.route("GET task/{id}", r -> {
            JSONObject t = store.get("task", r.p("id"));
            if (t == null) {
                return fail(104113002, "no such task");
            }
            JSONObject v = taskView(store, t);
            v.put("hasRecord", records(store, t.getString("id")).isEmpty() ? "N" : "Y");
            List<JSONObject> informed = new ArrayList<>();
            for (String id : ids(t.getJSONArray("assistUserIds"))) {
                JSONObject u = new JSONObject(true);
                u.put("id", id);
                u.put("name", name(store, "user", id));
                informed.add(u);
            }
            v.put("informedList", informed);
            return ok(v);
        });
        server.route("DELETE task/{id}", r -> {
            JSONObject t = store.get("task", r.p("id"));
            if (t == null) {
                return fail(104113002, "no such task");
            }
            if (!records(store, t.getString("id")).isEmpty()) {
                return fail(104113003, "Items with follow-up records cannot be deleted");
            }
            store.all("task").remove(t);
            return ok(t.getString("id"));
        });
        server.route("PUT task/update", r -> {
            JSONObject b = r.json();
            JSONObject t = store.get("task", b.getString("id"));
            if (t == null) {
                return fail(104113002, "no such task");
            }
            if (!"JXZ".equals(t.getString("status"))) {
                return fail(104113004, "a finished or stopped task cannot be edited");
            }
            JSONObject error = checkTask(store, b);
            if (error != null) {
                return error;
            }
            List<String> before = ids(t.getJSONArray("assistUserIds"));
            before.add(t.getString("executorUserId"));
            applyTask(store, t, b);
            t.put("updateUserId", b.getString("updateUserId"));
            notifyTask(store, t, before);
            return ok(t.getString("id"));
        });
        server.route("POST task/updateStatus", r -> {
            JSONObject t = store.get("task", r.q("id"));
            if (t == null) {
                return fail(104113002, "no such task");
            }
            if (!"YJS".equals(r.q("status")) && !"YZZ".equals(r.q("status"))) {
                return fail(104113005, "unknown task status");
            }
            if (!"JXZ".equals(t.getString("status"))) {
                return fail(104113006, "the task is already finished or stopped");
            }
            t.put("status", r.q("status"));
            t.put("updateUserId", r.q("updateUserId"));
            t.put("updateTime", now());
            return ok(t.getString("id"));
        });
        server.route("POST task/getTaskContactRecords", r -> {
            String taskId = cond(r.json()).getString("taskId");
            return ok(page(r.json(), records(store, taskId), rec -> recordView(store, rec)));
        });
        server.route("POST task/createTaskRecord", r -> {
            JSONObject b = r.json();
            JSONObject t = store.get("task", b.getString("refId"));
            if (t == null) {
                return fail(104113002, "no such task");
            }
            if (blank(b.getString("content")) && ids(b.getJSONArray("imageUrlList")).isEmpty()
                    && (b.getJSONArray("audioUrlList") == null || b.getJSONArray("audioUrlList").isEmpty())) {
                return fail(104113007, "record content required");
            }
            JSONObject rec = new JSONObject(true);
            rec.putAll(b);
            rec.put("type", "RW");
            rec.put("refType", 1);
            rec.put("wayCode", b.getString("way"));
            rec.put("companyId", blank(b.getString("companyId")) ? t.getString("companyId") : b.getString("companyId"));
            rec.put("customerId", blank(b.getString("customerId")) ? t.getString("customerId") : b.getString("customerId"));
            rec.put("createTime", now());
            rec.put("updateTime", rec.getString("createTime"));
            return ok(store.insert("contactRecord", rec).getString("id"));
        });
    }

    private static JSONObject checkTask(Store store, JSONObject b) {
        if (blank(b.getString("description"))) {
            return fail(104113001, "task description required");
        }
        if (store.get("user", b.getString("userId")) == null) {
            return fail(104113008, "task executor required");
        }
        if (!blank(b.getString("customerId")) && store.get("customer", b.getString("customerId")) == null) {
            return fail(104113009, "no such customer");
        }
        return null;
    }

    /** Copies the request's task fields (app names type/userId/informedUserIds) into the stored row. */
    private static void applyTask(Store store, JSONObject t, JSONObject b) {
        for (String key : new String[]{"customerId", "description", "location", "endTime"}) {
            if (b.containsKey(key)) {
                t.put(key, b.getString(key));
            }
        }
        if (b.containsKey("type")) {
            t.put("typeCode", b.getString("type"));
        }
        t.put("executorUserId", b.getString("userId"));
        List<String> assist = new ArrayList<>();
        for (String id : String.valueOf(b.getString("informedUserIds")).split(",")) {
            if (store.get("user", id.trim()) != null && !assist.contains(id.trim())) {
                assist.add(id.trim());
            }
        }
        t.put("assistUserIds", assist);
        t.put("updateTime", now());
    }

    /** Tells the executor and informed users, other than the one who saved it and those told before. */
    private static void notifyTask(Store store, JSONObject t, List<String> told) {
        String by = t.getString(t.containsKey("updateUserId") ? "updateUserId" : "createUserId");
        List<String> users = ids(t.getJSONArray("assistUserIds"));
        users.add(0, t.getString("executorUserId"));
        for (String userId : users) {
            if (!userId.equals(by) && !told.contains(userId)) {
                told.add(userId);
                JSONObject n = new JSONObject(true);
                n.put("userId", userId);
                n.put("companyId", t.getString("companyId"));
                n.put("title", userId.equals(t.getString("executorUserId")) ? "New task" : "Task shared with you");
                n.put("content", name(store, "user", by) + ": " + t.getString("description"));
                n.put("refKey", "task");
                n.put("refValue", t.getString("id"));
                n.put("read", false);
                n.put("createUserId", by);
                n.put("createTime", now());
                n.put("updateTime", n.getString("createTime"));
                store.insert("notifications", n);
            }
        }
    }

    private static boolean scope(JSONObject t, String me, Set<String> team, String dataSource) {
        boolean mine = me.equals(t.getString("executorUserId")) || me.equals(t.getString("createUserId"))
                || ids(t.getJSONArray("assistUserIds")).contains(me);
        boolean theirs = !me.equals(t.getString("executorUserId")) && team.contains(t.getString("executorUserId"));
        return "BR".equals(dataSource) ? mine : "XS".equals(dataSource) ? theirs : mine || theirs;
    }

    private static List<JSONObject> records(Store store, String taskId) {
        return filter(store.where("contactRecord", "refId", taskId),
                rec -> "1".equals(rec.getString("refType")) || "RW".equals(rec.getString("type")));
    }

    private static JSONObject taskView(Store store, JSONObject t) {
        JSONObject v = pick(t, TASK_KEYS);
        v.put("type", t.getString("typeCode"));
        v.put("typeName", dictValue(store, "RWLX", t.getString("typeCode")));
        v.put("statusName", dictValue(store, "RWZT", t.getString("status")));
        v.put("customerName", name(store, "customer", t.getString("customerId")));
        v.put("userId", t.getString("executorUserId"));
        v.put("userName", name(store, "user", t.getString("executorUserId")));
        v.put("informedUserIds", String.join(",", ids(t.getJSONArray("assistUserIds"))));
        v.put("createUserName", name(store, "user", t.getString("createUserId")));
        v.put("updateUserName", name(store, "user", t.getString("updateUserId")));
        return v;
    }

    private static JSONObject recordView(Store store, JSONObject rec) {
        JSONObject v = pick(rec, RECORD_KEYS);
        String way = rec.getString(rec.containsKey("wayCode") ? "wayCode" : "way");
        v.put("way", way);
        v.put("wayName", dictValue(store, "LXFS", way));
        v.put("customerName", name(store, "customer", rec.getString("customerId")));
        v.put("contactPersonName", name(store, "contactPerson", rec.getString("contactPersonId")));
        v.put("createUserName", name(store, "user", rec.getString("createUserId")));
        return v;
    }

    // ---- helpers shared with OrderApi and OutworkApi ----

    static JSONObject cond(JSONObject body) {
        JSONObject c = body.getJSONObject("condition");
        return c == null ? new JSONObject() : c;
    }

    /** True when the condition has no value for key or the row's value equals it. */
    static boolean same(JSONObject c, JSONObject row, String key) {
        return blank(c.getString(key)) || c.getString(key).equals(row.getString(key));
    }

    static boolean contains(String text, String part) {
        return text != null && text.toLowerCase().contains(part.trim().toLowerCase());
    }

    static List<JSONObject> filter(List<JSONObject> rows, Predicate<JSONObject> test) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : rows) {
            if (test.test(o)) {
                found.add(o);
            }
        }
        return found;
    }

    /** One page (pageIndex from 1, fetchSize) of the rows, newest first, as {totalElements, content}. */
    static JSONObject page(JSONObject body, List<JSONObject> rows, java.util.function.Function<JSONObject, JSONObject> view) {
        rows.sort(Comparator.comparing((JSONObject o) -> String.valueOf(o.getString("createTime")))
                .thenComparing(o -> o.getString("id").length()).thenComparing(o -> o.getString("id")).reversed());
        int size = Math.max(1, num(body.getString("fetchSize"), 10));
        int from = (Math.max(1, num(body.getString("pageIndex"), 1)) - 1) * size;
        List<JSONObject> content = new ArrayList<>();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            content.add(view.apply(rows.get(i)));
        }
        JSONObject data = new JSONObject(true);
        data.put("totalElements", rows.size());
        data.put("content", content);
        return data;
    }

    /** The user and everyone below them (superiorId, any depth). */
    static Set<String> team(Store store, String userId) {
        Set<String> team = new LinkedHashSet<>();
        if (store.get("user", userId) != null) {
            team.add(userId);
        }
        for (int i = 0; i < team.size(); i++) {
            for (JSONObject u : store.where("user", "superiorId", new ArrayList<>(team).get(i))) {
                team.add(u.getString("id"));
            }
        }
        return team;
    }

    /** Whether the date ("yyyy-MM-dd...") lies in the period code (JT today, BZ this week, BY this month, SY last month). */
    static boolean inPeriod(String date, String code) {
        if (blank(code) || "ZDY".equals(code)) {
            return true;
        }
        if (blank(date) || date.length() < 10) {
            return false;
        }
        LocalDate d = LocalDate.parse(date.substring(0, 10));
        LocalDate today = LocalDate.now();
        switch (code) {
            case "JT":
                return d.equals(today);
            case "BZ":
                LocalDate monday = today.with(DayOfWeek.MONDAY);
                return !d.isBefore(monday) && d.isBefore(monday.plusDays(7));
            case "BY":
                return d.getYear() == today.getYear() && d.getMonth() == today.getMonth();
            case "SY":
                LocalDate last = today.minusMonths(1);
                return d.getYear() == last.getYear() && d.getMonth() == last.getMonth();
            default:
                return false;
        }
    }

    /** Whether the date lies between start and end ("yyyy-MM-dd", both included; blank = open). */
    static boolean between(String date, String start, String end) {
        String day = date == null || date.length() < 10 ? null : date.substring(0, 10);
        return (blank(start) || day != null && day.compareTo(start) >= 0) && (blank(end) || day != null && day.compareTo(end) <= 0);
    }

    /** A list screen's filter: its conditions (searchCondition rows) with "All" and their dict values. */
    static List<JSONObject> searchInfo(Store store, String screen) {
        List<JSONObject> conditions = new ArrayList<>();
        List<JSONObject> defs = store.where("searchCondition", "screen", screen);
        defs.sort(Comparator.comparingInt(o -> o.getIntValue("sort")));
        for (JSONObject def : defs) {
            List<JSONObject> values = new ArrayList<>();
            if (def.getBooleanValue("all")) {
                values.add(option("", "All"));
            }
            List<JSONObject> dict = store.where("dict", "dictType", def.getString("dictType"));
            dict.sort(Comparator.comparingInt(o -> o.getIntValue("sort")));
            for (JSONObject d : dict) {
                values.add(option(d.getString("dictNum"), d.getString("dictValue")));
            }
            JSONObject c = pick(def, "attributeValue", "dictType", "dictTypeName");
            c.put("dictDTOList", values);
            conditions.add(c);
        }
        return conditions;
    }

    /** A filter group of principals under the given label: "All", then each user of the user's team. */
    static JSONObject principalFilter(Store store, String userId, String label) {
        List<JSONObject> users = new ArrayList<>(List.of(option("", "All")));
        for (String id : team(store, userId)) {
            users.add(option(id, name(store, "user", id)));
        }
        JSONObject group = new JSONObject(true);
        group.put("attributeValue", "principalUserId");
        group.put("dictType", "FZR");
        group.put("dictTypeName", label);
        group.put("dictDTOList", users);
        return group;
    }

    static String dictValue(Store store, String type, String num) {
        for (JSONObject d : store.where("dict", "dictNum", num)) {
            if (type.equals(d.getString("dictType"))) {
                return d.getString("dictValue");
            }
        }
        return null;
    }

    static String name(Store store, String collection, String id) {
        JSONObject o = blank(id) ? null : store.get(collection, id);
        return o == null ? null : o.getString("name");
    }

    static List<String> ids(JSONArray array) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            ids.add(array.getString(i));
        }
        return ids;
    }

    static JSONObject pick(JSONObject source, String... keys) {
        JSONObject item = new JSONObject(true);
        for (String key : keys) {
            item.put(key, source.get(key));
        }
        return item;
    }

    private static JSONObject option(String num, String value) {
        JSONObject o = new JSONObject(true);
        o.put("dictNum", num);
        o.put("dictValue", value);
        return o;
    }

    private static int num(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
