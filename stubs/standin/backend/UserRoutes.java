// Part of the stand-in backend (see StandInBackend): users, VIP, prices and orders.
// A WeChat login code makes a new user (each code works once); an order is never paid here: only a test's own
// call (makeVip) gives a user VIP.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class UserRoutes {
    /** What the app signs its requests with (OkhttpInfoUtil: appId header, sign = MD5(appId + time + guid + salt)). */
    static final String APP_ID = "YOUR_WX_APP_ID", SALT = "YOUR_SIGN_SALT";
    /** uId -> user {uId, nickName, avatar, vip, vipDueTime}. */
    public static final Map<String, JsonObject> USERS = new ConcurrentHashMap<>();
    static final Set<String> USED_CODES = ConcurrentHashMap.newKeySet();
    /** prepayId -> order {uId, sourceId, paid}; paid stays false. */
    public static final Map<String, JsonObject> ORDERS = new ConcurrentHashMap<>();
    /** Paths whose requests are dropped unanswered (the client sees a failed request) while listed here. */
    public static final Set<String> DROPPED = ConcurrentHashMap.newKeySet();
    static final AtomicInteger NEXT_ID = new AtomicInteger(10001);

    static void install(StandInBackend b) {
        b.routes.put("/btz.api.wechat.login", r -> signed(r, () -> {
            String code = r.query.getOrDefault("code", "");
            if (code.isEmpty() || !USED_CODES.add(code)) return fail("code无效");
            String id = String.valueOf(NEXT_ID.getAndIncrement());
            JsonObject u = new JsonObject();
            u.addProperty("uId", id);
            u.addProperty("nickName", "微信用户" + id);
            u.addProperty("avatar", "");
            u.addProperty("vip", false);
            u.addProperty("vipDueTime", "");
            USERS.put(id, u);
            return user(u);
        }));
        b.routes.put("/btz.api.app.user.get", r -> signed(r, () -> user(USERS.get(bodyUser(r)))));
        b.routes.put("/btz.api.app.vip.price.byappid.get", r -> signed(r, () -> prices(b)));
        b.routes.put("/btz.api.wechat.order.create", r -> signed(r, () -> {
            JsonObject body = r.json();
            String uId = bodyUser(r), source = body.has("sourceId") ? body.get("sourceId").getAsString() : "";
            if (!USERS.containsKey(uId)) return fail("请先登录");
            boolean known = false;
            for (JsonElement p : b.data.getAsJsonArray("prices")) known |= p.getAsJsonObject().get("id").getAsString().equals(source);
            if (!known) return fail("套餐不存在");
            String prepay = "wx" + UUID.randomUUID().toString().replace("-", "");
            JsonObject order = new JsonObject();
            order.addProperty("uId", uId);
            order.addProperty("sourceId", source);
            order.addProperty("paid", false);
            ORDERS.put(prepay, order);
            JsonObject d = new JsonObject();
            d.addProperty("appid", APP_ID);
            d.addProperty("partnerid", "1900000000");
            d.addProperty("prepayid", prepay);
            d.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            d.addProperty("package", "Sign=WXPay");
            d.addProperty("sign", md5(d.toString()).toUpperCase());
            JsonObject out = success();
            out.add("data", d);
            return out;
        }));
        b.routes.put("/btz.api.wechat.user.delete", r -> signed(r, () -> {
            String uId = bodyUser(r);
            return USERS.remove(uId) == null ? fail("用户不存在") : success();
        }));
    }

    /** A test's own call: the user becomes VIP until dueTime ("yyyy-MM-dd HH:mm:ss"). */
    public static void makeVip(String uId, String dueTime) {
        JsonObject u = USERS.get(uId);
        if (u == null) throw new IllegalArgumentException("no user " + uId);
        u.addProperty("vip", true);
        u.addProperty("vipDueTime", dueTime);
    }

    interface Answer { Object get() throws Exception; }

    /** Checks the signed headers as OkhttpInfoUtil makes them; drops the request while its path is in DROPPED. */
    static Object signed(StandInBackend.Request r, Answer answer) throws Exception {
        if (DROPPED.stream().anyMatch(r.path::endsWith)) return new StandInBackend.Raw(0, "", new byte[0]);
        String time = r.headers.getOrDefault("time", ""), guid = r.headers.getOrDefault("guid", "");
        if (!APP_ID.equals(r.headers.get("appid")) || time.isEmpty() || guid.isEmpty()
                || !md5(APP_ID + time + guid + SALT).equals(r.headers.get("sign"))) return fail("签名错误");
        return answer.get();
    }

    static String bodyUser(StandInBackend.Request r) {
        JsonObject body = r.json();
        return body.has("uId") ? body.get("uId").getAsString() : "";
    }

    static JsonObject user(JsonObject u) {
        if (u == null) return fail("用户不存在");
        JsonObject out = success();
        out.add("data", u.deepCopy());
        return out;
    }

    /** backend.json's prices as VipMoneyListBean reads them; type 1.. runs from the shortest plan to the longest. */
    static JsonObject prices(StandInBackend b) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("prices")) list.add(e.getAsJsonObject());
        list.sort((x, y) -> x.get("days").getAsInt() - y.get("days").getAsInt());
        JsonArray data = new JsonArray();
        for (JsonObject p : list) {
            JsonObject o = new JsonObject();
            o.add("id", p.get("id"));
            o.add("desc", p.get("name"));
            o.add("vipDays", p.get("days"));
            o.addProperty("type", data.size() + 1);
            o.addProperty("price", p.get("price").getAsDouble());
            data.add(o);
        }
        JsonObject out = success();
        out.add("data", data);
        return out;
    }

    static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", true);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", false);
        o.addProperty("msg", msg);
        return o;
    }

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
