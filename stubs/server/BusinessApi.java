package server;

import static server.StubServer.blank;
import static server.StubServer.fail;
import static server.StubServer.now;
import static server.StubServer.ok;
import static server.TaskApi.cond;
import static server.TaskApi.dictValue;
import static server.TaskApi.ids;
import static server.TaskApi.name;
import static server.TaskApi.pick;
import static server.TaskApi.team;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the app's REST server (not available here): sales chances ("business"). A chance runs
 * through the JD stages of the stage collection (stageId, forward only) with status JXZ (in progress)
 * or ZT (paused) until it ends as YD (won), SD (lost) or WX (invalid); SC deletes it. Its follow-up
 * records are contactRecord rows with refType 2. The app sees a chance's JD stages as its own run
 * nodes ("chanceId-stageId"), so a record that moves a stage names the chance by its node.
 */
final class BusinessApi {

    private static final List<String> STATUSES = Arrays.asList("JXZ", "ZT", "YD", "SD", "WX");

    private BusinessApi() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("POST salesChance/list",
                r -> ok(TaskApi.page(r.json(), chances(store, cond(r.json())), s -> view(store, s))));
        server.route("GET salesChance/countByStage", r -> {
            JSONObject c = new JSONObject();
            c.put("companyId", r.q("companyId"));
            c.put("currentUserId", r.q("userId"));
            List<JSONObject> all = chances(store, c);
            List<JSONObject> items = new ArrayList<>();
            items.add(count("All", all.size(), "status", ""));
            List<JSONObject> ends = new ArrayList<>();
            for (JSONObject st : stages(store, r.q("companyId"))) {
                String id = st.getString("id");
                boolean step = "JD".equals(st.getString("type"));
                long n = all.stream().filter(s -> id.equals(step ? node(s) : s.getString("status"))).count();
                (step ? items : ends).add(count(st.getString("name"), n, step ? "stageRunNodeId" : "status", id));
            }
            items.add(count("Paused", all.stream().filter(s -> "ZT".equals(s.getString("status"))).count(), "status", "ZT"));
            items.addAll(ends);
            return ok(items);
        });
        server.route("GET salesChance/salesChanceSearchInfo", r -> {
            List<JSONObject> filters = TaskApi.searchInfo(store, "salesChance");
            for (JSONObject f : filters) {
                f.getJSONArray("dictDTOList").removeIf(o -> "ZDY".equals(((JSONObject) o).getString("dictNum")));
            }
            filters.add(0, TaskApi.principalFilter(store, r.q("userId"), "Owner"));
            return ok(filters);
        });
        server.route("POST salesChance/create", r -> create(store, r.json()));
        server.route("GET salesChance/{id}", r -> {
            JSONObject s = store.get("salesChance", r.p("id"));
            return s == null ? fail(104112004, "No such business") : ok(view(store, s));
        });
        server.route("PUT salesChance/{id}", r -> status(store, store.get("salesChance", r.p("id")), r.json()));
        server.route("POST salesChance/updateStatus", r -> {
            JSONObject body = r.json();
            String id = ContactApi.firstNonBlank(body.getString("salesChanceId"), body.getString("id"));
            return status(store, store.get("salesChance", id), body);
        });
        server.route("PUT salesChance/update", r -> update(store, r.json()));
        server.route("GET salesChance/listStage", r -> {
            JSONObject s = store.get("salesChance", r.q("salesChanceId"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject st : stages(store, ContactApi.firstNonBlank(r.q("companyId"), s == null ? null : s.getString("companyId")))) {
                String id = st.getString("id");
                list.add(stageDto(s == null || !"JD".equals(st.getString("type")) ? id : s.getString("id") + "-" + id,
                        st.getString("name"), st.getString("type")));
            }
            return ok(list);
        });
        server.route("GET salesChance/stageRuntimeDetail", r -> {
            JSONObject s = store.get("salesChance", r.q("salesChanceId"));
            if (s == null) {
                return fail(104112004, "No such business");
            }
            List<JSONObject> nodes = new ArrayList<>();
            if (ended(s)) {
                nodes.add(stageDto(s.getString("status"), statusName(store, s), "ZT"));
            }
            List<String> steps = new ArrayList<>();
            for (Object run : s.getJSONArray("stageRuns") == null ? new JSONArray() : s.getJSONArray("stageRuns")) {
                steps.add(0, ((JSONObject) run).getString("stageId"));
            }
            if (steps.isEmpty() || !steps.get(0).equals(s.getString("stageId"))) {
                steps.add(0, s.getString("stageId"));
            }
            for (String id : steps) {
                nodes.add(stageDto(s.getString("id") + "-" + id, name(store, "stage", id), "JD"));
            }
            return ok(nodes);
        });
        server.route("POST salesChance/salesChanceRecord", r -> ok(TaskApi.page(r.json(),
                records(store, cond(r.json()).getString("salesChanceId")), rec -> recordView(store, rec))));
        server.route("POST salesChance/createSalesChanceRecord", r -> createRecord(store, r.json()));
        server.route("POST salesChance/listSalesOrder", r -> ok(TaskApi.page(r.json(),
                orders(store, cond(r.json()).getString("salesChanceId")), o -> {
                    JSONObject v = pick(o, "id", "code", "source");
                    v.put("statusName", dictValue(store, "DDZT", o.getString("status")));
                    v.put("userName", name(store, "user", o.getString("userId")));
                    BigDecimal amount = o.getBigDecimal("finalAmt");
                    v.put("finalAmtString", amount == null ? "0.00" : amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
                    return v;
                }).get("content")));
        server.route("GET salesChance/getUploadFileBySalesChanceId", r -> {
            String id = r.q("salesChanceId");
            List<String> urls = new ArrayList<>();
            for (JSONObject rec : records(store, id)) {
                urls.addAll(ids(rec.getJSONArray("imageUrlList")));
            }
            for (JSONObject o : orders(store, id)) {
                for (JSONObject d : store.where("document", "refId", o.getString("id"))) {
                    if ("businessSalesOrder".equals(d.getString("refType"))) {
                        urls.add(d.getString("url"));
                    }
                }
            }
            return ok(urls);
        });
    }

    /** A chance as Business.DataEntity.ContentEntity reads it (ended chances show their status as node). */
    static JSONObject view(Store store, JSONObject s) {
        JSONObject v = pick(s, "id", "companyId", "customerId", "type", "source", "status", "estimateCompleteDate",
                "description", "demand", "remark", "createTime", "createUserId", "updateUserId");
        JSONObject customer = store.get("customer", s.getString("customerId"));
        v.put("customerName", customer == null ? null : customer.getString("name"));
        v.put("typeName", dictValue(store, "KHLX", s.getString("type")));
        v.put("sourceName", dictValue(store, "KHLY", s.getString("source")));
        v.put("statusName", statusName(store, s));
        v.put("stageRunNodeId", ended(s) ? node(s) : s.getString("id") + "-" + node(s));
        JSONObject stage = store.get("stage", s.getString("stageId"));
        v.put("stageRunNodeName", ended(s) ? statusName(store, s) : stage == null ? null : stage.getString("name"));
        v.put("stageHasComplete", ended(s) ? "Y" : "N");
        v.put("hasRecord", records(store, s.getString("id")).isEmpty() ? "N" : "Y");
        v.put("estimateSalesAmount", amount(s.getBigDecimal("estimateAmount")));
        v.put("estimateSalesAmountString", amount(s.getBigDecimal("estimateAmount")));
        v.put("principalUserName", name(store, "user", s.getString("principalUserId")));
        List<JSONObject> shares = new ArrayList<>();
        for (String id : customer == null ? new ArrayList<String>() : ids(customer.getJSONArray("shareUserIds"))) {
            if (store.get("user", id) != null) {
                shares.add(pick(store.get("user", id), "id", "name"));
            }
        }
        v.put("shareList", shares);
        v.put("createUserName", name(store, "user", s.getString("createUserId")));
        v.put("updateUserName", name(store, "user", s.getString("updateUserId")));
        return v;
    }

    private static JSONObject create(Store store, JSONObject body) {
        if (blank(body.getString("description"))) {
            return fail(104112001, "Please enter the business description");
        }
        String userId = body.getString("createUserId");
        String companyId = body.getString("companyId");
        JSONObject customer = store.get("customer", body.getString("customerId"));
        JSONObject dto = body.getJSONObject("customerDTO");
        if (customer == null && (!blank(body.getString("customerId")) || dto == null || blank(dto.getString("name")))) {
            return fail(104112003, blank(body.getString("customerId")) ? "Please choose a customer" : "No such customer");
        }
        for (JSONObject o : customer == null ? store.where("customer", "name", dto.getString("name").trim()) : List.<JSONObject>of()) {
            if (String.valueOf(companyId).equals(o.getString("companyId"))) {
                return fail(104104002, "a customer with this name already exists");
            }
        }
        String stageId = body.getString("stageRunNodeId");
        List<JSONObject> steps = stages(store, companyId);
        steps.removeIf(st -> !"JD".equals(st.getString("type")));
        if (blank(stageId) && !steps.isEmpty()) {
            stageId = steps.get(0).getString("id");
        }
        String id = stageId;
        if (steps.stream().noneMatch(st -> st.getString("id").equals(id))) {
            return fail(104112009, "No such stage");
        }
        BigDecimal amount;
        try {
            amount = money(body.getString("estimateSalesAmount"));
        } catch (NumberFormatException e) {
            return fail(104112002, "Please enter a valid estimated amount");
        }
        if (customer == null) {
            customer = newCustomer(store, dto, companyId, userId);
        }
        JSONObject s = new JSONObject(true);
        s.put("companyId", companyId);
        s.put("customerId", customer.getString("id"));
        s.put("description", body.getString("description"));
        s.put("estimateAmount", amount);
        s.put("stageId", stageId);
        s.put("status", "JXZ");
        s.put("principalUserId", ContactApi.firstNonBlank(customer.getString("principalUserId"), userId));
        for (String key : new String[]{"type", "source", "demand", "remark", "estimateCompleteDate"}) {
            s.put(key, body.getString(key));
        }
        s.put("createUserId", userId);
        s.put("createTime", now());
        s.put("updateUserId", userId);
        s.put("updateTime", s.getString("createTime"));
        s.put("stageRuns", new JSONArray());
        s.put("statusLog", new JSONArray());
        addRun(s, stageId, userId);
        store.insert("salesChance", s);
        notify(store, customer.getString("principalUserId"), userId, "New business",
                "A business was added to " + customer.getString("name") + ": " + s.getString("description"), s, s.getString("id"));
        return ok(s.getString("id"));
    }

    /** The customer (and its contact persons) a chance was created with. */
    private static JSONObject newCustomer(Store store, JSONObject dto, String companyId, String userId) {
        JSONObject c = new JSONObject(true);
        c.put("companyId", companyId);
        c.put("code", "KH" + now().substring(0, 10).replace("-", "")
                + String.format("%04d", store.where("customer", "companyId", companyId).size() + 1));
        c.put("name", dto.getString("name").trim());
        c.put("shortName", ContactApi.firstNonBlank(dto.getString("shortName"), c.getString("name")));
        c.put("principalUserId", ContactApi.firstNonBlank(dto.getString("principalUserId"), userId));
        c.put("typeCode", dto.getString("type"));
        c.put("levelCode", dto.getString("level"));
        c.put("sourceCode", dto.getString("source"));
        String[][] areas = {{"province", dto.getString("provinceId")}, {"city", dto.getString("cityId")},
                {"district", dto.getString("areaId")}};
        for (int i = 0; !blank(dto.getString("cityId")) && i < areas.length; i++) {
            c.put(areas[i][0] + "Code", areas[i][1]);
            c.put(areas[i][0] + "Name", name(store, "area", areas[i][1]));
        }
        c.put("address", dto.getString("address"));
        c.put("remark", dto.getString("remark"));
        c.put("shareUserIds", new JSONArray());
        c.put("createUserId", userId);
        c.put("createTime", now());
        c.put("updateTime", c.getString("createTime"));
        store.insert("customer", c);
        JSONArray contacts = dto.getJSONArray("contactPersonDTOList");
        for (int i = 0; contacts != null && i < contacts.size(); i++) {
            JSONObject in = contacts.getJSONObject(i);
            if (blank(in.getString("name"))) {
                continue;
            }
            JSONObject p = new JSONObject(true);
            for (String key : ContactApi.FIELDS) {
                p.put(key, in.get(key));
            }
            p.put("companyId", companyId);
            p.put("customerId", c.getString("id"));
            p.put("dataSource", "KH");
            p.put("isFirstContactPerson", store.where("contactPerson", "customerId", c.getString("id")).isEmpty() ? "1" : "0");
            p.put("createUserId", userId);
            p.put("createTime", c.getString("createTime"));
            p.put("updateTime", c.getString("createTime"));
            store.insert("contactPerson", p);
        }
        return c;
    }

    private static JSONObject update(Store store, JSONObject body) {
        JSONObject s = store.get("salesChance", body.getString("id"));
        if (s == null) {
            return fail(104112004, "No such business");
        }
        String userId = body.getString("updateUserId");
        String stageId = stageOf(s, body.getString("stageRunNodeId"));
        boolean move = stageId != null && !stageId.equals(node(s));
        JSONObject refused = move ? stageRefused(store, s, stageId) : null;
        if (refused != null) {
            return refused;
        }
        if (body.containsKey("description") && blank(body.getString("description"))) {
            return fail(104112001, "Please enter the business description");
        }
        BigDecimal amount;
        try {
            amount = money(body.getString("estimateSalesAmount"));
        } catch (NumberFormatException e) {
            return fail(104112002, "Please enter a valid estimated amount");
        }
        if (body.containsKey("estimateSalesAmount")) {
            s.put("estimateAmount", amount);
        }
        for (String key : new String[]{"description", "type", "source", "demand", "remark", "estimateCompleteDate"}) {
            if (body.get(key) != null) {
                s.put(key, body.getString(key));
            }
        }
        if (move) {
            s.put("stageId", stageId);
            addRun(s, stageId, userId);
        }
        s.put("updateUserId", userId);
        s.put("updateTime", now());
        return ok(s.getString("id"));
    }

    /** Why the chance may not move to the stage (a JD stage, not before the current one), or null. */
    private static JSONObject stageRefused(Store store, JSONObject s, String stageId) {
        JSONObject target = store.get("stage", stageId);
        JSONObject current = store.get("stage", s.getString("stageId"));
        if (ended(s)) {
            return fail(104112005, "This business has already ended");
        }
        if ("ZT".equals(s.getString("status"))) {
            return fail(104112006, "A paused business cannot change its stage");
        }
        if (target == null || !"JD".equals(target.getString("type"))) {
            return fail(104112009, "No such stage");
        }
        if (current != null && target.getIntValue("sort") < current.getIntValue("sort")) {
            return fail(104112007, "The stage cannot go back");
        }
        return null;
    }

    /** Applies a BusinessStatus: SC deletes (refused when the chance has records), others change the status. */
    private static JSONObject status(Store store, JSONObject s, JSONObject body) {
        if (s == null) {
            return fail(104112004, "No such business");
        }
        String status = body.getString("status");
        String userId = body.getString("updateUserId");
        if ("SC".equals(status)) {
            if (!records(store, s.getString("id")).isEmpty()) {
                return fail(104112008, "Items with follow-up records cannot be deleted");
            }
            store.all("salesChance").remove(s);
            notify(store, s.getString("principalUserId"), userId, "Business deleted",
                    "The business " + s.getString("description") + " was deleted", s, null);
            return ok(s.getString("id"));
        }
        JSONObject refused = statusRefused(s, status);
        if (refused != null || status.equals(s.getString("status"))) {
            return refused != null ? refused : ok(s.getString("id"));
        }
        JSONObject log = pick(body, "status", "reasonTypes", "reasonList", "estimateStartDate");
        log.put("userId", userId);
        log.put("time", now());
        if (s.getJSONArray("statusLog") == null) {
            s.put("statusLog", new JSONArray());
        }
        s.getJSONArray("statusLog").add(log);
        s.put("status", status);
        for (String key : new String[]{"reasonTypes", "reasonList", "estimateStartDate"}) {
            s.put(key, body.get(key));
        }
        s.put("updateUserId", userId);
        s.put("updateTime", log.getString("time"));
        notify(store, s.getString("principalUserId"), userId, "Business " + statusName(store, s).toLowerCase(),
                "The business " + s.getString("description") + " is now " + statusName(store, s).toLowerCase(), s, s.getString("id"));
        return ok(s.getString("id"));
    }

    /** A running chance may pause or end, a paused one only resume; ended chances stay ended. */
    private static JSONObject statusRefused(JSONObject s, String status) {
        String cur = s.getString("status");
        if (!STATUSES.contains(status)) {
            return fail(104112010, "Unknown status");
        }
        if (status.equals(cur)) {
            return null;
        }
        if (ended(s)) {
            return fail(104112005, "This business has already ended");
        }
        if ("ZT".equals(cur) && !"JXZ".equals(status)) {
            return fail(104112006, "A paused business cannot change its stage");
        }
        return null;
    }

    /**
     * A follow-up record: type XSJH (refId the chance), JD (refId the chance's run node moved to) or
     * an end status YD/SD/WX (refId the chance), which is applied as a status change.
     */
    private static JSONObject createRecord(Store store, JSONObject body) {
        String type = body.getString("type");
        String refId = body.getString("refId");
        if (blank(body.getString("way"))) {
            return fail(104112012, "Please choose the follow-up type");
        }
        boolean step = "JD".equals(type) && !blank(refId) && refId.contains("-");
        JSONObject s = store.get("salesChance", step ? refId.substring(0, refId.lastIndexOf('-')) : refId);
        if (s == null) {
            return fail(104112004, "No such business");
        }
        refId = step ? stageOf(s, refId) : refId;
        boolean move = "JD".equals(type) && !refId.equals(s.getString("stageId"));
        boolean end = Arrays.asList("YD", "SD", "WX").contains(type);
        JSONObject refused = move ? stageRefused(store, s, refId) : end ? statusRefused(s, type) : null;
        if (refused != null) {
            return refused;
        }
        if (move) {
            s.put("stageId", refId);
            s.put("updateUserId", body.getString("createUserId"));
            s.put("updateTime", now());
            addRun(s, refId, body.getString("createUserId"));
        } else if (end && !type.equals(s.getString("status"))) {
            JSONObject change = new JSONObject();
            change.put("status", type);
            change.put("updateUserId", body.getString("createUserId"));
            status(store, s, change);
        }
        JSONObject rec = new JSONObject(true);
        rec.put("refType", 2);
        rec.put("refId", s.getString("id"));
        rec.put("type", type);
        rec.put("stageId", "JD".equals(type) ? refId : null);
        rec.put("companyId", ContactApi.firstNonBlank(body.getString("companyId"), s.getString("companyId")));
        rec.put("customerId", ContactApi.firstNonBlank(body.getString("customerId"), s.getString("customerId")));
        rec.put("wayCode", body.getString("way"));
        for (String key : new String[]{"contactPersonId", "content", "address", "nextContactTime", "remindType",
                "nextRemindTime", "createUserId", "imageUrlList", "audioUrlList"}) {
            rec.put(key, body.get(key));
        }
        rec.put("createTime", now());
        rec.put("updateTime", rec.getString("createTime"));
        return ok(store.insert("contactRecord", rec).getString("id"));
    }

    /** A record as RecordDTO reads it. */
    private static JSONObject recordView(Store store, JSONObject rec) {
        JSONObject v = pick(rec, "id", "type", "refId", "companyId", "customerId", "contactPersonId", "content", "address",
                "nextContactTime", "remindType", "nextRemindTime", "createUserId", "createTime", "imageUrlList", "audioUrlList");
        JSONObject customer = store.get("customer", rec.getString("customerId"));
        v.put("customerName", customer == null ? null : customer.getString("name"));
        JSONObject contact = store.get("contactPerson", rec.getString("contactPersonId"));
        v.put("contactPersonName", contact == null ? null : contact.getString("name"));
        v.put("way", rec.getString("wayCode"));
        v.put("wayName", dictValue(store, "LXFS", rec.getString("wayCode")));
        v.put("createUserName", name(store, "user", rec.getString("createUserId")));
        return v;
    }

    /** The visible chances matching every non-empty condition the app sends. */
    private static List<JSONObject> chances(Store store, JSONObject c) {
        Set<String> team = team(store, c.getString("currentUserId"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : store.all("salesChance")) {
            if (matches(store, s, c, team)) {
                list.add(s);
            }
        }
        return list;
    }

    private static boolean matches(Store store, JSONObject s, JSONObject c, Set<String> team) {
        for (String key : c.keySet()) {
            String v = c.getString(key);
            boolean pass;
            if (blank(v)) {
                continue;
            } else if (Arrays.asList("companyId", "customerId", "type", "source", "principalUserId", "status").contains(key)) {
                pass = v.equals(s.getString(key));
            } else if ("stageRunNodeId".equals(key)) {
                pass = v.equals(node(s));
            } else if ("description".equals(key)) {
                pass = TaskApi.contains(s.getString("description"), v);
            } else if ("dataSource".equals(key)) {
                boolean mine = String.valueOf(c.getString("currentUserId")).equals(s.getString("principalUserId"));
                pass = "BR".equals(v) ? mine : !mine && team.contains(s.getString("principalUserId"));
            } else if ("createTime".equals(key)) {
                pass = TaskApi.inPeriod(s.getString("createTime"), v);
            } else if ("currentUserId".equals(key)) {
                JSONObject customer = store.get("customer", s.getString("customerId"));
                pass = team.contains(s.getString("principalUserId")) || customer != null && customerVisible(customer, v, team);
            } else {
                pass = true;
            }
            if (!pass) {
                return false;
            }
        }
        return true;
    }

    /** A customer (as the customer list shows it) followed by the team or shared with the user. */
    static boolean customerVisible(JSONObject customer, String userId, Set<String> team) {
        String principal = customer.getString("principalUserId");
        return !blank(principal) && (team.contains(principal) || ids(customer.getJSONArray("shareUserIds")).contains(userId));
    }

    private static List<JSONObject> records(Store store, String chanceId) {
        List<JSONObject> list = store.where("contactRecord", "refId", chanceId);
        list.removeIf(rec -> !"2".equals(rec.getString("refType")));
        return list;
    }

    /** The orders (not deleted) of the chance: salesChanceId holds the order's chance ids, comma separated. */
    private static List<JSONObject> orders(Store store, String chanceId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : store.all("businessSalesOrder")) {
            boolean linked = false;
            for (String id : String.valueOf(o.getString("salesChanceId")).split(",")) {
                linked |= id.trim().equals(chanceId);
            }
            if (linked && !o.getBooleanValue("deleted")) {
                list.add(o);
            }
        }
        return list;
    }

    /** The company's stages (rows without companyId are everyone's), by sort. */
    private static List<JSONObject> stages(Store store, String companyId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject st : store.all("stage")) {
            if (blank(st.getString("companyId")) || st.getString("companyId").equals(companyId)) {
                list.add(st);
            }
        }
        list.sort(Comparator.comparingInt(st -> st.getIntValue("sort")));
        return list;
    }

