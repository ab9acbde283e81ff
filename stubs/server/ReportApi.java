package server;

import static server.StubServer.blank;
import static server.StubServer.fail;
import static server.StubServer.now;
import static server.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;

/**
 * Stand-in for the app's REST server (not available here): daily papers, the customer, sales chance,
 * task and trend reports, the results briefing with its detail lists, sales targets and their
 * completion, all counted from the store for the chosen users (a person, or the current user and
 * his subordinates) and period ("yyyy-MM-dd" a day, "yyyy-MM" a month, none this month; report
 * codes starting JR/BZ/BY mean today, this week, this month).
 */
final class ReportApi {

    private static final String[] COLORS = {"#4DA9EB", "#FFBE47", "#FF7F5C", "#32D5A5", "#6A60A9", "#F06292", "#9CCC65", "#4DB6AC"};
    private static final String[] LEVEL = {"levelCode"};
    private static final String[] TYPE = {"typeCode"};
    private static final String[] SOURCE = {"sourceCode"};

    private ReportApi() {
    }

    static void register(StubServer server) {
        Store s = server.store();
        server.route("GET report/getYearAndMonth", r -> ok(yearAndMonth(s)));
        server.route("POST user/findUsersExample", r -> ok(persons(s, deptUsers(s, cond(r).getString("departmentId")))));
        server.route("GET report/getCustomerSource", r -> ok(dict(s, "KHLY")));
        server.route("GET report/listByDictType", r -> ok(dict(s, r.q("dictType"))));
        server.route("POST report/getDailyPaper", r -> ok(daily(s, cond(r), true)));
        server.route("POST report/getDailyPaperByUser", r -> ok(daily(s, cond(r), false)));
        server.route("POST report/getCustomerReport", r -> ok(customerReport(s, cond(r))));
        server.route("POST report/getSourceAnalysis", r -> ok(sourceAnalysis(s, cond(r))));
        server.route("POST report/getSalesChanceReport", r -> ok(chanceReport(s, cond(r))));
        server.route("POST report/getTaskTypeReport", r -> ok(taskReport(s, cond(r))));
        server.route("POST report/getCustomersDetailByReport", r -> ok(page(r.json(),
                customers(s, scope(s, cond(r)), byCode(cond(r)), code(cond(r))), o -> customerView(s, o), false)));
        server.route("POST report/getSalesChancesDetailByReport", r -> ok(page(r.json(),
                chances(s, scope(s, cond(r)), byCode(cond(r)), code(cond(r))), o -> chanceView(s, o), false)));
        server.route("POST report/getTaskDetailByReport", r -> ok(page(r.json(),
                tasks(s, scope(s, cond(r)), byCode(cond(r)), code(cond(r))), o -> taskView(s, o), false)));
        server.route("POST report/getSalesOrderDetailByReport", r -> ok(page(r.json(),
                orders(s, scope(s, cond(r)), byCode(cond(r))), o -> orderView(s, o), false)));
        server.route("POST report/getContactRecordDetail", r -> ok(page(r.json(),
                records(s, scope(s, cond(r)), byCode(cond(r))), o -> recordView(s, o), true)));
        server.route("POST report/getOutTimesRecord", r -> ok(page(r.json(),
                outworks(s, scope(s, cond(r)), byCode(cond(r))), o -> outworkView(s, o), true)));
        server.route("POST report/getPrincipalChangeDetail", r -> ok(page(r.json(),
                changes(s, scope(s, cond(r)), byCode(cond(r))), o -> changeView(s, o), true)));
        server.route("POST customer/countCustomerGroupByUser",
                r -> ok(byUser(s, cond(r), (u, p, c) -> customers(s, u, p, c).size())));
        server.route("POST businessSalesOrder/countSalesOrderGroupByUser",
                r -> ok(byUser(s, cond(r), (u, p, c) -> orders(s, u, p).size())));
        server.route("POST report/countContactRecordsByUser",
                r -> ok(byUser(s, cond(r), (u, p, c) -> records(s, u, p).size())));
        server.route("POST report/countPrincipalChangeByUser",
                r -> ok(byUser(s, cond(r), (u, p, c) -> changes(s, u, p).size())));
        server.route("POST report/countOutTimeRecordByUsers",
                r -> ok(byUser(s, cond(r), (u, p, c) -> outworks(s, u, p).size())));
        server.route("GET index/getSalesSimpleReportDetail", r -> ok(briefingDetail(s, r.q("currentUserId"), r.q("userId"))));
        server.route("GET report/getContactRecordAndOutTimeInfo", r -> {
            Set<String> users = person(r.q("currentUserId"), r.q("userId"));
            List<JSONObject> items = new ArrayList<>();
            String[][] kinds = {{"JR", "today"}, {"BZ", "this week"}, {"BY", "this month"}};
            for (String[] k : kinds) {
                items.add(item("Follow-ups " + k[1], records(s, users, byCode(k[0] + "GJ", null)).size(), k[0] + "GJ"));
            }
            for (String[] k : kinds) {
                items.add(item("Field work " + k[1], outworks(s, users, byCode(k[0] + "WQ", null)).size(), k[0] + "WQ"));
            }
            return ok(items);
        });
        server.route("GET report/getPrincipalChangeInfo", r -> {
            Set<String> users = person(r.q("currentUserId"), r.q("userId"));
            int waiting = 0;
            for (JSONObject c : s.where("customer", "companyId", r.q("companyId"))) {
                waiting += alive(c) && blank(f(c, "principalUserId")) ? 1 : 0;
            }
            JSONObject me = s.get("user", r.q("currentUserId"));
            boolean may = false;
            for (JSONObject op : me == null ? Collections.<JSONObject>emptyList() : AccountApi.permitted(s, me)) {
                may |= "customer/batchAssignNoPrincipalUser".equals(op.getString("url"));
            }
            List<JSONObject> info = new ArrayList<>();
            for (String[] k : new String[][]{{"JR", "today"}, {"BZ", "this week"}, {"BY", "this month"}}) {
                info.add(item("Assigned " + k[1], changes(s, users, byCode(k[0] + "FP", null)).size(), k[0] + "FP"));
            }
            return ok(obj("needAssignCustomerTotal", String.valueOf(waiting), "hasPermission", may ? "Y" : "N", "changeInfo", info));
        });
        server.route("GET report/getSalesChanceStageInfo", r -> {
            Set<String> users = person(r.q("currentUserId"), r.q("userId"));
            String[] ever = {"0000", "9999"};
            List<JSONObject> funnel = new ArrayList<>();
            for (JSONObject st : stages(s)) {
                if ("JD".equals(st.getString("type")) || "YD".equals(st.getString("id"))) {
                    funnel.add(item(st.getString("name"), stageCount(s, users, ever, st), st.getString("id")));
                }
            }
            return ok(funnel);
        });
        // The briefing (the one sender of countType) names a person; a blank one is the current user, as in person().
        server.route("POST report/countSalesChanceChangeByType", r -> {
            JSONObject c = cond(r);
            return ok(loseAnalysis(s, c, c.containsKey("countType") ? briefed(c) : scope(s, c)));
        });
        server.route("POST report/countReceivePayment", r -> ok(receipts(s, briefed(cond(r)))));
        server.route("POST report/getCustomerChangeInfo", r -> {
            JSONObject c = cond(r);
            String type = blank(c.getString("countType")) ? "KHLY" : c.getString("countType");
            List<JSONObject> owned = owned(s, briefed(c));
            List<JSONObject> rates = new ArrayList<>();
            for (JSONObject d : dict(s, type)) {
                List<JSONObject> of = having(owned, "KHLX".equals(type) ? TYPE : SOURCE, d.getString("dictNum"));
                int won = 0;
                for (JSONObject cu : of) {
                    won += "CJKH".equals(status(s, cu)) ? 1 : 0;
                }
                if (!of.isEmpty()) {
                    rates.add(obj("name", d.getString("dictValue"), "percent", pct(won, of.size()), "rate", won * 1.0 / of.size()));
                }
            }
            rates.sort(Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue("rate")).reversed());
            rates.forEach(o -> o.remove("rate"));
            return ok(rates);
        });
        server.route("POST report/getAddCustomersInfoByMonth", r -> ok(byMonth(s, cond(r), (u, p) -> customers(s, u, p, "XZKH").size())));
        server.route("POST report/getAddCustomersInfoByDay", r -> {
            JSONObject c = cond(r);
            YearMonth ym = month(c.getString("month"));
            List<JSONObject> days = new ArrayList<>();
            for (int d = 1; d <= ym.lengthOfMonth(); d++) {
                days.add(obj("name", String.valueOf(d), "total", customers(s, scope(s, c), day(ym.atDay(d)), "XZKH").size()));
            }
            return ok(days);
        });
        server.route("POST report/getAddCustomersRankingList", r -> ok(ranking(s, TaskApi.team(s, cond(r).getString("currentUserId")),
                u -> customers(s, one(u), period(cond(r).getString("month")), "XZKH").size())));
        server.route("POST report/getAddCustomersGroupBySource", r -> ok(pie(s, "KHLY", newCustomers(s, cond(r)), SOURCE)));
        server.route("POST report/getAddCustomersGroupByType", r -> ok(pie(s, "KHLX", newCustomers(s, cond(r)), TYPE)));
        server.route("POST report/getAddCustomersGroupByLevel", r -> ok(pie(s, "KHJB", newCustomers(s, cond(r)), LEVEL)));
        server.route("POST report/getSalesOrderInfoByMonth", r -> ok(byMonth(s, cond(r), (u, p) -> amount(orders(s, u, p)))));
        server.route("POST report/getSalesOrderRankingList", r -> ok(ranking(s, TaskApi.team(s, cond(r).getString("currentUserId")),
                u -> amount(orders(s, one(u), period(cond(r).getString("month")))))));
        server.route("GET salesTarget/hasAddSalesTargetUserPermission", r -> ok(String.valueOf(mayTarget(s, r.q("currentUserId")))));
        server.route("GET report/getSalesTargetDepartment", r -> {
            JSONObject me = s.get("user", r.q("currentUserId"));
            List<JSONObject> departments = new ArrayList<>();
            for (String id : me == null ? Collections.<String>emptyList() : deptTree(s, me.getString("departmentId"))) {
                departments.add(obj("id", id, "name", s.get("department", id).getString("name")));
            }
            return ok(departments);
        });
        server.route("POST salesTarget/create", r -> saveTarget(s, r.json(), false));
        server.route("POST salesTarget/update", r -> saveTarget(s, r.json(), true));
        server.route("POST salesTarget/getSalesTargetDetail", r -> ok(targetDetail(s, cond(r))));
        server.route("POST report/getTargetCompletionRate", r -> ok(completion(s, cond(r))));
        server.route("POST report/getTargetCompletionRateByYear", r -> {
            JSONObject c = cond(r);
            Set<String> users = deptUsers(s, c.getString("departmentId"));
            List<JSONObject> months = new ArrayList<>();
            for (YearMonth ym : year(month(c.getString("month")))) {
                double done = 0;
                double target = 0;
                for (String u : users) {
                    done += done(s, u, ym, c.getString("countType"));
                    target += target(s, u, ym, c.getString("countType"));
                }
                months.add(obj("name", String.valueOf(ym.getMonthValue()), "total", done, "percent", pct(done, target)));
            }
            return ok(months);
        });
        server.route("POST report/getSalesTargetRankingList", r -> {
            JSONObject c = cond(r);
            YearMonth ym = month(c.getString("month"));
            return ok(ranking(s, deptUsers(s, c.getString("departmentId")), u -> done(s, u, ym, c.getString("countType"))));
        });
    }

    /** Counts one user's rows of a report code in a period. */
    private interface Count {
        int of(Set<String> users, String[] period, String code);
    }

    // ---- periods: [from, to) compared with "yyyy-MM-dd..." strings

    private static String[] period(String date) {
        if (!blank(date) && date.trim().length() == 10) {
            return day(LocalDate.parse(date.trim()));
        }
        return month(month(date));
    }

    private static String[] byCode(JSONObject c) {
        String code = code(c);
        return code.startsWith("JR") || code.startsWith("BZ") || code.startsWith("BY") ? byCode(code, null) : period(c.getString("date"));
    }

    private static String[] byCode(String code, String date) {
        LocalDate today = LocalDate.now();
        if (code.startsWith("JR")) {
            return day(today);
        }
        if (code.startsWith("BZ")) {
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            return new String[]{monday.toString(), monday.plusDays(7).toString()};
        }
        return code.startsWith("BY") ? month(YearMonth.now()) : period(date);
    }

    private static String[] day(LocalDate d) {
        return new String[]{d.toString(), d.plusDays(1).toString()};
    }

    private static String[] month(YearMonth ym) {
        return new String[]{ym.atDay(1).toString(), ym.plusMonths(1).atDay(1).toString()};
    }

    /** "yyyy-MM" or "yyyy-M" (a longer date is cut to its month); blank: this month. */
    private static YearMonth month(String value) {
        String[] ym = blank(value) ? new String[0] : value.trim().split("-");
        return ym.length < 2 ? YearMonth.now() : YearMonth.of(Integer.parseInt(ym[0]), Integer.parseInt(ym[1]));
    }

    private static List<YearMonth> year(YearMonth ym) {
        List<YearMonth> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(ym.withMonth(m));
        }
        return months;
    }

    private static boolean in(String time, String[] p) {
        return time != null && time.compareTo(p[0]) >= 0 && time.compareTo(p[1]) < 0;
    }

    private static List<JSONObject> yearAndMonth(Store s) {
        YearMonth now = YearMonth.now();
        int first = now.getYear();
        for (JSONObject company : s.all("company")) {
            String created = f(company, "createTime");
            first = created == null ? first : Math.min(first, Integer.parseInt(created.substring(0, 4)));
        }
        List<JSONObject> years = new ArrayList<>();
        for (int y = first; y <= now.getYear(); y++) {
            List<JSONObject> months = new ArrayList<>();
            for (int m = 1; m <= (y == now.getYear() ? now.getMonthValue() : 12); m++) {
                months.add(obj("id", YearMonth.of(y, m).toString(), "month", String.valueOf(m)));
            }
            years.add(obj("year", String.valueOf(y), "months", months));
        }
        return years;
    }

    // ---- users and departments

    /** principalUserId when given; else the current user alone (reportType dailyPaper) or with his subordinates. */
    private static Set<String> scope(Store s, JSONObject c) {
        if (!blank(c.getString("principalUserId"))) {
            return one(c.getString("principalUserId"));
        }
        return "dailyPaper".equals(c.getString("reportType")) ? one(c.getString("currentUserId")) : TaskApi.team(s, c.getString("currentUserId"));
    }

    /** The person given, else the current user: the first of his person list, which the briefing shows. */
    private static Set<String> person(String currentUserId, String userId) {
        return one(blank(userId) ? currentUserId : userId);
    }

    /** The briefing's principalUserId, else the current user. */
    private static Set<String> briefed(JSONObject c) {
        return person(c.getString("currentUserId"), c.getString("principalUserId"));
    }

    private static Set<String> one(String id) {
        return new LinkedHashSet<>(Collections.singleton(id));
    }

    private static List<String> deptTree(Store s, String deptId) {
        List<String> ids = new ArrayList<>();
        if (s.get("department", deptId) == null) {
            return ids;
        }
        Deque<String> todo = new ArrayDeque<>(Collections.singleton(deptId));
        while (!todo.isEmpty()) {
            String id = todo.poll();
            if (!ids.contains(id)) {
                ids.add(id);
                for (JSONObject d : s.where("department", "parentId", id)) {
                    todo.add(d.getString("id"));
                }
            }
        }
        return ids;
    }

    /** The users of a department and of the departments under it. */
    private static Set<String> deptUsers(Store s, String deptId) {
        Set<String> ids = new LinkedHashSet<>();
        for (String d : deptTree(s, deptId)) {
            for (JSONObject u : s.where("user", "departmentId", d)) {
                ids.add(u.getString("id"));
            }
        }
        return ids;
    }

    private static List<JSONObject> persons(Store s, Set<String> ids) {
        List<JSONObject> list = new ArrayList<>();
        for (String id : ids) {
            list.add(obj("id", id, "name", TaskApi.name(s, "user", id)));
        }
        return list;
    }

    private static boolean mayTarget(Store s, String userId) {
        JSONObject u = s.get("user", userId);
        return u != null && (blank(u.getString("superiorId")) || !s.where("user", "superiorId", userId).isEmpty());
    }

    // ---- the rows counted (the same rules for counts and detail lists)

    private static List<JSONObject> owned(Store s, Set<String> users) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : s.all("customer")) {
            if (alive(c) && users.contains(f(c, "principalUserId"))) {
                list.add(c);
            }
        }
        return list;
    }

    /**
     * Customers of the users (principal) by code: GJKH followed (a contact record by the users),
     * WJSGJKH not followed in time (the last record's nextContactTime passed in the period), CJKH won
     * (a chance won in the period), FGKH those of the users' new tasks,
     * any other (XZKH, JRXZ...) created in the period.
     */
    private static List<JSONObject> customers(Store s, Set<String> users, String[] p, String code) {
        Set<String> ids = new LinkedHashSet<>();
        if ("GJKH".equals(code)) {
            records(s, users, p).forEach(r -> ids.add(f(r, "customerId")));
        } else if ("FGKH".equals(code)) {
            tasks(s, users, p, "XZRW").forEach(t -> ids.add(f(t, "customerId")));
        } else {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : owned(s, users)) {
                if ("WJSGJKH".equals(code) ? overdue(s, c, p) : "CJKH".equals(code) ? wonIn(s, c, p) : in(f(c, "createTime"), p)) {
                    list.add(c);
                }
            }
            return list;
        }
        List<JSONObject> list = new ArrayList<>();
        for (String id : ids) {
            JSONObject c = s.get("customer", id);
            if (c != null && alive(c)) {
                list.add(c);
            }
        }
        return list;
    }

    private static boolean overdue(Store s, JSONObject c, String[] p) {
        JSONObject last = null;
        for (JSONObject r : s.where("contactRecord", "customerId", c.getString("id"))) {
            last = alive(r) && (last == null || str(r.get("createTime")).compareTo(str(last.get("createTime"))) >= 0) ? r : last;
        }
        String due = last == null ? null : f(last, "nextContactTime");
        return due != null && in(due, p) && due.compareTo(now()) < 0;
    }

    private static boolean wonIn(Store s, JSONObject c, String[] p) {
        for (JSONObject ch : s.where("salesChance", "customerId", c.getString("id"))) {
            if (alive(ch) && "YD".equals(ch.getString("status")) && in(statusTime(ch), p)) {
                return true;
            }
        }
        return false;
    }

    /** The customer's status (KHZT, as the customer list gives it): CJKH won, GJKH a chance running or paused, XKH none, SBKH lost. */
    private static String status(Store s, JSONObject c) {
        Set<String> st = new LinkedHashSet<>();
        for (JSONObject ch : s.where("salesChance", "customerId", c.getString("id"))) {
            st.add(ch.getString("status"));
        }
        return st.contains("YD") ? "CJKH" : st.contains("JXZ") || st.contains("ZT") ? "GJKH" : st.isEmpty() ? "XKH" : "SBKH";
    }

    /** When the chance got its status: the last statusLog entry of it, else its updateTime. */
    private static String statusTime(JSONObject ch) {
        String time = f(ch, "updateTime", "createTime");
        JSONArray log = ch.getJSONArray("statusLog");
        for (int i = 0; log != null && i < log.size(); i++) {
            time = str(ch.get("status")).equals(log.getJSONObject(i).getString("status")) ? log.getJSONObject(i).getString("time") : time;
        }
        return time;
    }

    /** Chances of the users (principal): XZYW created in the period, JXZ in progress by its end, else of that status (WXDD: WX) changed in it. */
    private static List<JSONObject> chances(Store s, Set<String> users, String[] p, String code) {
        String status = "WXDD".equals(code) ? "WX" : code;
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject ch : s.all("salesChance")) {
            if (alive(ch) && users.contains(f(ch, "principalUserId", "createUserId"))
                    && ("XZYW".equals(code) ? in(f(ch, "createTime"), p)
                    : "JXZ".equals(code) ? "JXZ".equals(ch.getString("status")) && str(ch.get("createTime")).compareTo(p[1]) < 0
                    : status.equals(ch.getString("status")) && in(statusTime(ch), p))) {
                list.add(ch);
            }
        }
        return list;
    }

    /** A funnel stage: chances in progress at a step, or those of a closing state (YD, SD, WX) in the period. */
    private static int stageCount(Store s, Set<String> users, String[] p, JSONObject stage) {
        if (!"JD".equals(stage.getString("type"))) {
            return chances(s, users, p, stage.getString("id")).size();
        }
        int n = 0;
        for (JSONObject ch : chances(s, users, p, "JXZ")) {
            n += stage.getString("id").equals(f(ch, "stageId")) ? 1 : 0;
        }
        return n;
    }

    /** Tasks of the users (executor): XZRW created in the period, JXZ running at its end, YQ running past an end time in it, else (YJS, YZZ) ended so in it. */
    private static List<JSONObject> tasks(Store s, Set<String> users, String[] p, String code) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : s.all("task")) {
            String status = t.getString("status");
            String end = f(t, "endTime");
            if (alive(t) && users.contains(f(t, "executorUserId"))
                    && ("XZRW".equals(code) ? in(f(t, "createTime"), p)
                    : "JXZ".equals(code) ? "JXZ".equals(status) && str(t.get("createTime")).compareTo(p[1]) < 0
                    : "YQ".equals(code) ? "JXZ".equals(status) && in(end, p) && end.compareTo(now()) < 0
                    : code.equals(status) && in(f(t, "updateTime", "createTime"), p))) {
                list.add(t);
            }
        }
        return list;
    }

    /** Orders signed by the users (userId) dated (orderDate) in the period, not deleted. */
    private static List<JSONObject> orders(Store s, Set<String> users, String[] p) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : s.all("businessSalesOrder")) {
            if (alive(o) && users.contains(f(o, "userId"))
                    && in(f(o, "orderDate", "createTime"), p)) {
                list.add(o);
            }
        }
        return list;
    }

    private static double amount(List<JSONObject> orders) {
        double sum = 0;
        for (JSONObject o : orders) {
            sum += o.getDoubleValue("finalAmt");
        }
        return sum;
    }

    private static List<JSONObject> records(Store s, Set<String> users, String[] p) {
        return mine(s, "contactRecord", users, p, "createTime", "createUserId");
    }

    private static List<JSONObject> outworks(Store s, Set<String> users, String[] p) {
        return mine(s, "outwork", users, p, "outworkDate", "userId");
    }

    /** Customers assigned to the users (principalChange toUserId, or principalUserId as the customer handler writes it) in the period. */
    private static List<JSONObject> changes(Store s, Set<String> users, String[] p) {
        return mine(s, "principalChange", users, p, "createTime", "toUserId", "principalUserId");
    }

    private static List<JSONObject> mine(Store s, String collection, Set<String> users, String[] p, String dateKey, String... userKeys) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : s.all(collection)) {
            if (alive(o) && users.contains(f(o, userKeys)) && in(f(o, dateKey, "createTime"), p)) {
                list.add(o);
            }
        }
        return list;
    }

    private static boolean alive(JSONObject o) {
        return !o.getBooleanValue("deleted") && !"SC".equals(o.getString("status"));
    }

    // ---- reports

    private static JSONObject daily(Store s, JSONObject c, boolean mine) {
        String me = c.getString("currentUserId");
        Set<String> users = mine ? one(me) : scope(s, c);
        String[] p = period(c.getString("date"));
        YearMonth ym = month(p[0]);
        JSONObject user = s.get("user", me);
        Set<String> colleagues = new LinkedHashSet<>(one(me));
        for (JSONObject u : user == null ? Collections.<JSONObject>emptyList() : s.where("user", "departmentId", user.getString("departmentId"))) {
            colleagues.add(u.getString("id"));
        }
        JSONObject d = new JSONObject(true);
        d.put("addCustomerNum", n(customers(s, users, p, "XZKH")));
        d.put("followCustomerNum", n(customers(s, users, p, "GJKH")));
        d.put("expiredUnFollowCustomerNum", n(customers(s, users, p, "WJSGJKH")));
        d.put("winOrderNum", n(chances(s, users, p, "YD")));
        d.put("loseOrderNum", n(chances(s, users, p, "SD")));
        d.put("uselessOrderNum", n(chances(s, users, p, "WX")));
        d.put("month", ym.toString());
        d.put("beatPercentByOrder", beat(colleagues, me, u -> chances(s, one(u), p, "YD").size()));
        d.put("beatPercentByCustomer", beat(colleagues, me, u -> customers(s, one(u), p, "XZKH").size()));
        List<JSONObject> won = new ArrayList<>();
        List<JSONObject> wonAvg = new ArrayList<>();
        List<JSONObject> added = new ArrayList<>();
        List<JSONObject> addedAvg = new ArrayList<>();
        for (int i = 1; i <= ym.lengthOfMonth(); i++) {
            String[] dp = day(ym.atDay(i));
            won.add(obj("total", n(chances(s, users, dp, "YD"))));
            added.add(obj("total", n(customers(s, users, dp, "XZKH"))));
            double w = 0;
            double a = 0;
            for (String u : colleagues) {
                w += chances(s, one(u), dp, "YD").size();
                a += customers(s, one(u), dp, "XZKH").size();
            }
            wonAvg.add(obj("avgNum", fmt("0.##", w / colleagues.size())));
            addedAvg.add(obj("avgNum", fmt("0.##", a / colleagues.size())));
        }
        d.put("salesChanceInfo", won);
        d.put("departmentSalesChanceInfo", wonAvg);
        d.put("customerInfo", added);
        d.put("departmentCustomerInfo", addedAvg);
        return d;
    }

    /** The share of the user's department colleagues with a smaller figure, "50%". */
    private static String beat(Set<String> colleagues, String me, ToDoubleFunction<String> figure) {
        double mine = figure.applyAsDouble(me);
        int others = 0;
        int beaten = 0;
        for (String u : colleagues) {
            if (!u.equals(me)) {
                others++;
                beaten += figure.applyAsDouble(u) < mine ? 1 : 0;
            }
        }
        return pct(beaten, others);
    }

    private static JSONObject customerReport(Store s, JSONObject c) {
        Set<String> users = scope(s, c);
        String[] p = period(c.getString("date"));
        List<JSONObject> added = customers(s, users, p, "XZKH");
        JSONObject d = new JSONObject(true);
        d.put("addCustomerNum", n(added));
        d.put("followCustomerNum", n(customers(s, users, p, "GJKH")));
        d.put("cjcustomerNum", n(customers(s, users, p, "CJKH")));
        d.put("addCustomerList", groups(s, "KHJB", added, LEVEL, true));
        d.put("customerTotalList", groups(s, "KHJB", before(owned(s, users), p[1]), LEVEL, true));
        return d;
    }

    private static JSONObject sourceAnalysis(Store s, JSONObject c) {
        Set<String> users = scope(s, c);
        String[] p = period(c.getString("date"));
        List<JSONObject> sources = dict(s, "KHLY");
        String source = !blank(c.getString("source")) ? c.getString("source") : sources.isEmpty() ? null : sources.get(0).getString("dictNum");
        List<JSONObject> of = having(before(owned(s, users), p[1]), SOURCE, source);
        List<JSONObject> won = having(customers(s, users, p, "CJKH"), SOURCE, source);
        return obj("sourceName", TaskApi.dictValue(s, "KHLY", source), "percent", pct(won.size(), of.size()), "cjcustomerNum", n(won));
    }

    private static JSONObject chanceReport(Store s, JSONObject c) {
        Set<String> users = scope(s, c);
        String[] p = period(c.getString("date"));
        JSONObject d = new JSONObject(true);
        for (String code : new String[]{"XZYW", "JXZ", "YD", "SD", "ZT", "WX"}) {
            d.put("XZYW".equals(code) ? "addSalesChanceNum" : code.toLowerCase(Locale.ROOT) + "salesChanceNum", n(chances(s, users, p, code)));
        }
        List<JSONObject> byStage = new ArrayList<>();
        for (JSONObject st : stages(s)) {
            byStage.add(obj("status", st.getString("name"), "total", stageCount(s, users, p, st), "color", color(byStage.size())));
        }
        List<JSONObject> byCustomer = new ArrayList<>();
        for (String st : new String[]{"XKH", "GJKH", "CJKH"}) {
            int n = 0;
            for (JSONObject cu : before(owned(s, users), p[1])) {
                n += st.equals(status(s, cu)) ? 1 : 0;
            }
            byCustomer.add(obj("status", TaskApi.dictValue(s, "KHZT", st), "total", n, "color", color(byCustomer.size())));
        }
        d.put("countBySalesChanceStage", byStage);
        d.put("countByCustomerBusinessStatus", byCustomer);
        return d;
    }

    private static JSONObject taskReport(Store s, JSONObject c) {
        Set<String> users = scope(s, c);
        String[] p = period(c.getString("date"));
        String[][] tops = {{"XZRW", "New tasks"}, {"JXZ", "In progress"}, {"YJS", "Finished"}, {"YQ", "Overdue"}, {"YZZ", "Stopped"}};
        List<JSONObject> top = new ArrayList<>();
        for (String[] t : tops) {
            top.add(obj("name", t[1], "code", t[0], "type", "task", "total", tasks(s, users, p, t[0]).size()));
        }
        top.add(obj("name", "Customers with tasks", "code", "FGKH", "type", "customer", "total", customers(s, users, p, "FGKH").size()));
        List<JSONObject> byType = new ArrayList<>();
        for (JSONObject g : groups(s, "RWLX", tasks(s, users, p, "XZRW"), TYPE, false)) {
            byType.add(obj("name", g.get("name"), "color", g.get("color"), "total", (int) g.getDoubleValue("total")));
        }
        return obj("topCountDTOList", top, "taskCountDTOList", byType);
    }

    /** Lost chances (SD) of the month by lose reason (reasonTypes; "Other" for none), optionally of customers of a source or type. */
    private static JSONObject loseAnalysis(Store s, JSONObject c, Set<String> users) {
        List<JSONObject> lost = new ArrayList<>();
        for (JSONObject ch : chances(s, users, period(c.getString("month")), "SD")) {
            JSONObject cu = s.get("customer", f(ch, "customerId"));
            if ((blank(c.getString("customerSource")) || cu != null && c.getString("customerSource").equals(f(cu, SOURCE)))
                    && (blank(c.getString("customerType")) || cu != null && c.getString("customerType").equals(f(cu, TYPE)))) {
                lost.add(ch);
            }
        }
        List<JSONObject> info = new ArrayList<>();
        List<JSONObject> reasons = dict(s, "XSJHWXYY");
        reasons.add(obj("dictNum", null, "dictValue", "Other"));
        for (JSONObject d : reasons) {
            int n = 0;
            for (JSONObject ch : lost) {
                JSONArray types = ch.getJSONArray("reasonTypes");
                n += d.getString("dictNum") == null ? (types == null || types.isEmpty() ? 1 : 0) : types != null && types.contains(d.getString("dictNum")) ? 1 : 0;
            }
            if (n > 0) {
                info.add(obj("name", d.getString("dictValue"), "total", n, "color", color(info.size())));
            }
        }
        return obj("total", lost.size(), "totalString", String.valueOf(lost.size()), "countInfo", info);
    }

    /** The users' orders: their amount, its part in payment plans (receivedPayment, as the order list sums them) and the rest. */
    private static JSONObject receipts(Store s, Set<String> users) {
        String[] ever = {"0000", "9999"};
        double total = 0;
        double received = 0;
        for (JSONObject o : orders(s, users, ever)) {
            total += o.getDoubleValue("finalAmt");
            for (JSONObject pay : s.where("receivedPayment", "salesOrderId", o.getString("id"))) {
                received += pay.getDoubleValue("planAmount");
            }
        }
        List<JSONObject> info = new ArrayList<>();
        info.add(obj("name", "Received", "total", received, "color", color(0)));
        info.add(obj("name", "Outstanding", "total", Math.max(0, total - received), "color", color(1)));
        return obj("total", total, "totalString", fmt("#,##0.00", total), "countInfo", info);
    }

    private static List<JSONObject> newCustomers(Store s, JSONObject c) {
        return customers(s, scope(s, c), period(c.getString("month")), "XZKH");
    }

    private static JSONObject pie(Store s, String dictType, List<JSONObject> rows, String[] keys) {
        List<JSONObject> info = groups(s, dictType, rows, keys, false);
        return obj("total", rows.size(), "totalString", n(rows), "countInfo", info);
    }

    private interface Figure {
        double of(Set<String> users, String[] period);
    }

    private static List<JSONObject> byMonth(Store s, JSONObject c, Figure figure) {
        List<JSONObject> months = new ArrayList<>();
        for (YearMonth ym : year(month(c.getString("month")))) {
            months.add(obj("name", String.valueOf(ym.getMonthValue()), "total", figure.of(scope(s, c), month(ym))));
        }
        return months;
    }

    private static List<JSONObject> ranking(Store s, Set<String> users, ToDoubleFunction<String> figure) {
        List<JSONObject> list = new ArrayList<>();
        for (String u : users) {
            list.add(obj("name", TaskApi.name(s, "user", u), "total", figure.applyAsDouble(u)));
        }
        list.sort(Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue("total")).reversed());
        return list;
    }

    /** One item per user the current user sees: name, the count of the report code, value the user id. */
    private static List<JSONObject> byUser(Store s, JSONObject c, Count count) {
        List<JSONObject> list = new ArrayList<>();
        for (String u : TaskApi.team(s, c.getString("currentUserId"))) {
            list.add(item(TaskApi.name(s, "user", u), count.of(one(u), byCode(c), code(c)), u));
        }
        return list;
    }

    /** The results briefing of a person (or the current user): customers, this month's targets and orders. */
    private static JSONObject briefingDetail(Store s, String currentUserId, String userId) {
        Set<String> users = person(currentUserId, userId);
        YearMonth ym = YearMonth.now();
        String[] p = month(ym);
        List<JSONObject> owned = owned(s, users);
        int[] st = new int[3];
        for (JSONObject c : owned) {
            String status = status(s, c);
            st[0] += "XKH".equals(status) ? 1 : 0;
            st[1] += "CJKH".equals(status) ? 1 : 0;
            st[2] += "SBKH".equals(status) ? 1 : 0;
        }
        int followed = customers(s, users, p, "GJKH").size();
        double customerTarget = 0;
        double orderTarget = 0;
        for (String u : users) {
            customerTarget += target(s, u, ym, "XZKH");
            orderTarget += target(s, u, ym, "HTJE");
        }
        int monthAdd = customers(s, users, p, "BYXZ").size();
        List<JSONObject> weekOrders = orders(s, users, byCode("BZ", null));
        List<JSONObject> monthOrders = orders(s, users, p);
        JSONObject d = new JSONObject(true);
        d.put("customerTotal", owned.size());
        d.put("followCustomerTotal", followed);
        d.put("unFollowCustomerTotal", Math.max(0, owned.size() - followed));
        d.put("potentialCustomerTotal", st[0]);
        d.put("potentialCustomerPercent", share(st[0], owned.size()));
        d.put("successCustomerTotal", st[1]);
        d.put("successCustomerPercent", share(st[1], owned.size()));
        d.put("failCustomerTotal", st[2]);
        d.put("failCustomerPercent", share(st[2], owned.size()));
        d.put("addCustomerTarget", (int) customerTarget);
        d.put("addCustomerPercent", share(monthAdd, customerTarget));
        d.put("todayAddCustomer", customers(s, users, byCode("JR", null), "JRXZ").size());
        d.put("weekAddCustomer", customers(s, users, byCode("BZ", null), "BZXZ").size());
        d.put("monthAddCustomer", monthAdd);
        d.put("salesOrderAmtTarget", orderTarget);
        d.put("salesOrderAmtTargetString", money(orderTarget));
        d.put("weekAddOrderAmt", amount(weekOrders));
        d.put("weekAddOrderAmtString", money(amount(weekOrders)));
        d.put("weekOrderSize", weekOrders.size());
        d.put("monthAddOrderAmt", amount(monthOrders));
        d.put("monthAddOrderAmtString", money(amount(monthOrders)));
        d.put("salesOrderAmtPercent", share(amount(monthOrders), orderTarget));
        d.put("monthOrderSize", monthOrders.size());
        return d;
    }

    // ---- sales targets: one salesTarget row per department and month, each user in one row at most

    private static Object saveTarget(Store s, JSONObject body, boolean update) {
        String dept = body.getString("departmentId");
        if (s.get("department", dept) == null || blank(body.getString("salesMonth"))) {
            return fail(104105001, "department and month required");
        }
        if (!mayTarget(s, body.getString("currentUserId"))) {
            return fail(104105002, "no permission to set targets");
        }
        YearMonth ym = month(body.getString("salesMonth"));
        JSONObject row = null;
        for (JSONObject t : targets(s, ym)) {
            row = dept.equals(t.getString("departmentId")) ? t : row;
        }
        if (update) {
            row = s.get("salesTarget", body.getString("id")) != null ? s.get("salesTarget", body.getString("id")) : row;
            if (row == null) {
                return fail(104105004, "no such target");
            }
        } else if (row != null) {
            return fail(104105003, "the targets of this department and month are already set");
        }
        for (JSONObject t : targets(s, ym)) {
            for (String u : t == row ? Collections.<String>emptySet() : users(t)) {
                if (users(body).contains(u)) {
                    return fail(104105005, TaskApi.name(s, "user", u) + " already has targets for this month");
                }
            }
        }
        if (row == null) {
            row = new JSONObject(true);
            row.put("companyId", body.getString("companyId"));
            row.put("departmentId", dept);
            row.put("salesMonth", ym.toString());
            row.put("createUserId", body.getString("currentUserId"));
            row.put("createTime", now());
            s.insert("salesTarget", row);
        }
        for (String key : new String[]{"salesOrderTotalInfo", "customerTotalInfo"}) {
            row.put(key, body.getJSONArray(key) == null ? new JSONArray() : body.getJSONArray(key));
        }
        row.put("salesOrderSumTargetTotal", sum(row.getJSONArray("salesOrderTotalInfo")));
        row.put("customerSumTargetTotal", sum(row.getJSONArray("customerTotalInfo")));
        row.put("updateUserId", body.getString("currentUserId"));
        row.put("updateTime", now());
        return ok(row.getString("id"));
    }

    private static Set<String> users(JSONObject body) {
        Set<String> ids = new LinkedHashSet<>();
        for (String key : new String[]{"salesOrderTotalInfo", "customerTotalInfo"}) {
            for (Object info : body.getJSONArray(key) == null ? new JSONArray() : body.getJSONArray(key)) {
                ids.add(((JSONObject) info).getString("userId"));
            }
        }
        return ids;
    }

    private static double sum(JSONArray infos) {
        double sum = 0;
        for (Object info : infos) {
            sum += ((JSONObject) info).getDoubleValue("total");
        }
        return sum;
    }

    private static List<JSONObject> targets(Store s, YearMonth ym) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : s.all("salesTarget")) {
            if (!blank(t.getString("salesMonth")) && month(t.getString("salesMonth")).equals(ym)) {
                list.add(t);
            }
        }
        return list;
    }

    /** A user's target of the month: HTJE the order amount (salesOrderTotalInfo), else new customers (customerTotalInfo). */
    private static double target(Store s, String userId, YearMonth ym, String countType) {
        double sum = 0;
        for (JSONObject t : targets(s, ym)) {
            JSONArray infos = t.getJSONArray("HTJE".equals(countType) ? "salesOrderTotalInfo" : "customerTotalInfo");
            for (Object info : infos == null ? new JSONArray() : infos) {
                sum += userId.equals(((JSONObject) info).getString("userId")) ? ((JSONObject) info).getDoubleValue("total") : 0;
            }
        }
        return sum;
    }

    private static double done(Store s, String userId, YearMonth ym, String countType) {
        return "HTJE".equals(countType) ? amount(orders(s, one(userId), month(ym))) : customers(s, one(userId), month(ym), "XZKH").size();
    }

    private static JSONObject targetDetail(Store s, JSONObject c) {
        JSONObject row = null;
        for (JSONObject t : targets(s, month(c.getString("month")))) {
            row = String.valueOf(c.getString("departmentId")).equals(t.getString("departmentId")) ? t : row;
        }
        List<JSONObject> rows = new ArrayList<>();
        if (row == null) {
            return obj("salesOrderTotalInfo", rows);
        }
        YearMonth ym = month(row.getString("salesMonth"));
        for (String u : users(row)) {
            rows.add(obj("userId", u, "userName", TaskApi.name(s, "user", u), "orderTargetTotal", target(s, u, ym, "HTJE"),
                    "customerTargetTotal", (int) target(s, u, ym, "XZKH")));
        }
        return obj("id", row.getString("id"), "salesOrderSumTargetTotal", fmt("0.##", row.getDoubleValue("salesOrderSumTargetTotal")),
                "customerSumTargetTotal", fmt("0", row.getDoubleValue("customerSumTargetTotal")), "salesOrderTotalInfo", rows);
    }

    /** The department's completion of its users' targets (first, extendInfo "true") and each user's. */
    private static JSONObject completion(Store s, JSONObject c) {
        YearMonth ym = month(c.getString("month"));
        String type = c.getString("countType");
        List<JSONObject> info = new ArrayList<>();
        double done = 0;
        double target = 0;
        for (String u : deptUsers(s, c.getString("departmentId"))) {
            double d = done(s, u, ym, type);
            double t = target(s, u, ym, type);
            done += d;
            target += t;
            info.add(obj("name", TaskApi.name(s, "user", u), "total", d, "percent", pct(d, t), "extendInfo", "false"));
        }
        JSONObject dept = s.get("department", c.getString("departmentId"));
        info.add(0, obj("name", dept == null ? null : dept.getString("name"), "total", done, "percent", pct(done, target), "extendInfo", "true"));
        return obj("completionRate", pct(done, target), "bigDecimalFloat", target <= 0 ? 0 : done * 100 / target, "countInfo", info);
    }

    // ---- views of the listed rows, names computed now

    private static JSONObject customerView(Store s, JSONObject c) {
        return obj("id", c.getString("id"), "companyId", c.getString("companyId"), "name", c.getString("name"),
                "type", f(c, TYPE), "typeName", TaskApi.dictValue(s, "KHLX", f(c, TYPE)), "level", f(c, LEVEL), "levelName", TaskApi.dictValue(s, "KHJB", f(c, LEVEL)),
                "source", f(c, SOURCE), "sourceName", TaskApi.dictValue(s, "KHLY", f(c, SOURCE)),
                "principalUserId", f(c, "principalUserId"), "principalUserName", TaskApi.name(s, "user", f(c, "principalUserId")),
                "createTime", c.getString("createTime"), "createUserId", c.getString("createUserId"), "createUserName", TaskApi.name(s, "user", c.getString("createUserId")));
    }

    private static JSONObject chanceView(Store s, JSONObject ch) {
        String principal = f(ch, "principalUserId", "createUserId");
        return obj("id", ch.getString("id"), "companyId", ch.getString("companyId"), "customerId", f(ch, "customerId"),
                "customerName", TaskApi.name(s, "customer", f(ch, "customerId")), "description", ch.getString("description"),
                "status", ch.getString("status"), "principalUserName", TaskApi.name(s, "user", principal), "createTime", ch.getString("createTime"));
    }

    private static JSONObject taskView(Store s, JSONObject t) {
        String executor = f(t, "executorUserId");
        return obj("id", t.getString("id"), "companyId", t.getString("companyId"), "type", f(t, TYPE), "typeName", TaskApi.dictValue(s, "RWLX", f(t, TYPE)),
                "status", t.getString("status"), "customerId", f(t, "customerId"), "customerName", TaskApi.name(s, "customer", f(t, "customerId")),
                "description", t.getString("description"), "endTime", f(t, "endTime"), "userId", executor, "userName", TaskApi.name(s, "user", executor),
                "isAuto", t.getString("isAuto"), "createUserId", t.getString("createUserId"), "createUserName", TaskApi.name(s, "user", t.getString("createUserId")));
    }

    private static JSONObject orderView(Store s, JSONObject o) {
        String signer = f(o, "userId");
        return obj("id", o.getString("id"), "code", o.getString("code"), "customerName", TaskApi.name(s, "customer", f(o, "customerId")),
                "source", o.getString("source"), "userName", TaskApi.name(s, "user", signer), "finalAmtString", fmt("0.00", o.getDoubleValue("finalAmt")),
                "isValid", 1);
    }

    private static JSONObject recordView(Store s, JSONObject r) {
        String way = f(r, "wayCode");
        return obj("id", r.getString("id"), "type", str(r.get("refType")), "refId", r.getString("refId"), "companyId", r.getString("companyId"),
                "customerId", f(r, "customerId"), "customerName", TaskApi.name(s, "customer", f(r, "customerId")), "way", way, "wayName", TaskApi.dictValue(s, "LXFS", way),
                "content", r.getString("content"), "address", r.getString("address"), "nextContactTime", r.getString("nextContactTime"),
                "createUserId", r.getString("createUserId"), "createUserName", TaskApi.name(s, "user", r.getString("createUserId")),
                "createTime", r.getString("createTime"), "imageUrlList", r.get("imageUrlList"), "audioUrlList", r.get("audioUrlList"));
    }

    private static JSONObject outworkView(Store s, JSONObject w) {
        String user = f(w, "userId");
        return obj("companyId", w.getString("companyId"), "userId", user, "userName", TaskApi.name(s, "user", user), "createUserId", w.getString("createUserId"),
                "address", w.getString("address"), "outworkDate", w.getString("outworkDate"), "createTime", w.getString("createTime"),
                "imageUrlList", w.get("imageUrlList"));
    }

    private static JSONObject changeView(Store s, JSONObject ch) {
        return obj("customerId", ch.getString("customerId"), "customerName", TaskApi.name(s, "customer", ch.getString("customerId")),
                "principalUserName", TaskApi.name(s, "user", f(ch, "toUserId", "principalUserId")), "createTime", ch.getString("createTime"));
    }

    // ---- small helpers

    private static JSONObject cond(StubServer.Req r) {
        JSONObject body = r.json();
        return body.getJSONObject("condition") == null ? body : body.getJSONObject("condition");
    }

    private static String code(JSONObject c) {
        return String.valueOf(c.getString("reportDetail"));
    }

    /** A page of rows, newest first: totalElements/content, or total/list for the briefing lists. */
    private static JSONObject page(JSONObject body, List<JSONObject> rows, Function<JSONObject, JSONObject> view, boolean briefing) {
        rows.sort(Comparator.comparing((JSONObject o) -> str(o.get("createTime"))).reversed());
        int size = body.getIntValue("fetchSize") > 0 ? body.getIntValue("fetchSize") : 20;
        int from = Math.min(Math.max(0, body.getIntValue("pageIndex") - 1) * size, rows.size());
        List<JSONObject> content = new ArrayList<>();
        for (JSONObject o : rows.subList(from, Math.min(from + size, rows.size()))) {
            content.add(view.apply(o));
        }
        return briefing ? obj("total", rows.size(), "list", content) : obj("totalElements", rows.size(), "content", content);
    }

    private static List<JSONObject> dict(Store s, String dictType) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject d : s.where("dict", "dictType", dictType)) {
            list.add(obj("dictNum", d.getString("dictNum"), "dictValue", d.getString("dictValue"), "sort", d.getIntValue("sort")));
        }
        list.sort(Comparator.comparingInt(d -> d.getIntValue("sort")));
        list.forEach(d -> d.remove("sort"));
        return list;
    }

    private static List<JSONObject> stages(Store s) {
        List<JSONObject> list = new ArrayList<>(s.all("stage"));
        list.sort(Comparator.comparingInt(st -> st.getIntValue("sort")));
        return list;
    }

    /** Rows counted by the dictionary entry their code names (and "Not set" when some have none): name, total, color. */
    private static List<JSONObject> groups(Store s, String dictType, List<JSONObject> rows, String[] keys, boolean textTotal) {
        List<JSONObject> entries = dict(s, dictType);
        entries.add(obj("dictNum", null, "dictValue", "Not set"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject d : entries) {
            int n = having(rows, keys, d.getString("dictNum")).size();
            if (d.getString("dictNum") != null || n > 0) {
                list.add(obj("name", d.getString("dictValue"), "total", textTotal ? (Object) String.valueOf(n) : n, "color", color(list.size())));
            }
        }
        return list;
    }

    private static List<JSONObject> having(List<JSONObject> rows, String[] keys, String code) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : rows) {
            if (code == null ? f(o, keys) == null : code.equals(f(o, keys))) {
                list.add(o);
            }
        }
        return list;
    }

    private static List<JSONObject> before(List<JSONObject> rows, String end) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : rows) {
            if (str(o.get("createTime")).compareTo(end) < 0) {
                list.add(o);
            }
        }
        return list;
    }

    private static JSONObject item(String name, int total, String value) {
        return obj("name", name, "total", String.valueOf(total), "value", value);
    }

    /** The first non-blank of the fields, as text. */
    private static String f(JSONObject o, String... keys) {
        for (String key : keys) {
            Object v = o.get(key);
            if (v != null && !blank(String.valueOf(v))) {
                return String.valueOf(v);
            }
        }
        return null;
    }

    private static String str(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    private static String n(List<?> rows) {
        return String.valueOf(rows.size());
    }

    private static String color(int i) {
        return COLORS[i % COLORS.length];
    }

    private static String fmt(String pattern, double v) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(v);
    }

    private static String pct(double part, double whole) {
        return whole <= 0 ? "0%" : fmt("0.#", part * 100 / whole) + "%";
    }

    /** part / whole as a fraction ("0.25"), as the home briefing gives it; "0" without a whole. */
    private static String share(double part, double whole) {
        return whole <= 0 ? "0" : fmt("0.####", part / whole);
    }

    private static String money(double v) {
        return fmt("#,##0.00", v) + "元";
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }
}
