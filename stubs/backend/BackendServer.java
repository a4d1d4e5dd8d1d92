// Stand-in for the app's backend server: answers the app's request codes on 127.0.0.1 from the request and its own state.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Port from system property backend.port (0 = a free port); data files from backend.dataDir (default stubs/backend/data).
 */
public class BackendServer {

    static final Logger LOG = Logger.getLogger("backend");
    private static final Gson GSON = new Gson();
    private static final Pattern CODE = Pattern.compile("c=(\\d+)");
    /** Free uses of each AI code per user and day for a user without VIP. */
    public static final int FREE_QUOTA = 3;
    /** AI codes only a VIP may use. */
    static final List<String> VIP_ONLY = Arrays.asList("1036", "10361", "1041", "1042", "10421", "13054");
    /** The documents the app opens in its web view (/html/&lt;name&gt;.html) and the title each page shows. */
    private static final Map<String, String> PAGES = Map.of("privacy", "隐私政策", "user_agreement", "用户服务条款",
            "vip_agreement", "会员协议", "auto_renew", "自动扣款协议");
    static final List<String> STREAM = Arrays.asList("1012", "14012", "14013", "14019", "14020", "14038", "14078", "14079", "14091", "14316");

    private static BackendServer shared;

    private final HttpServer server;
    final Path dataDir;
    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, String> deviceGuests = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    /** The params of each feedback, report or post link the app sent (10501). */
    public final List<JsonObject> feedback = new java.util.concurrent.CopyOnWriteArrayList<>();
    final UploadRoute uploads = new UploadRoute();
    private int nextId = 100001;

    public static class User {
        public String userid, guestid, sid, name = "游客", phone = "", photo = "", sex = "0", unionid = "";
        /** The user whose invite link this user joined through (the link opens outside the app). */
        public String inviter = "";
        public long vipEnd;
        public int coins = 10;
        public boolean firstLogin = true;
        public final Map<String, Integer> used = new HashMap<>();
        public final List<Map<String, Object>> records = new ArrayList<>();
        /** Points movements, newest first (10093). */
        public final List<Map<String, Object>> points = new ArrayList<>();

        boolean isVip() {
            return vipEnd > System.currentTimeMillis();
        }
    }

    static final class Req {
        String code, path, cmd, key;
        boolean encrypted;
        JsonObject base = new JsonObject(), param = new JsonObject();
        User user;