    /** The stage of a run node of the chance (a stage id is taken as it is), or "" for another chance's node. */
    private static String stageOf(JSONObject s, String node) {
        String prefix = s.getString("id") + "-";
        return node == null || !node.contains("-") ? node : node.startsWith(prefix) ? node.substring(prefix.length()) : "";
    }

    private static boolean ended(JSONObject s) {
        return Arrays.asList("YD", "SD", "WX").contains(s.getString("status"));
    }

    /** The run node: the end status of an ended chance, else its stage. */
    private static String node(JSONObject s) {
        return ended(s) ? s.getString("status") : s.getString("stageId");
    }

    private static String statusName(Store store, JSONObject s) {
        String status = s.getString("status");
        JSONObject st = store.get("stage", status);
        return "JXZ".equals(status) ? "In progress" : "ZT".equals(status) ? "Paused" : st == null ? status : st.getString("name");
    }

    private static void addRun(JSONObject s, String stageId, String userId) {
        JSONObject run = new JSONObject(true);
        run.put("stageId", stageId);
        run.put("userId", userId);
        run.put("time", now());
        if (s.getJSONArray("stageRuns") == null) {
            s.put("stageRuns", new JSONArray());
        }
        s.getJSONArray("stageRuns").add(run);
    }

    /** Tells the user (unless it is the actor) about the chance; refValue (the chance to open) may be null. */
    private static void notify(Store store, String userId, String actorId, String title, String content, JSONObject s,
                               String refValue) {
        if (blank(userId) || userId.equals(actorId)) {
            return;
        }
        JSONObject n = new JSONObject(true);
        n.put("companyId", s.getString("companyId"));
        n.put("userId", userId);
        n.put("title", title);
        n.put("content", content);
        n.put("refKey", refValue == null ? null : "salesChance");
        n.put("refValue", refValue);
        n.put("read", false);
        n.put("createUserId", actorId);
        n.put("createTime", now());
        n.put("updateTime", n.getString("createTime"));
        store.insert("notifications", n);
    }

    /** The amount typed (null when blank); NumberFormatException when it is no amount or negative. */
    private static BigDecimal money(String text) {
        BigDecimal amount = blank(text) ? null : new BigDecimal(text.trim());
        if (amount != null && amount.signum() < 0) {
            throw new NumberFormatException(text);
        }
        return amount;
    }

    private static String amount(BigDecimal value) {
        return value == null ? null : value.stripTrailingZeros().toPlainString();
    }

    private static JSONObject count(String name, long total, String condition, String value) {
        JSONObject o = new JSONObject(true);
        o.put("name", name);
        o.put("total", String.valueOf(total));
        o.put("value", value);
        o.put("condition", condition);
        return o;
    }

    private static JSONObject stageDto(String id, String name, String type) {
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("name", name);
        o.put("type", type);
        return o;
    }
}
