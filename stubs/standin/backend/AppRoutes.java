// Part of the stand-in backend (see StandInBackend): the app's own endpoints, computed from the request and state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppRoutes {
    /** Files that a run serves at https://media.standin.example/PATH (share pages, videos, images). */
    public static final Map<String, StandInBackend.Raw> MEDIA = new ConcurrentHashMap<>();
    /** Link-parsing calls per user and day. */
    static final Map<String, Integer> QUOTA_USED = new ConcurrentHashMap<>();
    /** The status the config endpoint answers with; a test sets another to make it fail. */
    public static volatile int configStatus = 200;

    static void install(StandInBackend b) {
        b.routes.put("media.standin.example/", r -> MEDIA.getOrDefault(r.path, new StandInBackend.Raw(404, "text/plain", new byte[0])));
        b.routes.put("/btz.api.appdicttype.get", r -> {
            if (configStatus != 200) return new StandInBackend.Raw(configStatus, "text/plain", "config unavailable".getBytes());
            JsonObject zhong = new JsonObject();
            zhong.add("children", b.data.getAsJsonObject("config"));
            JsonArray list = new JsonArray();
            list.add(zhong);
            JsonObject out = result(200, "success");
            out.add("data", list);
            return out;
        });
        b.routes.put("/btz.api.paidapi.jike.get", r -> parseLink(b, r));
        UserRoutes.install(b);
    }

    static JsonObject result(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Resolves a share link: fetches the page it points to and returns the media that the page declares. */
    static Object parseLink(StandInBackend b, StandInBackend.Request r) throws Exception {
        String user = r.headers.getOrDefault("uid", "");
        if (user.isEmpty()) return result(401, "请先登录");
        int used = QUOTA_USED.merge(user + "@" + LocalDate.now(), 1, Integer::sum);
        if (used > b.data.get("dailyQuota").getAsInt()) return result(50001, "今日免费次数已用完");
        String page;
        try (InputStream in = new URL(r.query.get("url")).openStream()) {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            in.transferTo(bo);
            page = bo.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return result(500, "解析失败");
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", first(page, "<title>([^<]*)</title>"));
        data.addProperty("url", first(page, "<video[^>]*src=\"([^\"]+)\""));
        data.addProperty("photo", first(page, "<meta property=\"og:image\" content=\"([^\"]+)\""));
        List<String> pics = all(page, "<img[^>]*src=\"([^\"]+)\"");
        if (!pics.isEmpty()) {
            JsonArray arr = new JsonArray();
            pics.forEach(arr::add);
            data.add("pics", arr);
        }
        JsonObject out = result(200, "success");
        out.add("data", data);
        return out;
    }

    static String first(String text, String regex) {
        List<String> l = all(text, regex);
        return l.isEmpty() ? null : l.get(0);
    }

    static List<String> all(String text, String regex) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile(regex).matcher(text);
        while (m.find()) out.add(m.group(1));
        return out;
    }
}
