package server;

import static server.StubServer.fail;
import static server.StubServer.now;
import static server.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's REST server (not available here): the version check, the home tab (banner,
 * function menus and their setting, the user's monthly briefing), the messages tab (notifications)
 * and the OSS credentials.
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("GET apkInfo/getLastApkByKind", r -> {
            JSONObject last = null;
            for (JSONObject apk : store.where("apkInfo", "kind", r.q("kind"))) {
                if (last == null || apk.getString("versionNo").compareTo(last.getString("versionNo")) > 0) {
                    last = apk;
                }
            }
            return last == null ? fail(104103001, "no apk of this kind") : ok(pick(last, "versionNo", "lastForceVersionNo", "url", "content"));
        });
        server.route("GET index/findIndexImage", r -> {
            List<JSONObject> images = store.where("indexImage", "enabled", true);
            return ok(images.isEmpty() ? null : pick(images.get(images.size() - 1), "url"));
        });
        server.route("GET operation/getOperations", r -> {
            JSONObject user = store.get("user", r.q("userId"));
            if (user == null) {
                return fail(104102011, "no such user");
            }
            List<JSONObject> menus = new ArrayList<>();
            for (JSONObject op : AccountApi.permitted(store, user)) {
                if (op.getBooleanValue("menu")) {
                    menus.add(op);
                }
            }
            JSONArray chosen = user.getJSONArray("showOperationIds");
            List<JSONObject> show = new ArrayList<>();
            List<JSONObject> unShow = new ArrayList<>();
            for (JSONObject op : menus) {
                boolean shown = chosen == null ? op.getBooleanValue("defaultShow") : chosen.contains(op.getString("id"));
                (shown ? show : unShow).add(menu(op));
            }
            if (chosen != null) {
                show.sort(Comparator.comparingInt(m -> chosen.indexOf(m.getString("operationId"))));
            }
            JSONObject data = new JSONObject(true);
            data.put("showList", show);
            data.put("unShowList", unShow);
            return ok(data);
        });
        server.route("POST operation/saveOperations", r -> {
            JSONObject body = r.json();
            JSONObject user = store.get("user", body.getString("currentUserId"));
            JSONArray show = body.getJSONArray("showList");
            if (user == null || show == null) {
                return fail(104102011, user == null ? "no such user" : "showList required");
            }
            Set<String> menus = new HashSet<>();
            for (JSONObject op : AccountApi.permitted(store, user)) {
                if (op.getBooleanValue("menu")) {
                    menus.add(op.getString("id"));
                }
            }
            JSONArray chosen = new JSONArray();
            for (int i = 0; i < show.size(); i++) {
                if (!menus.contains(show.getString(i))) {
                    return fail(104103002, "not a menu of this user: " + show.getString(i));
                }
                if (!chosen.contains(show.getString(i))) {
                    chosen.add(show.getString(i));
                }
            }
            user.put("showOperationIds", chosen);
            user.put("updateTime", now());
            return ok("");
        });
        server.route("GET notifications/listNoReadByUserId", r -> {
            List<JSONObject> unread = new ArrayList<>();
            for (JSONObject n : newestFirst(store, r.q("userId"))) {
                if (!n.getBooleanValue("read")) {
                    unread.add(message(n));
                }
            }
            return ok(unread);
        });
        server.route("POST notifications/userListByPage", r -> {
            JSONObject body = r.json();
            JSONObject condition = body.getJSONObject("condition");
            List<JSONObject> mine = newestFirst(store,
                    condition == null ? null : condition.getString("currentUserId"));
            int size = Math.max(1, body.getIntValue("fetchSize") == 0 ? 10 : body.getIntValue("fetchSize"));
            int from = Math.min(Math.max(0, body.getIntValue("pageIndex") - 1) * size, mine.size());
            List<JSONObject> content = new ArrayList<>();
            for (JSONObject n : mine.subList(from, Math.min(from + size, mine.size()))) {
                content.add(message(n));
            }
            return ok(page(mine.size(), content));
        });
        server.route("GET notifications/getAndRead", r -> {
            JSONObject n = store.get("notifications", r.q("id"));
            if (n == null || !String.valueOf(n.get("userId")).equals(r.q("userId"))) {
                return fail(104103003, "no such notification of this user");
            }
            n.put("read", true);
            n.put("updateTime", now());
            List<JSONObject> content = new ArrayList<>();
            content.add(message(n));
            return ok(page(1, content));
        });
        server.route("GET index/getCurrentUserSalesSimpleReport",
                r -> ok(briefing(store, r.q("userId"), r.q("companyId"))));
        server.route("GET token/getOosToken", r -> {
            JSONObject oss = store.all("oss").get(0);
            JSONObject token = new JSONObject(true);
            token.put("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            token.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            token.put("securityToken", UUID.randomUUID().toString().replace("-", ""));
            token.put("endPoint", server.serverUrl());
            token.put("bucketName", oss.getString("bucketName"));
            token.put("imgFolder", oss.getString("imgFolder"));
            token.put("audioFolder", oss.getString("audioFolder"));
            token.put("imgServerUrl", server.serverUrl() + "/" + oss.getString("bucketName") + "/");
            store.insert("ossToken", (JSONObject) token.clone());
            return token;
        });
    }

    /** The user's notifications, the newest (createTime, then insertion) first. */
    private static List<JSONObject> newestFirst(Store store, String userId) {
        List<JSONObject> mine = store.where("notifications", "userId", userId);
        Collections.reverse(mine);
        mine.sort(Comparator.comparing((JSONObject n) -> String.valueOf(n.getString("createTime"))).reversed());
        return mine;
    }

    private static JSONObject message(JSONObject n) {
        JSONObject item = pick(n, "id", "title", "content", "refKey", "refValue");
        item.put("timeFormat", n.getString("createTime"));
        return item;
    }

    private static JSONObject page(int total, List<JSONObject> content) {
        JSONObject data = new JSONObject(true);
        data.put("totalElements", total);
        data.put("content", content);
        return data;
    }

    private static JSONObject menu(JSONObject op) {
        JSONObject item = new JSONObject(true);
        item.put("operationId", op.getString("id"));
        item.put("name", op.getString("name"));
        item.put("url", op.getString("url"));
        return item;
    }

    /**
     * This month's figures of the user's customers (principalUserId): created (createTime), won or
     * lost (a salesChance of the customer with status YD or SD, dated updateTime or createTime), the
     * amount of the user's orders not deleted (finalAmt by orderDate) and the shares of the user's
     * targets for the month (salesTarget by salesMonth "yyyy-MM" or "yyyy-M", customerTotalInfo /
     * salesOrderTotalInfo).
     */
    private static JSONObject briefing(Store store, String userId, String companyId) {
        String today = now().substring(0, 10);
        String month = today.substring(0, 7);
        int added = 0;
        int addedToday = 0;
        Set<String> won = new HashSet<>();
        Set<String> wonToday = new HashSet<>();
        Set<String> lost = new HashSet<>();
        Set<String> lostToday = new HashSet<>();
        for (JSONObject c : mine(store, "customer", "principalUserId", userId, companyId)) {
            String created = String.valueOf(c.getString("createTime"));
            added += created.startsWith(month) ? 1 : 0;
            addedToday += created.startsWith(today) ? 1 : 0;
            for (JSONObject chance : store.where("salesChance", "customerId", c.getString("id"))) {
                String time = String.valueOf(chance.getString(chance.containsKey("updateTime") ? "updateTime" : "createTime"));
                String status = chance.getString("status");
                if (time.startsWith(month) && ("YD".equals(status) || "SD".equals(status))) {
                    ("YD".equals(status) ? won : lost).add(c.getString("id"));
                    if (time.startsWith(today)) {
                        ("YD".equals(status) ? wonToday : lostToday).add(c.getString("id"));
                    }
                }
            }
        }
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal amountToday = BigDecimal.ZERO;
        for (JSONObject order : mine(store, "businessSalesOrder", "userId", userId, companyId)) {
            if (order.getBooleanValue("deleted")) {
                continue;
            }
            String date = String.valueOf(order.getString(order.containsKey("orderDate") ? "orderDate" : "createTime"));
            BigDecimal finalAmt = order.getBigDecimal("finalAmt") == null ? BigDecimal.ZERO : order.getBigDecimal("finalAmt");
            amount = date.startsWith(month) ? amount.add(finalAmt) : amount;
            amountToday = date.startsWith(today) ? amountToday.add(finalAmt) : amountToday;
        }
        BigDecimal customerTarget = BigDecimal.ZERO;
        BigDecimal orderTarget = BigDecimal.ZERO;
        for (JSONObject target : store.all("salesTarget")) {
            String[] ym = String.valueOf(target.getString("salesMonth")).split("-");
            if (ym.length == 2 && month.equals(ym[0] + "-" + (ym[1].length() == 1 ? "0" : "") + ym[1])
                    && companyId != null && companyId.equals(target.getString("companyId"))) {
                customerTarget = customerTarget.add(targetOf(target.getJSONArray("customerTotalInfo"), userId));
                orderTarget = orderTarget.add(targetOf(target.getJSONArray("salesOrderTotalInfo"), userId));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("addCustomerNum", String.valueOf(added));
        data.put("todayAddCustomerNum", String.valueOf(addedToday));
        data.put("addCustomerPercent", share(BigDecimal.valueOf(added), customerTarget));
        data.put("successCustomerNum", String.valueOf(won.size()));
        data.put("todaySuccessCustomerNum", String.valueOf(wonToday.size()));
        data.put("failCustomerNum", String.valueOf(lost.size()));
        data.put("todayFailCustomerNum", String.valueOf(lostToday.size()));
        data.put("ordersAmt", amount.stripTrailingZeros().toPlainString());
        data.put("todayAmt", amountToday.signum() == 0 ? "false" : amountToday.stripTrailingZeros().toPlainString());
        data.put("orderAmtPercent", share(amount, orderTarget));
        return data;
    }

    private static List<JSONObject> mine(Store store, String collection, String userKey, String userId, String companyId) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject o : store.where(collection, userKey, userId)) {
            if (companyId != null && companyId.equals(o.getString("companyId"))) {
                result.add(o);
            }
        }
        return result;
    }

    private static BigDecimal targetOf(JSONArray totals, String userId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; totals != null && i < totals.size(); i++) {
            JSONObject item = totals.getJSONObject(i);
            if (userId != null && userId.equals(item.getString("userId")) && item.getBigDecimal("total") != null) {
                sum = sum.add(item.getBigDecimal("total"));
            }
        }
        return sum;
    }

    /** done / target as a fraction string ("0.25"), "0" without a target. */
    private static String share(BigDecimal done, BigDecimal target) {
        return target.signum() == 0 ? "0" : done.divide(target, 4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static JSONObject pick(JSONObject source, String... keys) {
        JSONObject item = new JSONObject(true);
        for (String key : keys) {
            item.put(key, source.get(key));
        }
        return item;
    }
}
