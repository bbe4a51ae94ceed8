// Part of the stand-in backend (see StandInBackend): the ad SDK's own server (api.ltsdk.example): site config,
// init report, ads, reports, server-side reward and the ads' media, computed from the request and the state below.
package standin.backend;

import com.elvazo.ltsdk.utils.AesCipher;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import standin.backend.StandInBackend.Raw;
import standin.backend.StandInBackend.Request;

public class AdRoutes {
    static final String HOST = "api.ltsdk.example", BASE = "https://" + HOST;
    static final Gson GSON = new Gson();

    /** One slot of an app's site config, and the ad served for it. */
    public static class Slot {
        public String adType = "REWARD";
        /** concatList channels as the config names them: LITEMOB, SIGMOB_SDK, TUIA_SDK, ADGAIN_SDK, FG_SDK, MEISHU_SDK, FANCY_SDK, TAKU_SDK. */
        public List<String> channels = new ArrayList<>(List.of("LITEMOB"));
        /** price: the served bid (cents); floor: the site price, the SDK filters bids below floor * 100 when isCpm == 1. */
        public int price = 500, isCpm, isSendReward = 1, isServerReward = 1, timeOut = 5000, renderType = 2;
        public float floor, profitMultiply = 1f;
        public boolean fill = true, download;
        /** A network channel's own bid (cents), sent as its upstream id "id@price"; absent: price. A channel in noAppId gets no app id. */
        public Map<String, Integer> prices = new HashMap<>();
        public List<String> noAppId = new ArrayList<>();
        public String title = "Stand-in ad", desc = "Stand-in ad", deeplink;
    }

    /** App id -> slot id -> slot. Loaded from ads.json; tests change it freely (reset() reloads). */
    public static final Map<String, Map<String, Slot>> APPS = new ConcurrentHashMap<>();
    /** Body of the answer to t=7 click reports: the SDK tells the app of a network ad's click unless it is "success" (a click the server keeps). */
    public static volatile String clickAnswer = "ok";
    /** The last request seen under each counter key: JSON body, decrypted args or query map. */
    public static final Map<String, Object> LAST = new ConcurrentHashMap<>();
    private static byte[] apk, video;
    private static boolean videoTried;

    static { reset(); }

