// Stand-in for the servers that can't be had here: the app's backend (config, users, VIP, orders, link parsing)
// and the ad SDK's own server. One HTTPS server on 127.0.0.1:443 answers every host the code names; runs map
// those hosts to this machine with -Djdk.net.hosts.file (build/hosts) and trust its certificate with
// -Djavax.net.ssl.trustStore (made by build/standin-cert.sh). It never marks an order paid by itself.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInBackend {
    public interface Route { Object handle(Request request) throws Exception; }

    /** One request as the routes see it. */
    public static class Request {
        public String host, path, method;
        public Map<String, String> query = new HashMap<>();
        public Map<String, String> headers = new HashMap<>();
        public byte[] body;
        public String bodyText() { return new String(body, StandardCharsets.UTF_8); }
        public JsonObject json() { return JsonParser.parseString(bodyText()).getAsJsonObject(); }
    }

    /** A raw answer: status, content type and bytes. */
    public static class Raw {
        final int status; final String type; final byte[] data;
        public Raw(int status, String type, byte[] data) { this.status = status; this.type = type; this.data = data; }
    }

    public static final String KEYSTORE = System.getProperty("standin.keystore", "target/standin/standin.p12");
    public static final char[] PASSWORD = "changeit".toCharArray();
    private static StandInBackend instance;

    public final JsonObject data;
    public final Map<String, Route> routes = new LinkedHashMap<>();
    public final Map<String, Integer> counters = new ConcurrentHashMap<>();
    private HttpsServer server;

    private StandInBackend() throws Exception {
        try (InputStream in = StandInBackend.class.getResourceAsStream("backend.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized StandInBackend start() throws Exception {
        if (instance != null) return instance;
        StandInBackend b = new StandInBackend();
        AppRoutes.install(b);
        AdRoutes.install(b);
        b.server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        b.server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        b.server.setExecutor(Executors.newCachedThreadPool());
        b.server.createContext("/", b::serve);
        b.server.start();
        instance = b;
        return b;
    }

    public static synchronized void stop() {
        if (instance != null) instance.server.stop(0);
        instance = null;
    }

    public int count(String key) { return counters.getOrDefault(key, 0); }

    private static SSLContext sslContext() throws Exception {
        File ks = new File(KEYSTORE);
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) { store.load(in, PASSWORD); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASSWORD);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private void serve(HttpExchange ex) {
        try {
            Request r = new Request();
            r.method = ex.getRequestMethod();
            r.host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            r.path = ex.getRequestURI().getPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.query.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(bo);
            r.body = bo.toByteArray();
            Route route = null;
            for (Map.Entry<String, Route> e : routes.entrySet())
                if (r.path.endsWith(e.getKey()) || (r.host + r.path).startsWith(e.getKey())) { route = e.getValue(); break; }
            counters.merge(r.path, 1, Integer::sum);
            Object answer = route == null ? new Raw(404, "text/plain", "no route".getBytes()) : route.handle(r);
            Raw raw = answer instanceof Raw ? (Raw) answer
                    : new Raw(200, "application/json; charset=utf-8", (answer instanceof String ? (String) answer : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8));
            if (raw.status == 0) return; // status 0: the connection closes unanswered, a failed request for the client
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.data.length == 0 ? -1 : raw.data.length);
            ex.getResponseBody().write(raw.data);
        } catch (Exception e) {
            e.printStackTrace();
            try { ex.sendResponseHeaders(500, -1); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }
}
