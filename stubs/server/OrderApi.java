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
import static server.TaskApi.pick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the app's REST server (not available here): sales orders (status ZC normal, YGB
 * stopped; deleted ones kept for the data backups and restorable), their payment plans and
 * attachments, and the authorisations of orders bought in the SaaS shop (source SAAS, seeded).
 */
final class OrderApi {

    private static final String[] EDITABLE = {"customerId", "contactPersonId", "userId", "orderDate", "startDate",
            "endDate", "comment"};
    private static final String[] PLAN_KEYS = {"id", "companyId", "customerId", "salesOrderId", "type", "planAmount",
            "planDate"};

    private OrderApi() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("GET businessSalesOrder/businessSalesOrderSearchInfo", r -> ok(TaskApi.searchInfo(store, "order")));
        server.route("POST businessSalesOrder/list", r -> {
            JSONObject c = cond(r.json());
            String me = c.getString("currentUserId");
            Set<String> team = TaskApi.team(store, me);
            boolean deleted = "0".equals(c.getString("isValid"));
            String keywords = c.getString("keywords");
            List<JSONObject> rows = filter(store.all("businessSalesOrder"), o -> deleted == o.getBooleanValue("deleted")
                    && TaskApi.same(c, o, "companyId") && TaskApi.same(c, o, "customerId")
                    && TaskApi.same(c, o, "status") && TaskApi.same(c, o, "source")
                    && (!"Y".equals(c.getString("refIdHasEmpty")) || blank(o.getString("salesChanceId")))
                    && TaskApi.inPeriod(o.getString("orderDate"), c.getString("orderDate"))
                    && TaskApi.between(o.getString("orderDate"), c.getString("orderDateStart"), c.getString("orderDateEnd"))
                    && (blank(me) || scope(o, me, team, c.getString("dataSource")))
                    && (blank(keywords) || contains(o.getString("code"), keywords) || contains(customerName(store, o), keywords)
                    || contains(o.getString("comment"), keywords)));
            return ok(TaskApi.page(r.json(), rows, o -> listView(store, o)));
        });
        server.route("POST businessSalesOrder/create", r -> {
            JSONObject b = r.json();
            if (store.get("customer", b.getString("customerId")) == null) {
                return fail(104114001, "no such customer");
            }
            JSONObject error = amount(b.getString("finalAmt")) == null ? fail(104114002, "invalid order amount")
                    : store.get("user", b.getString("userId")) == null ? fail(104114011, "signer required")
                    : !date(b.getString("orderDate")) ? fail(104114012, "Please choose the signing date") : check(store, b);
            if (error == null) {
                error = checkPlans(b.getJSONArray("receivedPaymentDTOList"));
            }
            if (error != null) {
                return error;
            }
            JSONObject o = new JSONObject(true);
            o.put("companyId", b.getString("companyId"));
            o.put("code", "DD" + now().substring(0, 10).replace("-", "")
                    + String.format("%04d", store.all("businessSalesOrder").size() + 1));
            o.put("source", "APP");
            o.put("status", "ZC");
            o.put("deleted", false);
            o.put("createUserId", b.getString("createUserId"));
            o.put("createTime", now());
            apply(store, o, b);
            store.insert("businessSalesOrder", o);
            attach(store, o, b.getJSONArray("uploadFileUrlList"));
            savePlans(store, o, b.getJSONArray("receivedPaymentDTOList"), b.getString("createUserId"));
            return ok(o.getString("id") + "," + o.getString("code"));
        });
        server.route("GET businessSalesOrder/{id}", r -> {
            JSONObject o = store.get("businessSalesOrder", r.p("id"));
            return o == null ? fail(104114003, "no such order") : ok(detailView(store, o));
        });
        server.route("PUT businessSalesOrder/update", r -> {
            JSONObject b = r.json();
            JSONObject o = store.get("businessSalesOrder", b.getString("id"));
            if (o == null) {
                return fail(104114003, "no such order");
            }
            JSONObject error = check(store, b);
            if (error != null) {
                return error;
            }
            if (b.containsKey("isValid")) {
                o.put("deleted", b.getIntValue("isValid") == 0);
            }
            if (!blank(b.getString("updateUserId"))) {
                o.put("updateUserId", b.getString("updateUserId"));
            }
            apply(store, o, b);
            if (b.containsKey("uploadFileUrlList")) {
                store.all("document").removeAll(documents(store, o.getString("id")));
                attach(store, o, b.getJSONArray("uploadFileUrlList"));
            }
            return ok(o.getString("id"));
        });
        server.route("GET businessSalesOrder/getUploadFile", r -> {
            List<String> urls = new ArrayList<>();
            for (JSONObject d : documents(store, r.q("id"))) {
                urls.add(d.getString("url"));
            }
            return ok(urls);
        });
        server.route("GET businessSalesOrder/getReceivedPaymentWithRecord", r -> {
            List<JSONObject> plans = new ArrayList<>();
            for (JSONObject p : plans(store, r.q("id"))) {
                plans.add(pick(p, PLAN_KEYS));
            }
            return ok(plans);
        });
        server.route("POST businessSalesOrder/disableStatus", r -> {
            JSONObject b = r.json();
            JSONObject o = store.get("businessSalesOrder", b.getString("id"));
            if (o == null || o.getBooleanValue("deleted")) {
                return fail(104114003, "no such order");
            }
            if (!"ZC".equals(o.getString("status"))) {
                return fail(104114005, "only a normal order can be stopped");
            }
            o.put("status", "YGB");
            o.put("reasonList", b.getJSONArray("reasonList") == null ? new JSONArray() : b.getJSONArray("reasonList"));
            o.put("reasonCreateUserId", b.getString("createUserId"));
            o.put("reasonCreateTime", now());
            o.put("updateUserId", b.getString("createUserId"));
            o.put("updateTime", now());
            return ok(o.getString("id"));
        });
        server.route("POST businessSalesOrder/delete", r -> {
            JSONObject b = r.json();
            JSONObject o = store.get("businessSalesOrder", b.getString("id"));
            if (o == null || o.getBooleanValue("deleted")) {
                return fail(104114003, "no such order");
            }
            if (!plans(store, o.getString("id")).isEmpty()) {
                return fail(104114006, "This order already has received payments");
            }
            if (ids(b.getJSONArray("reasonList")).isEmpty()) {
                return fail(104114007, "Please choose why this order is deleted");
            }
            o.put("deleted", true);
            o.put("deleteReasonList", b.getJSONArray("reasonList"));
            o.put("deleteUserId", b.getString("createUserId"));
            o.put("deleteTime", now());
            o.put("updateTime", now());
            return ok(o.getString("id"));
        });
        server.route("POST receivedPayment/save", r -> {
            JSONObject b = r.json();
            JSONObject o = store.get("businessSalesOrder", b.getString("salesOrderId"));
            if (o == null || o.getBooleanValue("deleted")) {
                return fail(104114003, "no such order");
            }
            JSONObject error = checkPlans(b.getJSONArray("receivedPaymentDTOList"));
            if (error != null) {
                return error;
            }
            savePlans(store, o, b.getJSONArray("receivedPaymentDTOList"),
                    blank(b.getString("updateUserId")) ? b.getString("createUserId") : b.getString("updateUserId"));
            return ok(o.getString("id"));
        });
        server.route("DELETE receivedPayment/delete", r -> {
            JSONObject p = store.get("receivedPayment", r.q("id"));
            if (p == null) {
                return fail(104114009, "no such payment");
            }
            store.all("receivedPayment").remove(p);
            return ok(p.getString("id"));
        });
        server.route("GET authorizeInfo/{id}", r -> {
            JSONObject a = authorize(store, r.p("id"));
            if (a == null) {
                return fail(104114010, "no such authorisation");
            }
            JSONObject v = pick(a, "customerId", "customerName", "companyName", "status", "authorizeNo", "sourceName",
                    "saleItemName", "discountAmount", "createTime", "startDate", "buyTimeLength", "buyTimeUnitValue",
                    "expiredDate", "remark");
            v.put("sumAmountString", money(a.getBigDecimal("sumAmount")));
            v.put("amountString", money(a.getBigDecimal("amount")));
            return ok(v);
        });
        server.route("GET authorizeInfo/getAuthorizeDetail", r -> {
            JSONObject a = authorize(store, r.q("id"));
            return a == null ? fail(104114010, "no such authorisation") : ok(a.getJSONArray("plugIns"));
        });
        server.route("GET authorizeInfo/getReceivedPaymentByCode", r -> {
            JSONObject a = store.find("authorizeInfo", "authorizeNo", r.q("code"));
            if (a == null || a.getJSONObject("payment") == null) {
                return fail(104114010, "no such authorisation");
            }
            JSONObject p = a.getJSONObject("payment");
            JSONObject v = pick(p, "uniqueOrderNo", "customerFee", "paySuccessDate");
            v.put("payAmountString", money(p.getBigDecimal("payAmount")));
            return ok(v);
        });
    }

    private static JSONObject check(Store store, JSONObject b) {
        if (b.containsKey("finalAmt") && amount(b.getString("finalAmt")) == null) {
            return fail(104114002, "invalid order amount");
        }
        if (b.containsKey("userId") && store.get("user", b.getString("userId")) == null) {
            return fail(104114011, "signer required");
        }
        for (String id : blank(b.getString("salesChanceIds")) ? new String[0] : b.getString("salesChanceIds").split(",")) {
            if (store.get("salesChance", id.trim()) == null) {
                return fail(104114004, "no such sales chance");
            }
        }
        return null;
    }

    private static JSONObject checkPlans(JSONArray plans) {
        for (int i = 0; plans != null && i < plans.size(); i++) {
            JSONObject p = plans.getJSONObject(i);
            BigDecimal amt = amount(p.getString("planAmount"));
            if (blank(p.getString("type")) || blank(p.getString("planDate")) || amt == null || amt.signum() <= 0) {
                return fail(104114008, "payment type, date and a positive amount are required");
            }
        }
        return null;
    }

    private static void apply(Store store, JSONObject o, JSONObject b) {
        for (String key : EDITABLE) {
            if (b.containsKey(key)) {
                o.put(key, key.endsWith("Date") && !date(b.getString(key)) ? null : b.getString(key));
            }
        }
        if (b.containsKey("finalAmt")) {
            o.put("finalAmt", amount(b.getString("finalAmt")).setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        if (b.containsKey("salesChanceIds")) {
            o.put("salesChanceId", blank(b.getString("salesChanceIds")) ? null : b.getString("salesChanceIds").trim());
        }
        o.put("updateTime", now());
    }

    private static void attach(Store store, JSONObject o, JSONArray urls) {
        for (String url : ids(urls)) {
            JSONObject d = new JSONObject(true);
            d.put("companyId", o.getString("companyId"));
            d.put("customerId", o.getString("customerId"));
            d.put("refType", "businessSalesOrder");
            d.put("refId", o.getString("id"));
            d.put("url", url);
            d.put("createUserId", o.getString(o.containsKey("updateUserId") ? "updateUserId" : "createUserId"));
            d.put("createTime", now());
            d.put("updateTime", d.getString("createTime"));
            store.insert("document", d);
        }
    }

    /** Inserts the plans without id and changes this order's plans with one. */
    private static void savePlans(Store store, JSONObject o, JSONArray plans, String userId) {
        for (int i = 0; plans != null && i < plans.size(); i++) {
            JSONObject b = plans.getJSONObject(i);
            JSONObject p = blank(b.getString("id")) ? null : store.get("receivedPayment", b.getString("id"));
            if (p == null || !o.getString("id").equals(p.getString("salesOrderId"))) {
                p = new JSONObject(true);
                p.put("companyId", o.getString("companyId"));
                p.put("customerId", o.getString("customerId"));
                p.put("salesOrderId", o.getString("id"));
                p.put("createUserId", userId);
                p.put("createTime", now());
                store.insert("receivedPayment", p);
            }
            p.put("type", b.getString("type").trim());
            p.put("planDate", b.getString("planDate"));
            p.put("planAmount", amount(b.getString("planAmount")).setScale(2, RoundingMode.HALF_UP).toPlainString());
            p.put("updateUserId", userId);
            p.put("updateTime", now());
        }
    }

    private static boolean scope(JSONObject o, String me, Set<String> team, String dataSource) {
        boolean mine = me.equals(o.getString("userId")) || me.equals(o.getString("createUserId"));
        boolean theirs = !me.equals(o.getString("userId")) && team.contains(o.getString("userId"));
        return "BR".equals(dataSource) ? mine : "XS".equals(dataSource) ? theirs : mine || theirs;
    }

    private static JSONObject listView(Store store, JSONObject o) {
        JSONObject v = pick(o, "id", "code", "customerId", "source", "saleItemName", "status", "orderDate");
        v.put("customerName", customerName(store, o));
        v.put("userName", name(store, "user", o.getString("userId")));
        v.put("statusName", dictValue(store, "DDZT", o.getString("status")));
        v.put("finalAmtString", money(o.getBigDecimal("finalAmt")));
        v.put("sumPaymentAmountString", money(paid(store, o.getString("id"))));
        v.put("isValid", o.getBooleanValue("deleted") ? 0 : 1);
        return v;
    }

    private static JSONObject detailView(Store store, JSONObject o) {
        JSONObject v = pick(o, "id", "code", "companyId", "customerId", "status", "finalAmt", "startDate", "endDate",
                "orderDate", "userId", "contactPersonId", "comment", "reasonCreateTime", "reasonList", "createUserId",
                "updateUserId");
        v.put("customerName", customerName(store, o));
        v.put("statusName", dictValue(store, "DDZT", o.getString("status")));
        v.put("finalAmtString", money(o.getBigDecimal("finalAmt")));
        v.put("userName", name(store, "user", o.getString("userId")));
        v.put("contactPersonName", name(store, "contactPerson", o.getString("contactPersonId")));
        v.put("salesChanceIds", o.getString("salesChanceId"));
        List<String> descriptions = new ArrayList<>();
        for (String id : String.valueOf(o.getString("salesChanceId")).split(",")) {
            JSONObject chance = store.get("salesChance", id.trim());
            if (chance != null) {
                descriptions.add(chance.getString("description"));
            }
        }
        v.put("salesChanceDescriptions", descriptions.isEmpty() ? null : String.join(",", descriptions));
        v.put("isReceivedPayment", plans(store, o.getString("id")).isEmpty() ? "N" : "Y");
        v.put("reasonCreateUserName", name(store, "user", o.getString("reasonCreateUserId")));
        List<String> urls = new ArrayList<>();
        for (JSONObject d : documents(store, o.getString("id"))) {
            urls.add(d.getString("url"));
        }
        v.put("uploadFileUrlList", urls);
        List<JSONObject> plans = new ArrayList<>();
        for (JSONObject p : plans(store, o.getString("id"))) {
            plans.add(pick(p, "id", "type", "planAmount", "planDate"));
        }
        v.put("receivedPaymentDTOList", plans);
        return v;
    }

    private static String customerName(Store store, JSONObject o) {
        String name = name(store, "customer", o.getString("customerId"));
        return name == null ? o.getString("customerName") : name;
    }

    private static List<JSONObject> plans(Store store, String orderId) {
        List<JSONObject> plans = store.where("receivedPayment", "salesOrderId", orderId);
        plans.sort((a, b) -> String.valueOf(a.getString("planDate")).compareTo(String.valueOf(b.getString("planDate"))));
        return plans;
    }

    private static BigDecimal paid(Store store, String orderId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject p : plans(store, orderId)) {
            sum = sum.add(p.getBigDecimal("planAmount"));
        }
        return sum;
    }

    private static List<JSONObject> documents(Store store, String orderId) {
        return filter(store.where("document", "refId", orderId), d -> "businessSalesOrder".equals(d.getString("refType")));
    }

    private static JSONObject authorize(Store store, String id) {
        JSONObject a = store.find("authorizeInfo", "orderId", id);
        return a == null ? store.get("authorizeInfo", id) : a;
    }

    private static boolean date(String s) {
        return s != null && s.matches("\\d{4}-\\d{2}-\\d{2}");
    }

    private static BigDecimal amount(String s) {
        try {
            return blank(s) ? null : new BigDecimal(s.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal amount) {
        return amount == null ? null : amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