    public static synchronized void reset() {
        APPS.clear();
        LAST.clear();
        clickAnswer = "ok";
        try (InputStream in = AdRoutes.class.getResourceAsStream("ads.json")) {
            Map<String, Map<String, Slot>> m = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Map<String, Slot>>>() { }.getType());
            m.forEach((app, slots) -> APPS.put(app, new ConcurrentHashMap<>(slots)));
        } catch (Exception e) {
            throw new IllegalStateException("ads.json", e);
        }
    }

    /** The slot of an app, made with the defaults when absent. */
    public static Slot slot(String appId, String slotId) {
        return APPS.computeIfAbsent(appId, k -> new ConcurrentHashMap<>()).computeIfAbsent(slotId, k -> new Slot());
    }

    static void install(StandInBackend b) {
        b.routes.put(HOST + "/", r -> handle(b, r));
    }

    static Object handle(StandInBackend b, Request r) throws Exception {
        String p = r.path;
        if (p.equals("/sdk/site/init")) return siteInit(b, r);
        if (p.equals("/sdk/stats/init")) {
            JsonObject body = r.json();
            count(b, "stats:init", body);
            return APPS.containsKey(str(body, "appId")) ? AppRoutes.result(200, "success") : json(404, AppRoutes.result(404, "app not found"));
        }
        if (p.equals("/sdk/ad")) return ad(b, r);
        if (p.equals("/sdk/stats/report") || p.equals("/stats/report")) {
            String t = r.query.getOrDefault("t", "");
            boolean ok = !r.query.getOrDefault("id", "").isEmpty()
                    && (p.startsWith("/sdk/") ? Set.of("2", "3", "301") : Set.of("6", "7")).contains(t);
            if (!ok) return text(400, "bad report");
            count(b, "report:t=" + t, new HashMap<>(r.query));
            return text(200, t.equals("7") ? clickAnswer : "success");
        }
        if (p.equals("/sdk/stats/mf")) {
            JsonObject body = r.json();
            count(b, "mf", body);
            return body.has("filterId") ? AppRoutes.result(200, "success") : json(400, AppRoutes.result(400, "no filterId"));
        }
        if (p.equals("/sdk/video/sendReward")) {
            JsonObject args = decrypt(r.query.get("args"));
            if (args == null) return text(400, "bad args");
            count(b, "reward", args);
            Slot s = find("", str(args, "tagid"));
            boolean valid = s != null && s.isSendReward == 1 && s.isServerReward == 1;
            JsonObject out = AppRoutes.result(valid ? 200 : 400, valid ? "success" : "no server reward for this slot");
            out.add("data", obj("rid", str(args, "rid"), "valid", valid));
            return out;
        }
        if (p.startsWith("/sdk/track/")) {
            count(b, "track:" + p.substring(11), new HashMap<>(r.query));
            return text(200, "ok");
        }
        if (p.startsWith("/sdk/media/")) return media(b, r, p.substring(11));
        return text(404, "no route");
    }

    static Object siteInit(StandInBackend b, Request r) {
        JsonObject args = decrypt(r.query.get("args"));
        if (args == null) return text(400, "bad args");
        count(b, "site:init", args);
        Map<String, Slot> slots = APPS.get(str(args, "siteId"));
        if (slots == null) return json(404, AppRoutes.result(404, "site not found"));
        JsonArray sites = new JsonArray();
        slots.forEach((id, s) -> {
            JsonArray concat = new JsonArray();
            for (String ch : s.channels)
                concat.add(obj("channel", ch, "profitMultiply", s.profitMultiply, "appId", s.noAppId.contains(ch) ? "" : "standin-" + ch.toLowerCase(),
                        "token", "standin-token", "upstreamSiteId", upstream(ch, id) + (ch.equals("LITEMOB") ? "" : "@" + s.prices.getOrDefault(ch, s.price)), "fm", obj("id", 1, "intervalLimit", 0), "ac", ac()));
            sites.add(obj("adType", s.adType, "mediaSiteId", id, "isCpm", s.isCpm, "isServerReward", s.isServerReward,
                    "isSendReward", s.isSendReward, "price", s.floor, "timeOut", s.timeOut, "concatList", concat));
        });
        JsonObject out = AppRoutes.result(200, "success");
        out.addProperty("data", AesCipher.encrypt(obj("reportUrl", BASE + "/stats/report", "mediaSite", sites).toString()));
        return out;
    }

    static Object ad(StandInBackend b, Request r) {
        JsonObject req = r.json();
        count(b, "ad:request", req);
        JsonObject imp = req.has("imp") && req.get("imp").isJsonObject() ? req.getAsJsonObject("imp") : new JsonObject();
        JsonObject app = req.has("app") && req.get("app").isJsonObject() ? req.getAsJsonObject("app") : new JsonObject();
        String tagid = str(imp, "tagid"), adType = str(imp, "adType");
        Slot s = find(str(app, "id"), tagid);
        String why = s == null ? "广告位无效" : !s.fill ? "暂无广告" : !adType.isEmpty() && !adType.equals(s.adType) ? "广告位类型不匹配" : null;
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        if (why != null) {
            count(b, "ad:nofill", null);
            out.add("adResponse", obj("seatbid", new JsonArray(), "nbr", s == null ? 1002 : 1003, "msg", why));
            return out;
        }
        count(b, "ad:fill", null);
        boolean video = s.adType.equals("REWARD") || s.adType.equals("DRAW");
        JsonArray bids = new JsonArray();
        bids.add(bid(tagid, s, imp, video));
        JsonArray seatbid = new JsonArray();
        seatbid.add(obj("bid", bids));
        out.add("adResponse", obj("seatbid", seatbid, "nbr", 0, "msg", "success"));
        out.addProperty("site", AesCipher.encrypt(obj("materialType", video ? 2 : 1, "renderType", s.renderType, "videoPlay", 1, "videoSound", 0).toString()));
        out.addProperty("strategy", AesCipher.encrypt(obj("intervalFrequency", 0, "operationTime", 3000, "sensitivity", 2, "showIcon", 0).toString()));
        out.addProperty("ac", AesCipher.encrypt(ac().toString()));
        out.addProperty("ds", AesCipher.encrypt("{}"));
        return out;
    }

    static JsonObject bid(String slotId, Slot s, JsonObject imp, boolean video) {
        String id = UUID.randomUUID().toString(), m = BASE + "/sdk/media/", tr = BASE + "/sdk/track/", up = upstream("LITEMOB", slotId);
        int w = num(imp, "w"), h = num(imp, "h");
        if (w <= 0 || h <= 0) {
            int[] d = switch (s.adType) { case "BANNER" -> new int[]{640, 100}; case "INTERSTITIAL" -> new int[]{600, 500}; default -> new int[]{720, 1280}; };
            w = d[0];
            h = d[1];
        }
        String img = m + "img/" + slotId + "_" + w + "x" + h + ".png", icon = m + "img/" + slotId + "-icon_128x128.png";
        String apkUrl = m + "apk/" + slotId + ".apk", q = "?bid=" + id + "&ms=" + slotId + "&ts=_TS_&mts=_MTS_";
        String report = BASE + "/stats/report?id=" + id + "&ms=" + slotId + "&o=" + up + "&ts=_TS_&tr=_MTS_&ds=_DS_&t=";
        JsonObject bid = obj("id", id, "impid", str(imp, "id"), "adid", "ad-" + slotId, "creativeId", "cr-" + slotId,
                "upSiteId", up, "title", s.title, "desc", s.desc, "icon", icon, "logo", icon, "price", s.price, "industry", "standin",
                "images", List.of(img), "imageList", List.of(obj("url", img, "width", w, "height", h)),
                "clickurl", s.download ? apkUrl : m + "landing/" + slotId + ".html",
                "app", obj("name", s.title, "bundle", s.download ? "com.standin.adapp" + slotId : null, "icon", icon, "desc", s.desc,
                        "appVersion", "1.0", "developer", "Stand-in", "permission", m + "landing/" + slotId + ".html",
                        "privacyPolicy", m + "landing/" + slotId + ".html", "size", apk().length),
                "showMurls", List.of(report + "6&mp=_AUCTION_PRICE_AES_", tr + "show" + q),
                "clickMurls", List.of(tr + "click" + q + "&dx=_DOWNX_&dy=_DOWNY_&ux=_DP_UP_X_&uy=_DP_UP_Y_&area=_CLICKAREA_&el=_CLICK_ELEMENT_", report + "7"),
                "closeMurls", List.of(tr + "close" + q), "dstartMurls", List.of(tr + "dstart" + q), "dendMurls", List.of(tr + "dend" + q),
                "installMurls", List.of(tr + "install" + q), "inendMurls", List.of(tr + "inend" + q), "openAppMurls", List.of(tr + "open" + q));
        if (s.deeplink != null) {
            bid.addProperty("deeplink", s.deeplink);
            bid.add("deeplinkSucc", GSON.toJsonTree(List.of(tr + "dpsucc" + q)));
            bid.add("deeplinkFail", GSON.toJsonTree(List.of(tr + "dpfail" + q)));
        }
        if (video) {
            bid.add("video", obj("url", m + "video/" + slotId + ".mp4", "coverImgUrl", img, "w", 360, "h", 640, "duration", 5, "size", 100000));
            for (String k : new String[]{"videoStart", "videoEnd", "videoSkip", "videoClose"})
                bid.add(k + "Murls", GSON.toJsonTree(List.of(tr + k + q + "&dur=_DUR_MS_")));
        }
        return bid;
    }

    static Object media(StandInBackend b, Request r, String name) throws Exception {
        String kind = name.substring(0, Math.max(0, name.indexOf('/'))), file = name.substring(name.lastIndexOf('/') + 1);
        count(b, "media:" + kind, null);
        switch (kind) {
            case "img": {
                java.util.regex.Matcher mt = java.util.regex.Pattern.compile("_(\\d{1,5})x(\\d{1,5})\\.png$").matcher(file);
                boolean sized = mt.find();
                int w = sized ? Math.min(1280, Math.max(8, Integer.parseInt(mt.group(1)))) : 320;
                int h = sized ? Math.min(1920, Math.max(8, Integer.parseInt(mt.group(2)))) : 320;
                BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = im.createGraphics();
                Color c = new Color(0x3060A0 ^ (file.hashCode() & 0x3F3F3F));
                g.setColor(c);
                g.fillRect(0, 0, w, h);
                g.setColor(c.brighter());
                g.fillRect(w / 4, h / 4, w / 2, h / 2);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(im, "png", out);
                return new Raw(200, "image/png", out.toByteArray());
            }
            case "video": {
                byte[] v = video();
                return v == null ? text(404, "no video") : ranged(r, "video/mp4", v);
            }
            case "apk":
                return ranged(r, "application/vnd.android.package-archive", apk());
            case "landing": {
                String slotId = file.replace(".html", "");
                Slot s = find("", slotId);
                if (s == null) return text(404, "no such ad");
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + s.title + "</title></head><body>"
                        + "<h1>" + s.title + "</h1><p>" + s.desc + "</p><img src=\"" + BASE + "/sdk/media/img/" + slotId + "_720x400.png\">"
                        + "<p><a href=\"" + BASE + "/sdk/media/apk/" + slotId + ".apk\">下载</a></p></body></html>";
                return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
            default:
                return text(404, "no media");
        }
    }

    /** A whole file, or its tail from a "Range: bytes=N-" request (206; 416 past the end). */
    static Raw ranged(Request r, String type, byte[] data) {
        String range = r.headers.get("range");
        if (range == null || !range.matches("bytes=\\d+-.*")) return new Raw(200, type, data);
        long from = Long.parseLong(range.substring(6, range.indexOf('-')));
        return from >= data.length ? new Raw(416, type, new byte[0]) : new Raw(206, type, Arrays.copyOfRange(data, (int) from, data.length));
    }

    static synchronized byte[] apk() {
        if (apk == null) try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(bo)) {
                z.setLevel(0);
                z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                z.write("<manifest package=\"com.standin.adapp\"/>".getBytes(StandardCharsets.UTF_8));
                z.putNextEntry(new ZipEntry("assets/standin.txt"));
                z.write("Stand-in APK of the ad server. ".repeat(128).getBytes(StandardCharsets.UTF_8));
            }
            apk = bo.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return apk;
    }

    /** A 5 s placeholder clip made once by the ffmpeg program; null (404) where ffmpeg is missing. */
    static synchronized byte[] video() {
        if (video == null && !videoTried) {
            videoTried = true;
            try {
                File f = new File(new File(StandInBackend.KEYSTORE).getParentFile(), "ad-video.mp4");
                f.getParentFile().mkdirs();
                if (!f.exists()) {
                    Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=0x3060a0:s=360x640:d=5",
                            "-pix_fmt", "yuv420p", "-movflags", "+faststart", f.getPath()).redirectErrorStream(true).start();
                    p.getInputStream().transferTo(new ByteArrayOutputStream());
                    if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) return null;
                }
                video = Files.readAllBytes(f.toPath());
            } catch (Exception e) {
                return null;
            }
        }
        return video;
    }

    /** The slot of the app, or of any app when the app is unknown. */
    static Slot find(String appId, String slotId) {
        Map<String, Slot> slots = APPS.get(appId);
        if (slots != null) return slots.get(slotId);
        for (Map<String, Slot> m : APPS.values()) if (m.containsKey(slotId)) return m.get(slotId);
        return null;
    }

    static String upstream(String channel, String slotId) {
        return channel.equals("LITEMOB") ? "lt-" + slotId : channel.toLowerCase().replace("_sdk", "") + "-" + slotId;
    }

    static JsonObject ac() {
        return obj("adModes", new JsonArray(), "id", 1, "cll", 0, "cl", 0, "st", 0, "abl", 1);
    }

    static JsonObject decrypt(String args) {
        try {
            return JsonParser.parseString(AesCipher.decrypt(args)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    static void count(StandInBackend b, String key, Object last) {
        b.counters.merge(key, 1, Integer::sum);
        if (last != null) LAST.put(key, last);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int num(JsonObject o, String k) {
        try {
            return Integer.parseInt(str(o, k));
        } catch (Exception e) {
            return 0;
        }
    }

    static Raw text(int status, String text) {
        return new Raw(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static Raw json(int status, JsonObject o) {
        return new Raw(status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }
}
