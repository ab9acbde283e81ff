package server;

import static server.StubServer.blank;
import static server.StubServer.fail;
import static server.StubServer.now;
import static server.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app's REST server (not available here): tokens, SMS codes, login, registration,
 * passports (a phone shared by the users of several companies) and users (profile, head, phone).
 */
final class AccountApi {

    private static final String EXPIRES_IN = "7200";
    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("POST auth2/getTokenByClient", r -> ok(token(store, null)));
        server.route("GET sms/getSMS", r -> {
            if (!isPhone(r.q("phone"))) {
                return fail(104102006, "invalid phone number");
            }
            JSONObject sms = new JSONObject();
            sms.put("phone", r.q("phone"));
            sms.put("operationType", r.q("operationType"));
            sms.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
            sms.put("createTime", now());
            return ok(store.insert("sms", sms).getString("code"));
        });
        server.route("GET passport/checkPhone", r -> {
            if (!isPhone(r.q("phone"))) {
                return fail(104102006, "invalid phone number");
            }
            return store.find("passport", "phone", r.q("phone")) != null
                    ? fail(104102007, "phone already registered") : ok("");
        });
        server.route("POST user/register", r -> register(store, r.q("phone"), r.q("companyName"), r.q("loginIp")));
        server.route("POST user/login", r -> {
            JSONObject user = store.find("user", "account", r.q("account"));
            if (user == null) {
                user = userByPhone(store, r.q("account"));
            }
            if (user == null || blank(r.q("password")) || !r.q("password").equals(user.getString("password"))) {
                return fail(104102001, "wrong account or password");
            }
            return login(store, user, r.q("loginIp"));
        });
        server.route("GET user/getByPhone", r -> {
            JSONObject user = userByPhone(store, r.q("phone"));
            return user == null ? fail(104102008, "phone not registered") : login(store, user, r.q("loginIp"));
        });
        server.route("GET user/{id}", r -> {
            JSONObject user = store.get("user", r.p("id"));
            return user == null ? fail(104102011, "no such user") : ok(userView(store, user));
        });
        server.route("POST user/modifyPassword/{id}", r -> {
            JSONObject user = store.get("user", r.p("id"));
            if (user == null || blank(r.q("password"))) {
                return fail(104102012, user == null ? "no such user" : "password required");
            }
            user.put("password", r.q("password"));
            return ok("");
        });
        server.route("GET passport/userBindPassport", r -> bind(store, r.q("account"), r.q("phone")));
        server.route("POST passport/listCompanyByPassportId", r -> {
            if (store.get("passport", r.q("passportId")) == null) {
                return fail(104102013, "no such passport");
            }
            List<JSONObject> companies = new ArrayList<>();
            for (JSONObject user : store.where("user", "passportId", r.q("passportId"))) {
                JSONObject company = store.get("company", user.getString("companyId"));
                JSONObject item = new JSONObject(true);
                item.put("id", company.getString("id"));
                item.put("name", company.getString("name"));
                if (!companies.contains(item)) {
                    companies.add(item);
                }
            }
            return ok(companies);
        });
        server.route("POST passport/setDefaultCompany", r -> {
            JSONObject passport = store.get("passport", r.q("passportId"));
            if (passport == null || userOf(store, passport, r.q("companyId")) == null) {
                return fail(104102014, "not a member of this company");
            }
            passport.put("defaultCompanyId", r.q("companyId"));
            return ok("");
        });
        server.route("POST user/updateName", r -> blank(r.q("name")) ? fail(104102017, "name required")
                : update(store, r.q("userId"), "name", r.q("name").trim()));
        server.route("POST user/updateEmail", r -> r.q("email") == null
                || !r.q("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? fail(104102018, "invalid e-mail")
                : update(store, r.q("userId"), "email", r.q("email")));
        server.route("POST user/updateSex", r -> "M".equals(r.q("sex")) || "F".equals(r.q("sex"))
                ? update(store, r.q("userId"), "sex", r.q("sex")) : fail(104102019, "sex must be M or F"));
        server.route("POST user/updateBirthday", r -> isPastDate(r.q("birthday"))
                ? update(store, r.q("userId"), "birthday", r.q("birthday"))
                : fail(104102020, "birthday must be a past yyyy-MM-dd"));
        server.route("POST user/uploadHead", r -> blank(r.q("head")) ? fail(104102021, "head required")
                : update(store, r.q("userId"), "head", r.q("head")));
        server.route("POST user/changePhone", r -> changePhone(store, store.get("user", r.q("userId")), r.q("phone")));
    }

    private static JSONObject update(Store store, String userId, String key, String value) {
        JSONObject user = store.get("user", userId);
        if (user == null) {
            return fail(104102011, "no such user");
        }
        user.put(key, value);
        user.put("updateTime", now());
        return ok("");
    }

