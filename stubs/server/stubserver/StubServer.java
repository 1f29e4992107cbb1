// Stand-in for the app's backend server (http://203.0.113.10:8080): HTTP, cookie sessions, the reply
// envelope, dispatch, and placeholder images. Run alone with `main` (127.0.0.1, port from args[0],
// 8080 by default) or start it in-process from tests with StubServer.start(0).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class StubServer {

    /** A business error: answered with HTTP 200, this code and this msg. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One cookie session: the logged-in user, the last random string and the steps of the SMS flows. */
    public static class Session {
        public int userId;
        public String random;
        public int forgetPayStep;
        public boolean phoneVerified;
    }

    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** One request as the handlers see it. */
    public static class Req {
        public final State state;
        public final Session session;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Upload> files = new HashMap<>();
        public String msg = "成功";

        Req(State state, Session session) {
            this.state = state;
            this.session = session;
        }

        public State.User user() {
            State.User u = state.userById(session.userId);
            if (u == null) throw new Fail(401, "没有登录");
            return u;
        }

        public String opt(String key) {
            String v = params.get(key);
            return v == null || v.trim().isEmpty() || v.equals("null") ? null : v.trim();
        }

        public String str(String key) {
            String v = opt(key);
            if (v == null) throw new Fail(400, "缺少参数" + key);
            return v;
        }

        public int num(String key) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误" + key);
            }
        }

        public int num(String key, int def) {
            return opt(key) == null ? def : num(key);
        }

        public BigDecimal money(String key) {
            String v = opt(key);
            try {
                return v == null ? BigDecimal.ZERO : new BigDecimal(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误" + key);
            }
        }
    }

    public interface Api {
        JSONObject call(Req q);
    }

    public final State state;
    private final HttpServer http;
    private final ExecutorService threads = Executors.newCachedThreadPool(task -> {
        Thread t = new Thread(task, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();

    private StubServer(int port) throws IOException {
        state = State.load();
        ShopApi.routes(routes);
        AccountApi.routes(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(threads);
        http.start();
    }

    /** Starts a server with fresh state from data.json; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        threads.shutdown();
    }

    /** The last SMS code "sent" to this phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** Changes the state between requests (e.g. u.levelName = "VIP1", order.status = "SHIPPING"). */
    public void arrange(Consumer<State> change) {
        synchronized (state) {
            change.accept(state);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server listening on " + server.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                byte[] body = ex.getRequestBody().readAllBytes();
                byte[] reply;
                synchronized (state) {
                    reply = api(ex, path, body);
                }
                send(ex, "application/json;charset=utf-8", reply);
            } else if (path.matches("(?i).*\\.(png|jpe?g|gif|webp)")) {
                byte[] image;
                synchronized (state) {
                    image = state.uploads.get(path.substring(1));
                }
                String type = URLConnection.guessContentTypeFromName(path);
                if (image != null) send(ex, type != null ? type : "application/octet-stream", image);
                else send(ex, "image/png", placeholder(path));
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private byte[] api(HttpExchange ex, String path, byte[] body) {
        Session session = session(ex);
        Req q = new Req(state, session);
        parseForm(ex.getRequestURI().getRawQuery(), q.params);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), q);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), q.params);
        }
        JSONObject reply = new JSONObject(true);
        try {
            Api api = routes.get(path);
            if (api == null) throw new Fail(404, "接口不存在");
            JSONObject data = api.call(q);
            reply.put("code", 200);
            reply.put("msg", q.msg);
            reply.put("data", data != null ? data : new JSONObject());
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
            reply.put("data", new JSONObject());
        }
        return JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
    }

    /** The session named by the SESSION cookie; a new one (and its Set-Cookie) on first contact. */
    private Session session(HttpExchange ex) {
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        Matcher m = Pattern.compile("(?:^|;\\s*)SESSION=([^;]+)").matcher(cookies == null ? "" : cookies);
        if (m.find() && sessions.containsKey(m.group(1))) return sessions.get(m.group(1));
        String id = UUID.randomUUID().toString().replace("-", "");
        Session s = new Session();
        sessions.put(id, s);
        ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + id + "; Path=/; HttpOnly");
        return s;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req q) {
        byte[] sep = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                q.files.put(name, new Upload(fileName, content));
            } else if (name != null) {
                q.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** A small PNG with one solid circle whose colour comes from the path's hash. */
    private static byte[] placeholder(String path) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int hash = path.hashCode();
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF4F4F4));
        g.fillRect(0, 0, 160, 160);
        g.setColor(Color.getHSBColor((hash & 0xFFFF) / 65536f, 0.55f, 0.85f));
        g.fillOval(24, 24, 112, 112);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
    }
}