        String p(String key) {
            JsonElement e = param.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    static final class Reply {
        final String code, msg;
        final Object data;

        Reply(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    public BackendServer(int port) throws IOException {
        dataDir = Paths.get(System.getProperty("backend.dataDir", "stubs/backend/data"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.createContext("/rest/2.0/ocr/", new OcrRoute());
        server.createContext("/upload/", uploads);
        server.createContext("/aippt/web/", new PptRoutes(this));
        server.createContext("/fonts/", ex -> ScreenRoutes.serveFont(this, ex));
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        LOG.info("backend listening on " + getBaseUrl());
    }

    /** One server per process, started on first use. */
    public static synchronized BackendServer startShared() throws IOException {
        if (shared == null) {
            shared = new BackendServer(Integer.getInteger("backend.port", 0));
        }
        return shared;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        System.out.println(startShared().getBaseUrl());
        Thread.currentThread().join();
    }

    // ---- hooks for tests (the app itself can never call these) ----

    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public User user(String userid) {
        return users.get(userid);
    }

    // ---- protocol ----

    /** The app's DES: key = the request code cut or zero-padded to 8 bytes; Base64 in either alphabet. */
    static String des(boolean enc, String text, String cmd) {
        try {
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(enc ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec(Arrays.copyOf(cmd.getBytes(StandardCharsets.UTF_8), 8), "DES"));
            if (enc) return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            byte[] raw = Base64.getDecoder().decode(text.trim().replace('-', '+').replace('_', '/'));
            return new String(c.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String uri = ex.getRequestURI().toString();
            if (uri.startsWith("/media/") && (uri.endsWith(".png") || uri.endsWith(".wav") || uri.endsWith(".mp4"))) {
                ex.getResponseHeaders().set("Content-Type", uri.endsWith(".png") ? "image/png" : uri.endsWith(".mp4") ? "video/mp4" : "audio/wav");
                byte[] png = uri.endsWith(".png") ? image(uri) : uri.endsWith(".mp4") ? ToolRoutes.video(uri.substring(7)) : tone(uri);
                ex.sendResponseHeaders(200, png.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(png);
                }
                return;
            }
            String page = PAGES.get(uri.replaceAll("^/html/|\\.html$", ""));
            if (page != null) {
                send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page + "</title></head><body><h1>" + page + "</h1></body></html>");
                return;
            }
            Matcher m = CODE.matcher(uri);
            if (!m.find()) {
                if (ToolRoutes.convert(this, uploads, ex)) return;
                send(ex, 404, "text/plain", "no code");
                return;
            }
            Req req = new Req();
            req.code = m.group(1);
            req.path = uri.substring(0, m.start());
            String after = uri.substring(uri.indexOf("c=") + 2);
            req.key = after.contains("&") ? after.substring(0, after.indexOf('&')) : req.code;
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parseBody(req, body);
            req.user = userOf(req.base);
            LOG.info("request " + req.code + " " + req.path + " param=" + req.param);
            if (STREAM.contains(req.code) && !req.path.contains("api3")) {
                stream(ex, req);
                return;
            }
            Reply r = Routes.answer(this, req);
            JsonObject out = new JsonObject();
            // Version 3.0 of the API answers success with 200, the later ones with 0.
            out.addProperty("code", "0".equals(r.code) && uri.contains("v=3.0") ? "200" : r.code);
            out.addProperty("msg", r.msg);
            out.addProperty("message", r.msg);
            JsonElement data = GSON.toJsonTree(r.data);
            if (req.encrypted && req.path.startsWith("/tuiwen/") && data != null && !data.isJsonNull()) {
                out.addProperty("data", des(true, data.isJsonPrimitive() ? data.getAsString() : data.toString(), req.key));
            } else {
                out.add("data", data);
            }
            String text = out.toString();
            send(ex, 200, "application/json; charset=utf-8", req.encrypted && req.path.startsWith("/biz/") ? des(true, text, req.key) : text);
        } catch (Exception e) {
            LOG.warning("backend error " + e);
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private void parseBody(Req req, String body) {
        String plain = body;
        String d = body.isEmpty() ? null : des(false, body, req.key);
        if (d != null && (d.startsWith("{") || d.contains("="))) {
            plain = d;
            req.encrypted = true;
        }
        JsonObject obj;
        if (plain.trim().startsWith("{")) {
            obj = JsonParser.parseString(plain).getAsJsonObject();
        } else {
            obj = new JsonObject();
            for (String pair : plain.split("&")) {
                int i = pair.indexOf('=');
                if (i <= 0) continue;
                String v = URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                String k = URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8);
                try {
                    obj.add(k, JsonParser.parseString(v));
                } catch (Exception e) {
                    obj.addProperty(k, v);
                }
            }
        }
        if (obj.has("base") && obj.get("base").isJsonObject()) req.base = obj.getAsJsonObject("base");
        if (obj.has("param") && obj.get("param").isJsonObject()) req.param = obj.getAsJsonObject("param");
        if (obj.has("cmd")) req.cmd = obj.get("cmd").getAsString();
        if (req.param.has("param") && req.param.get("param").isJsonObject()) {
            req.param = req.param.getAsJsonObject("param");
        }
    }

    private User userOf(JsonObject base) {
        String sid = base.has("sid") && !base.get("sid").isJsonNull() ? base.get("sid").getAsString() : "";
        String id = sessions.get(sid);
        if (id == null && !base.has("sid")) id = Routes.str(base, "userid");
        return id == null ? null : users.get(id);
    }

    synchronized User newUser(String deviceid) {
        User u = new User();
        u.userid = String.valueOf(nextId++);
        u.guestid = u.userid;
        u.sid = Integer.toHexString((u.userid + deviceid + System.nanoTime()).hashCode());
        users.put(u.userid, u);
        u.points.add(Routes.pointRecord("新用户赠送", 101, u.coins));
        sessions.put(u.sid, u.userid);
        return u;
    }

    /** Server-sent events: the answer is the prompt's words in reverse order, a few words an event. */
    private void stream(HttpExchange ex, Req req) throws IOException {
        Reply gate = Routes.gate(this, req);
        ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody()) {
            if (gate != null) {
                event(os, req, gate.code, gate.msg, gate.data);
                return;
            }
            String content = req.p("content");
            if (content.isEmpty()) content = req.p("prompt");
            if (content.isEmpty()) content = req.param.toString();
            content = TextStreams.question(req, content);
            List<String> words = new ArrayList<>(Arrays.asList(content.split("(?<=[\\s，。,.!?！？])")));
            Collections.reverse(words);
            if ("14012".equals(req.code) && req.user != null) PptRoutes.OUTLINES.put(req.user.userid, String.join("", words));
            if ("14091".equals(req.code)) {
                for (String[] chapter : TextStreams.outline(content)) {
                    typedEvent(os, req, "title", chapter[0]);
                    typedEvent(os, req, "content", chapter[1]);
                }
                return;
            }
            for (int i = 0; i < words.size(); i++) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("result", words.get(i));
                d.put("content", words.get(i));
                d.put("sentenceId", String.valueOf(i));
                d.put("isEnd", i == words.size() - 1);
                event(os, req, "0", "ok", TextStreams.chunk(req, d));
            }
        }
    }

    /** A long-text outline event: its type ("title", "content") says which part of a chapter data is. */
    private void typedEvent(OutputStream os, Req req, String type, String data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "ok");
        o.addProperty("type", type);
        o.addProperty("data", data);
        os.write(("id: " + req.code + "\ndata: " + o + "\n\n").getBytes(StandardCharsets.UTF_8));
        os.flush();
    }

    private void event(OutputStream os, Req req, String code, String msg, Object data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        os.write(("id: " + req.code + "\ndata: " + o + "\n\n").getBytes(StandardCharsets.UTF_8));
        os.flush();
    }

    /** A picture drawn from the name's hash: a colour field with a grid of lighter cells. */
    static byte[] image(String name) throws IOException {
        int h = name.hashCode();
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(256, 256, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 256; y++) {
            for (int x = 0; x < 256; x++) {
                boolean on = ((h >>> ((x / 64) * 4 + (y / 64))) & 1) == 1;
                int c = (h & 0xFFFFFF) ^ (x << 8) ^ y;
                img.setRGB(x, y, on ? c | 0x808080 : c & 0x7F7F7F);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Two seconds of 16-bit mono sound at 22050 Hz, its pitch taken from the name's hash. */
    static byte[] tone(String name) {
        int rate = 22050, n = rate * 2;
        double freq = 220 + Math.abs(name.hashCode() % 440);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000));
        }
        return b.array();
    }

    String dataFile(String name) {
        try {
            Path p = dataDir.resolve(name);
            return Files.exists(p) ? Files.readString(p).replace("${base}", getBaseUrl()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