    private static boolean isPastDate(String date) {
        try {
            return !LocalDate.parse(date).isAfter(LocalDate.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A passport of this user alone takes the new phone, else the user moves to the phone's (new) passport. */
    private static JSONObject changePhone(Store store, JSONObject user, String phone) {
        if (user == null) {
            return fail(104102011, "no such user");
        }
        if (!isPhone(phone)) {
            return fail(104102006, "invalid phone number");
        }
        if (phone.equals(user.getString("phone"))) {
            return fail(104102022, "this phone is already bound");
        }
        JSONObject passport = store.find("passport", "phone", phone);
        if (passport != null && userOf(store, passport, user.getString("companyId")) != null) {
            return fail(104102016, "phone already bound in this company");
        }
        JSONObject old = store.get("passport", user.getString("passportId"));
        if (passport == null && old != null && store.where("user", "passportId", old.getString("id")).size() == 1) {
            old.put("phone", phone);
        } else {
            if (passport == null) {
                passport = new JSONObject(true);
                passport.put("phone", phone);
                passport.put("defaultCompanyId", user.getString("companyId"));
                store.insert("passport", passport);
            }
            user.put("passportId", passport.getString("id"));
            if (old != null) {
                List<JSONObject> rest = store.where("user", "passportId", old.getString("id"));
                if (rest.isEmpty()) {
                    store.all("passport").remove(old);
                } else if (user.getString("companyId").equals(old.getString("defaultCompanyId"))) {
                    old.put("defaultCompanyId", rest.get(0).getString("companyId"));
                }
            }
        }
        user.put("phone", phone);
        user.put("updateTime", now());
        return ok("");
    }

    /** The operations the user may use: all unless the user lists operationIds. */
    static List<JSONObject> permitted(Store store, JSONObject user) {
        JSONArray ids = user.getJSONArray("operationIds");
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject op : store.all("operation")) {
            if (ids == null || ids.contains(op.getString("id"))) {
                result.add(op);
            }
        }
        return result;
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    private static JSONObject register(Store store, String phone, String companyName, String ip) {
        if (!isPhone(phone)) {
            return fail(104102006, "invalid phone number");
        }
        if (store.find("passport", "phone", phone) != null) {
            return fail(104102007, "phone already registered");
        }
        if (blank(companyName)) {
            return fail(104102009, "company name required");
        }
        JSONObject company = new JSONObject(true);
        company.put("name", companyName.trim());
        company.put("createTime", now());
        store.insert("company", company);
        JSONObject department = new JSONObject(true);
        department.put("companyId", company.getString("id"));
        department.put("name", companyName.trim());
        store.insert("department", department);
        JSONObject passport = new JSONObject(true);
        passport.put("phone", phone);
        passport.put("defaultCompanyId", company.getString("id"));
        store.insert("passport", passport);
        JSONObject user = new JSONObject(true);
        user.put("account", phone);
        user.put("name", phone);
        user.put("phone", phone);
        user.put("passportId", passport.getString("id"));
        user.put("companyId", company.getString("id"));
        user.put("departmentId", department.getString("id"));
        user.put("createTime", now());
        store.insert("user", user);
        return login(store, user, ip);
    }

    private static JSONObject bind(Store store, String account, String phone) {
        JSONObject user = store.find("user", "account", account);
        if (user == null) {
            return fail(104102011, "no such user");
        }
        if (!isPhone(phone)) {
            return fail(104102006, "invalid phone number");
        }
        if (!blank(user.getString("passportId"))) {
            return fail(104102015, "account already bound to a phone");
        }
        JSONObject passport = store.find("passport", "phone", phone);
        if (passport == null) {
            passport = new JSONObject(true);
            passport.put("phone", phone);
            passport.put("defaultCompanyId", user.getString("companyId"));
            store.insert("passport", passport);
        } else if (userOf(store, passport, user.getString("companyId")) != null) {
            return fail(104102016, "phone already bound in this company");
        }
        user.put("passportId", passport.getString("id"));
        user.put("phone", phone);
        JSONObject data = userView(store, user);
        data.put("token", token(store, user.getString("id")).getString("access_token"));
        return ok(data);
    }

    /** The user of the passport with this phone in the passport's default company. */
    private static JSONObject userByPhone(Store store, String phone) {
        JSONObject passport = blank(phone) ? null : store.find("passport", "phone", phone);
        if (passport == null) {
            return null;
        }
        JSONObject user = userOf(store, passport, passport.getString("defaultCompanyId"));
        if (user == null) {
            List<JSONObject> users = store.where("user", "passportId", passport.getString("id"));
            user = users.isEmpty() ? null : users.get(0);
        }
        return user;
    }

    private static JSONObject userOf(Store store, JSONObject passport, String companyId) {
        for (JSONObject user : store.where("user", "passportId", passport.getString("id"))) {
            if (user.getString("companyId").equals(companyId)) {
                return user;
            }
        }
        return null;
    }

    /** LoginResult's data: the user, a new token and the urls of the permitted operations. */
    private static JSONObject login(Store store, JSONObject user, String ip) {
        user.put("lastLoginIp", ip);
        user.put("lastLoginTime", now());
        JSONObject data = userView(store, user);
        data.put("token", token(store, user.getString("id")));
        List<JSONObject> operations = new ArrayList<>();
        for (JSONObject op : permitted(store, user)) {
            JSONObject item = new JSONObject();
            item.put("url", op.getString("url"));
            operations.add(item);
        }
        data.put("operationDTOList", operations);
        return ok(data);
    }

    /** The user as LoginResult and UserInfo read it (never the password). */
    private static JSONObject userView(Store store, JSONObject user) {
        JSONObject view = new JSONObject(true);
        for (String key : new String[]{"id", "account", "name", "phone", "email", "sex", "birthday", "head",
                "companyId", "employeeId", "passportId"}) {
            view.put(key, user.getString(key));
        }
        JSONObject company = store.get("company", user.getString("companyId"));
        view.put("companyName", company == null ? null : company.getString("name"));
        JSONObject department = store.get("department", user.getString("departmentId"));
        view.put("departmentName", department == null ? null : department.getString("name"));
        return view;
    }

    /** Issues an access token, for a user or (userId null) for the client alone. */
    private static JSONObject token(Store store, String userId) {
        JSONObject token = new JSONObject(true);
        token.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        token.put("expires_in", EXPIRES_IN);
        token.put("userId", userId);
        token.put("createTime", now());
        store.insert("token", token);
        JSONObject answer = new JSONObject(true);
        answer.put("access_token", token.getString("access_token"));
        answer.put("expires_in", EXPIRES_IN);
        return answer;
    }
}
