package server;

import static server.StubServer.blank;
import static server.StubServer.fail;
import static server.StubServer.now;
import static server.StubServer.ok;
import static server.TaskApi.cond;
import static server.TaskApi.contains;
import static server.TaskApi.dictValue;
import static server.TaskApi.filter;
import static server.TaskApi.ids;
import static server.TaskApi.name;
import static server.TaskApi.page;
import static server.TaskApi.pick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's REST server (not available here): customers (list, filter, counts, create,
 * edit, records, orders, files, clues), the customers without a principal, the public resource pool,
 * and the dictionaries, areas, stages, reminder kinds, search history and colleagues these screens use.
 */
final class CustomerApi {

    private static final String[] CONTACT_KEYS = {"name", "callName", "phone", "wechat", "qq", "email", "hobby", "sex",
            "birthday", "remark", "department", "post", "head", "relateUserId"};
    private static final String[] RESOURCE_KEYS = {"id", "name", "customerId", "address", "phone", "email", "wechat",
            "qq", "remark"};
    private static final List<String> REF_TYPES = Arrays.asList("KH", "RW", "XSJH");

    private CustomerApi() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("POST customer/list", r -> {
            JSONObject c = cond(r.json());
            return ok(page(r.json(), customers(store, c, true), o -> customerView(store, o)));
        });
        server.route("GET customer/customerSearchInfo", r -> {
            List<JSONObject> info = TaskApi.searchInfo(store, "customer");
            info.add(0, TaskApi.principalFilter(store, r.q("userId"), "Follower"));
            return ok(info);
        });
        server.route("GET customer/customerAddInfo", r -> ok(TaskApi.searchInfo(store, "customerAdd")));
        server.route("GET customer/countByStage", r -> {
            JSONObject c = new JSONObject();
            c.put("companyId", r.q("companyId"));
            c.put("currentUserId", r.q("userId"));
            List<JSONObject> mine = customers(store, c, true);
            List<JSONObject> counts = new ArrayList<>(List.of(count("All customers", mine.size(), "")));
            for (JSONObject s : stages(store)) {
                counts.add(count(s.getString("name"), filter(mine, o -> s.getString("id").equals(stage(store, o))).size(),
                        s.getString("id")));
            }
            return ok(counts);
        });
        server.route("POST customer/create", r -> {
            JSONObject b = r.json();
            JSONObject error = checkName(store, b, null);
            if (error != null) {
                return error;
            }
            String by = b.getString("createUserId");
            JSONObject c = new JSONObject(true);
            c.put("companyId", b.getString("companyId"));
            c.put("code", code(store, b.getString("companyId")));
            c.put("shareUserIds", new JSONArray());
            c.put("createUserId", by);
            c.put("createTime", now());
            apply(store, c, b);
            c.put("shortName", ContactApi.firstNonBlank(c.getString("shortName"), c.getString("name")));
            c.put("principalUserId", blank(b.getString("principalUserId")) ? by : b.getString("principalUserId"));
            store.insert("customer", c);
            saveContacts(store, c, b.getJSONArray("contactPersonDTOList"), by);
            JSONArray chances = b.getJSONArray("salesChanceDTOList");
            for (int i = 0; chances != null && i < chances.size(); i++) {
                JSONObject in = chances.getJSONObject(i);
                if (!blank(in.getString("description"))) {
                    JSONObject chance = new JSONObject(true);
                    chance.put("companyId", c.getString("companyId"));
                    chance.put("customerId", c.getString("id"));
                    chance.put("description", in.getString("description"));
                    chance.put("estimateAmount", amount(in.getString("estimateSalesAmount")));
                    chance.put("stageId", blank(in.getString("stageRunNodeId")) ? stages(store).get(0).getString("id")
                            : in.getString("stageRunNodeId"));
                    chance.put("status", "JXZ");
                    chance.put("principalUserId", c.getString("principalUserId"));
                    chance.put("createUserId", by);
                    chance.put("createTime", c.getString("createTime"));
                    chance.put("updateTime", c.getString("createTime"));
                    store.insert("salesChance", chance);
                    c.putIfAbsent("stage", chance.getString("stageId"));
                }
            }
            if (!blank(c.getString("principalUserId")) && !c.getString("principalUserId").equals(by)) {
                notify(store, c, by, "New customer");
            }
            return ok(c.getString("id"));
        });
        server.route("POST customer/update", r -> {
            JSONObject b = r.json();
            JSONObject c = store.get("customer", b.getString("id"));
            if (c == null) {
                return fail(104104003, "no such customer");
            }
            JSONObject error = checkName(store, b, c);
            if (error != null) {
                return error;
            }
            String by = b.getString("updateUserId");
            apply(store, c, b);
            if (b.getString("shareIds") != null) {
                Set<String> shares = new LinkedHashSet<>(Arrays.asList(b.getString("shareIds").split(",")));
                shares.remove("");
                c.put("shareUserIds", new JSONArray(new ArrayList<>(shares)));
            }
            String principal = b.getString("principalUserId");
            if (!blank(principal) && !principal.equals(c.getString("principalUserId"))) {
                assign(store, c, principal, by);
            }
            c.put("updateUserId", by);
            saveContacts(store, c, b.getJSONArray("contactPersonDTOList"), by);
            return ok(c.getString("id"));
        });
        server.route("GET customer/{id}", r -> {
            JSONObject c = store.get("customer", r.p("id"));
            if (c == null) {
                return fail(104104003, "no such customer");
            }
            JSONObject v = customerView(store, c);
            List<JSONObject> contacts = new ArrayList<>();
            for (JSONObject p : store.where("contactPerson", "customerId", c.getString("id"))) {
                contacts.add(ContactApi.view(store, p));
            }
            contacts.sort(Comparator.comparing((JSONObject p) -> !"1".equals(p.getString("isFirstContactPerson"))));
            v.put("contactPersonDTOList", contacts);
            return ok(v);
        });
        server.route("POST customer/listCustomerRecord", r -> ok(page(r.json(),
                store.where("contactRecord", "customerId", cond(r.json()).getString("customerId")), o -> recordView(store, o))));
        server.route("POST customer/createCustomerRecord", r -> {
            JSONObject b = r.json();
            JSONObject c = store.get("customer", b.getString("customerId"));
            if (c == null) {
                return fail(104104003, "no such customer");
            }
            if (blank(b.getString("content")) && ids(b.getJSONArray("imageUrlList")).isEmpty()
                    && ids(b.getJSONArray("audioUrlList")).isEmpty()) {
                return fail(104104004, "record content required");
            }
            JSONObject rec = new JSONObject(true);
            rec.putAll(b);
            rec.put("type", "KH");
            rec.put("refType", 0);
            rec.put("refId", c.getString("id"));
            rec.put("wayCode", b.getString("way"));
            rec.put("companyId", c.getString("companyId"));
            rec.put("createTime", now());
            rec.put("updateTime", rec.getString("createTime"));
            return ok(store.insert("contactRecord", rec).getString("id"));
        });
        server.route("POST customer/listSalesOrder", r -> {
            JSONObject c = cond(r.json());
            List<JSONObject> orders = filter(store.where("businessSalesOrder", "customerId", c.getString("customerId")),
                    o -> !o.getBooleanValue("deleted"));
            List<JSONObject> list = new ArrayList<>();
            for (Object o : page(r.json(), orders, o -> o).getJSONArray("content")) {
                JSONObject order = (JSONObject) o;
                JSONObject v = pick(order, "id", "code", "source");
                v.put("statusName", blank(order.getString("statusName"))
                        ? dictValue(store, "DDZT", order.getString("status")) : order.getString("statusName"));
                v.put("userName", name(store, "user", order.getString("userId")));
                BigDecimal amount = order.getBigDecimal("finalAmt");
                v.put("finalAmtString", amount == null ? "0.00" : amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
                list.add(v);
            }
            return ok(list);
        });
        server.route("GET customer/getUploadFileByCustomerId", r -> {
            Set<String> urls = new LinkedHashSet<>();
            for (JSONObject d : store.where("document", "customerId", r.q("customerId"))) {
                urls.add(d.getString("url"));
            }
            for (JSONObject rec : store.where("contactRecord", "customerId", r.q("customerId"))) {
                urls.addAll(ids(rec.getJSONArray("imageUrlList")));
            }
            urls.remove(null);
            return ok(new ArrayList<>(urls));
        });
        server.route("GET clueInfo/listByCustomerId", r -> {
            List<JSONObject> clues = new ArrayList<>();
            for (JSONObject clue : store.where("clueInfo", "customerId", r.q("customerId"))) {
                JSONObject v = pick(clue, "name");
                v.put("sourceName", dictValue(store, "KHLY", clue.getString("sourceCode")));
                clues.add(v);
            }
            return ok(clues);
        });
        server.route("GET dict/listByDictType", r -> {
            List<JSONObject> rows = filter(store.where("dict", "dictType", r.q("dictType")),
                    d -> blank(d.getString("companyId")) || d.getString("companyId").equals(r.q("companyId")));
            rows.sort(Comparator.comparingInt(d -> d.getIntValue("sort")));
            List<JSONObject> dict = new ArrayList<>();
            for (JSONObject d : rows) {
                dict.add(pick(d, "dictNum", "dictValue"));
            }
            return ok(dict);
        });
        server.route("GET area/listProvince", r -> ok(areas(store, "0")));
        server.route("GET area/listByParentId", r -> ok(areas(store, r.q("parentId"))));
        server.route("GET contactRecord/getNextContactTimeByRefIdAndType", r -> {
            String refType = String.valueOf(REF_TYPES.indexOf(r.q("type")));
            List<JSONObject> recs = filter(store.where("contactRecord", "refId", r.q("refId")),
                    o -> refType.equals(o.getString("refType")) && !blank(o.getString("nextContactTime")));
            recs.sort(Comparator.comparing((JSONObject o) -> o.getString("createTime")));
            String next = recs.isEmpty() ? "" : recs.get(recs.size() - 1).getString("nextContactTime");
            // only a planned time still ahead is offered as the default
            return ok(next.compareTo(now().substring(0, Math.min(next.length(), 19))) >= 0 ? next : "");
        });
        server.route("GET contactRemind/list", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : sorted(store.all("contactRemind"))) {
                list.add(pick(o, "code", "value"));
            }
            return ok(list);
        });
        server.route("GET searchHistory/add", r -> {
            if (!blank(r.q("content"))) {
                store.all("searchHistory").removeAll(history(store, r.q("userId"), r.q("type"), r.q("content")));
                JSONObject h = new JSONObject(true);
                h.put("userId", r.q("userId"));
                h.put("type", r.q("type"));
                h.put("content", r.q("content").trim());
                h.put("createTime", now());
                store.insert("searchHistory", h);
            }
            return ok("");
        });
        server.route("GET searchHistory/getContent", r -> {
            List<String> list = new ArrayList<>();
            for (JSONObject h : history(store, r.q("userId"), r.q("type"), null)) {
                list.add(0, h.getString("content"));
            }
            return ok(list.subList(0, Math.min(10, list.size())));
        });
        server.route("GET searchHistory/clean", r -> {
            store.all("searchHistory").removeAll(history(store, r.q("userId"), r.q("type"), null));
            return ok("");
        });
        server.route("POST user/listByCompanyId", r -> {
            JSONObject c = cond(r.json());
            String key = c.getString("keywords");
            List<JSONObject> users = filter(store.where("user", "companyId", c.getString("companyId")), u -> blank(key)
                    || contains(u.getString("name"), key) || contains(u.getString("account"), key)
                    || contains(u.getString("phone"), key));
            return ok(page(r.json(), users, u -> pick(u, "id", "name")));
        });
        server.route("GET commonResource/getSearchInfo", r -> ok(TaskApi.searchInfo(store, "commonResource")));
        server.route("POST commonResource/list", r -> {
            JSONObject c = cond(r.json());
            String text = c.getString("searchInfo");
            List<JSONObject> rows = filter(store.where("commonResource", "companyId", c.getString("companyId")),
                    o -> (blank(text) || contains(o.getString("name"), text) || contains(o.getString("phone"), text))
                            && TaskApi.same(c, o, "status") && same(c, o, "source") && same(c, o, "type"));
            JSONObject data = page(r.json(), rows, o -> pick(o, "id", "name", "customerId"));
            JSONObject answer = new JSONObject(true);
            answer.put("total", data.get("totalElements"));
            answer.put("list", data.get("content"));
            return ok(answer);
        });
        server.route("GET commonResource/{id}", r -> {
            JSONObject o = store.get("commonResource", r.p("id"));
            if (o == null) {
                return fail(104105001, "no such public resource");
            }
            JSONObject v = pick(o, RESOURCE_KEYS);
            JSONObject c = blank(o.getString("customerId")) ? null : store.get("customer", o.getString("customerId"));
            v.put("customerName", c == null ? null : c.getString("name"));
            v.put("sourceName", dictValue(store, "KHLY", o.getString("sourceCode")));
            v.put("typeName", dictValue(store, "KHLX", o.getString("typeCode")));
            v.put("principalUserName", name(store, "user", c == null ? null : c.getString("principalUserId")));
            v.put("statusName", dictValue(store, "GHZT", o.getString("status")));
            v.put("assignUserName", name(store, "user", o.getString("principalUserId")));
            return ok(v);
        });
        server.route("DELETE commonResource/{id}", r -> {
            JSONObject o = store.get("commonResource", r.p("id"));
            if (o == null) {
                return fail(104105001, "no such public resource");
            }
            store.all("commonResource").remove(o);
            return ok("");
        });
        server.route("POST commonResource/assign", r -> {
            JSONObject b = r.json();
            String principal = b.getString("principalUserId");
            List<JSONObject> resources = new ArrayList<>();
            for (String id : ids(b.getJSONArray("commonResourceIdList"))) {
                JSONObject o = store.get("commonResource", id);
                if (o == null || !blank(o.getString("customerId"))) {
                    return fail(o == null ? 104105001 : 104105002, o == null ? "no such public resource"
                            : "public resource already assigned: " + o.getString("name"));
                }
                resources.add(o);
            }
            if (resources.isEmpty() || store.get("user", principal) == null) {
                return fail(104105003, resources.isEmpty() ? "no public resource chosen" : "no such user");
            }
            String by = b.getString("createUserId");
            for (JSONObject o : resources) {
                List<JSONObject> same = filter(store.where("customer", "name", o.getString("name")),
                        x -> o.getString("companyId").equals(x.getString("companyId")));
                JSONObject c = same.isEmpty() ? null : same.get(0);
                if (c == null) {
                    c = pick(o, "companyId", "name", "typeCode", "sourceCode", "address", "remark");
                    c.put("code", code(store, o.getString("companyId")));
                    c.put("shareUserIds", new JSONArray());
                    c.put("createUserId", by);
                    c.put("createTime", now());
                    c.put("updateTime", c.getString("createTime"));
                    store.insert("customer", c);
                    if (!blank(o.getString("contactName"))) {
                        JSONObject p = pick(o, "companyId", "phone", "email", "wechat", "qq");
                        p.put("name", o.getString("contactName"));
                        saveContacts(store, c, new JSONArray(List.of(p)), by);
                    }
                }
                JSONObject clue = pick(o, "companyId", "name", "sourceCode");
                clue.put("customerId", c.getString("id"));
                clue.put("commonResourceId", o.getString("id"));
                clue.put("createUserId", by);
                clue.put("createTime", now());
                clue.put("updateTime", clue.getString("createTime"));
                store.insert("clueInfo", clue);
                o.put("customerId", c.getString("id"));
                o.put("principalUserId", principal);
                o.put("status", "YFP");
                o.put("updateUserId", by);
                o.put("updateTime", now());
                assign(store, c, principal, by);
            }
            return ok("");
        });
        server.route("POST customer/listNoPrincipalUser", r -> ok(page(r.json(), customers(store, cond(r.json()), false), o -> {
            JSONObject v = pick(o, "id", "name");
            v.put("businessStatus", status(store, o));
            return v;
        })));
        server.route("GET customer/customerSearchInfoWithNoPrincipalUser",
                r -> ok(TaskApi.searchInfo(store, "noPrincipalCustomer")));
        server.route("GET customer/customerSimpleSearchInfoWithNoPrincipalUser", r -> {
            List<JSONObject> tabs = new ArrayList<>();
            for (JSONObject d : sorted(store.where("dict", "dictType", "GFZR"))) {
                JSONObject tab = new JSONObject(true);
                tab.put("dictType", d.getString("dictValue"));
                tab.put("dictValue", "lastPrincipal");
                tab.put("dictNum", d.getString("dictNum"));
                tabs.add(tab);
            }
            return ok(tabs);
        });
        server.route("POST customer/batchAssign", r -> {
            JSONObject b = r.json();
            String principal = b.getString("principalUserId");
            List<JSONObject> chosen = new ArrayList<>();
            for (String id : ids(b.getJSONArray("customerIdList"))) {
                JSONObject c = store.get("customer", id);
                if (c == null) {
                    return fail(104104003, "no such customer");
                }
                chosen.add(c);
            }
            if (chosen.isEmpty() || store.get("user", principal) == null) {
                return fail(104104005, chosen.isEmpty() ? "no customer chosen" : "no such user");
            }
            for (JSONObject c : chosen) {
                assign(store, c, principal, b.getString("assignUserId"));
            }
            return ok("");
        });
    }

    /**
     * The customers of the condition's company matching its filters: with a principal in the current
     * user's team or shared with the user, or (withPrincipal false) those without a principal.
     */
    private static List<JSONObject> customers(Store store, JSONObject c, boolean withPrincipal) {
        String me = c.getString("currentUserId");
        Set<String> team = TaskApi.team(store, me);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : store.where("customer", "companyId", c.getString("companyId"))) {
            String principal = o.getString("principalUserId");
            boolean visible = withPrincipal ? !blank(principal) && (blank(me) || team.contains(principal)
                    || ids(o.getJSONArray("shareUserIds")).contains(me)) : blank(principal);
            if (visible && matches(store, o, c, me, team)) {
                rows.add(o);
            }
        }
        return rows;
    }

    private static boolean matches(Store store, JSONObject o, JSONObject c, String me, Set<String> team) {
        for (Map.Entry<String, Object> e : c.entrySet()) {
            String v = e.getValue() == null ? "" : e.getValue().toString().trim();
            String last = o.getString("lastPrincipalUserId");
            boolean ok = v.isEmpty() || switch (e.getKey()) {
                case "name" -> contains(o.getString("name"), v) || contains(o.getString("shortName"), v);
                case "type", "level", "source" -> same(c, o, e.getKey());
                case "principalUserId" -> v.equals(o.getString("principalUserId"));
                case "businessStatus" -> v.equals(status(store, o));
                case "stageId" -> v.equals(stage(store, o));
                case "dataSource" -> "BR".equals(v) ? v(me).equals(o.getString("principalUserId"))
                        || ids(o.getJSONArray("shareUserIds")).contains(me)
                        : !v(me).equals(o.getString("principalUserId")) && team.contains(o.getString("principalUserId"));
                case "lastPrincipal" -> "none".equals(v) ? blank(last) : "mine".equals(v) ? v(me).equals(last)
                        : !blank(last) && team.contains(last);
                default -> true;
            };
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private static String v(String s) {
        return String.valueOf(s);
    }

    /** The condition's value for type, level or source compared with the row's typeCode, levelCode or sourceCode. */
    private static boolean same(JSONObject c, JSONObject row, String key) {
        return blank(c.getString(key)) || c.getString(key).equals(row.getString(key + "Code"));
    }

    /** The customer as CustomerDetail reads it. */
    private static JSONObject customerView(Store store, JSONObject c) {
        JSONObject v = pick(c, "id", "companyId", "code", "name", "shortName", "address", "remark", "principalUserId",
                "createTime", "createUserId", "updateUserId");
        for (String key : new String[]{"type", "level", "source"}) {
            v.put(key, c.getString(key + "Code"));
            v.put(key + "Name", dictValue(store, key.equals("type") ? "KHLX" : key.equals("level") ? "KHJB" : "KHLY",
                    c.getString(key + "Code")));
        }
        v.put("businessStatusName", dictValue(store, "KHZT", status(store, c)));
        JSONObject stage = store.get("stage", stage(store, c));
        v.put("firstSalesChanceStageName", stage == null || !"JD".equals(stage.getString("type")) ? null : stage.getString("name"));
        v.put("provinceId", c.getString("provinceCode"));
        v.put("cityId", c.getString("cityCode"));
        v.put("areaId", c.getString("districtCode"));
        List<String> places = new ArrayList<>();
        for (String key : new String[]{"provinceName", "cityName", "districtName"}) {
            if (!blank(c.getString(key))) {
                places.add(c.getString(key));
            }
        }
        v.put("provinceCityName", String.join("-", places));
        v.put("principalUserName", name(store, "user", c.getString("principalUserId")));
        List<JSONObject> shares = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String id : ids(c.getJSONArray("shareUserIds"))) {
            shares.add(pick(store.get("user", id) == null ? new JSONObject() : store.get("user", id), "id", "name"));
            names.add(name(store, "user", id));
        }
        v.put("shareIds", String.join(",", ids(c.getJSONArray("shareUserIds"))));
        v.put("shareNames", String.join(",", names));
        v.put("shareList", shares);
        v.put("createUserName", name(store, "user", c.getString("createUserId")));
        v.put("updateUserName", name(store, "user", c.getString("updateUserId")));
        return v;
    }

    /** The customer's sales chances, oldest first. */
    private static List<JSONObject> chances(Store store, JSONObject c) {
        List<JSONObject> list = store.where("salesChance", "customerId", c.getString("id"));
        list.sort(Comparator.comparing((JSONObject o) -> String.valueOf(o.getString("createTime"))));
        return list;
    }

    /** The stage of the customer's first sales chance: its step while open, else its closing status (YD, SD, WX). */
    private static String stage(Store store, JSONObject c) {
        List<JSONObject> list = chances(store, c);
        if (list.isEmpty()) {
            return c.getString("stage");
        }
        String status = list.get(0).getString("status");
        return "JXZ".equals(status) || "ZT".equals(status) || blank(status) ? list.get(0).getString("stageId") : status;
    }

    /** KHZT: CJKH when a chance was won, GJKH while one is open, SBKH when all were lost, XKH without chances. */
    private static String status(Store store, JSONObject c) {
        Set<String> statuses = new LinkedHashSet<>();
        for (JSONObject o : chances(store, c)) {
            statuses.add(String.valueOf(o.getString("status")));
        }
        return statuses.contains("YD") ? "CJKH" : statuses.contains("JXZ") || statuses.contains("ZT") ? "GJKH"
                : statuses.isEmpty() ? "XKH" : "SBKH";
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String code(Store store, String companyId) {
        return "KH" + now().substring(0, 10).replace("-", "")
                + String.format("%04d", store.where("customer", "companyId", companyId).size() + 1);
    }

    private static JSONObject checkName(Store store, JSONObject b, JSONObject self) {
        String name = b.getString("name");
        if (self == null || name != null) {
            if (blank(name)) {
                return fail(104104001, "customer name required");
            }
            for (JSONObject o : store.where("customer", "name", name.trim())) {
                if (o != self && o.getString("companyId").equals(self == null ? b.getString("companyId") : self.getString("companyId"))) {
                    return fail(104104002, "a customer with this name already exists");
                }
            }
        }
        return null;
    }

    /** Copies the fields the app sent (null = not sent) from a CustomerDetail body onto the stored customer. */
    private static void apply(Store store, JSONObject c, JSONObject b) {
        for (String[] k : new String[][]{{"name", "name"}, {"shortName", "shortName"}, {"type", "typeCode"},
                {"level", "levelCode"}, {"source", "sourceCode"}, {"address", "address"}, {"remark", "remark"}}) {
            if (b.getString(k[0]) != null) {
                c.put(k[1], b.getString(k[0]).trim());
            }
        }
        for (String[] k : new String[][]{{"provinceId", "province"}, {"cityId", "city"}, {"areaId", "district"}}) {
            if (!blank(b.getString(k[0]))) {
                c.put(k[1] + "Code", b.getString(k[0]));
                c.put(k[1] + "Name", name(store, "area", b.getString(k[0])));
            }
        }
        c.put("updateTime", now());
    }

    /** Stores the contacts sent with a customer (new ones without id); a contact marked first unmarks the others. */
    private static void saveContacts(Store store, JSONObject c, JSONArray contacts, String by) {
        for (int i = 0; contacts != null && i < contacts.size(); i++) {
            JSONObject in = contacts.getJSONObject(i);
            JSONObject p = blank(in.getString("id")) ? null : store.get("contactPerson", in.getString("id"));
            if (p == null) {
                p = new JSONObject(true);
                p.put("companyId", c.getString("companyId"));
                p.put("customerId", c.getString("id"));
                p.put("dataSource", "KH");
                p.put("createUserId", by);
                p.put("createTime", now());
                store.insert("contactPerson", p);
            }
            for (String key : CONTACT_KEYS) {
                if (in.containsKey(key)) {
                    p.put(key, in.get(key));
                }
            }
            if ("1".equals(in.getString("isFirstContactPerson"))) {
                for (JSONObject o : store.where("contactPerson", "customerId", c.getString("id"))) {
                    o.put("isFirstContactPerson", "0");
                }
            }
            p.put("isFirstContactPerson", "1".equals(in.getString("isFirstContactPerson")) ? "1" : "0");
            p.put("updateUserId", by);
            p.put("updateTime", now());
        }
    }

    /** Makes the user the customer's principal: a principalChange row and a notification for the user. */
    private static void assign(Store store, JSONObject c, String principal, String by) {
        JSONObject change = new JSONObject(true);
        change.put("companyId", c.getString("companyId"));
        change.put("customerId", c.getString("id"));
        change.put("fromUserId", c.getString("principalUserId"));
        change.put("principalUserId", principal);
        change.put("createUserId", by);
        change.put("createTime", now());
        change.put("updateTime", change.getString("createTime"));
        store.insert("principalChange", change);
        if (!blank(c.getString("principalUserId"))) {
            c.put("lastPrincipalUserId", c.getString("principalUserId"));
        }
        c.put("principalUserId", principal);
        c.put("updateUserId", by);
        c.put("updateTime", now());
        for (JSONObject chance : store.where("salesChance", "customerId", c.getString("id"))) {
            chance.put("principalUserId", principal);
        }
        if (!principal.equals(by)) {
            notify(store, c, by, "Customer assigned to you");
        }
    }

    private static void notify(Store store, JSONObject c, String by, String title) {
        JSONObject n = new JSONObject(true);
        n.put("userId", c.getString("principalUserId"));
        n.put("companyId", c.getString("companyId"));
        n.put("title", title);
        n.put("content", name(store, "user", by) + " made you the follower of " + c.getString("name"));
        n.put("refKey", "customer");
        n.put("refValue", c.getString("id"));
        n.put("read", false);
        n.put("createUserId", by);
        n.put("createTime", now());
        n.put("updateTime", n.getString("createTime"));
        store.insert("notifications", n);
    }

    /** A contact record (of any kind: customer, task or business) as RecordDTO reads it. */
    private static JSONObject recordView(Store store, JSONObject rec) {
        JSONObject v = pick(rec, "refId", "companyId", "customerId", "contactPersonId", "content", "address",
                "nextContactTime", "remindType", "nextRemindTime", "createUserId", "createTime", "imageUrlList", "audioUrlList");
        String type = rec.getString("type");
        v.put("type", blank(type) && rec.getIntValue("refType") < REF_TYPES.size() ? REF_TYPES.get(rec.getIntValue("refType")) : type);
        String way = rec.getString(rec.containsKey("wayCode") ? "wayCode" : "way");
        v.put("way", way);
        v.put("wayName", dictValue(store, "LXFS", way));
        v.put("customerName", name(store, "customer", rec.getString("customerId")));
        v.put("contactPersonName", name(store, "contactPerson", rec.getString("contactPersonId")));
        v.put("createUserName", name(store, "user", rec.getString("createUserId")));
        return v;
    }

    private static List<JSONObject> history(Store store, String userId, String type, String content) {
        return filter(store.where("searchHistory", "userId", userId), h -> String.valueOf(type).equals(h.getString("type"))
                && (content == null || content.trim().equals(h.getString("content"))));
    }

    private static List<JSONObject> areas(Store store, String parentId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : store.where("area", "parentId", parentId)) {
            list.add(pick(a, "id", "name"));
        }
        return list;
    }

    private static List<JSONObject> stages(Store store) {
        return sorted(store.all("stage"));
    }

    private static List<JSONObject> sorted(List<JSONObject> rows) {
        List<JSONObject> list = new ArrayList<>(rows);
        list.sort(Comparator.comparingInt(o -> o.getIntValue("sort")));
        return list;
    }

    private static JSONObject count(String name, int total, String value) {
        JSONObject o = new JSONObject(true);
        o.put("name", name);
        o.put("total", String.valueOf(total));
        o.put("value", value);
        o.put("condition", "stageId");
        return o;
    }
}
