// Stand-in for the app's AI PPT service: outlines from documents, the PPT page the preview loads, the .pptx made by Apache POI, the works list.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xslf.usermodel.XSLFTextRun;

/**
 * An outline is a list of lines: a topic's is the outline stream's text (14012), a document's its first lines (1060).
 * The page /aippt/web/N with the preview's task (DES, key 1053) makes the user's latest outline into a .pptx in the
 * chosen template's colour, a slide a line after the title slide, lists it in the works (1046) and shows its slides with
 * a download; with a taskId it shows a made PPT, with a templateId a template. Files: /aippt/web/&lt;key&gt;.pptx.
 */
final class PptRoutes implements HttpHandler {
    /** Each user's latest outline. */
    static final Map<String, String> OUTLINES = new ConcurrentHashMap<>();
    private static final Map<String, List<Map<String, Object>>> WORKS = new ConcurrentHashMap<>();
    /** Each made PPT's slide texts (the title first) and file, by key. */
    private static final Map<String, List<String>> SLIDES = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";

    private final BackendServer server;

    PptRoutes(BackendServer server) {
        this.server = server;
    }

    static BackendServer.Reply answer(BackendServer s, BackendServer.Req r) {
        if (!"1046".equals(r.code) && !"1060".equals(r.code)) return null;
        if (r.user == null) return Routes.needLogin();
        if ("1046".equals(r.code)) {
            List<Map<String, Object>> works = WORKS.getOrDefault(r.user.userid, new ArrayList<>());
            int size = r.p("pageSize").isEmpty() ? 20 : (int) Double.parseDouble(r.p("pageSize"));
            int from = Math.min(works.size(), ((r.p("pageNo").isEmpty() ? 1 : (int) Double.parseDouble(r.p("pageNo"))) - 1) * size);
            return new BackendServer.Reply("200", "ok", Routes.map("record", works.subList(from, Math.min(works.size(), from + size)),
                    "total", works.size(), "prefixUrl", s.getBaseUrl() + "/media/"));
        }
        String url = r.p("url");
        byte[] doc = s.uploads.objects.get(url.substring(url.indexOf("/upload/") + 8));
        if (doc == null) return Routes.err("404", "文件不存在");
        List<String> lines = new ArrayList<>();
        try {
            if (url.endsWith(".pdf")) ToolRoutes.pdfPages(doc).forEach(lines::addAll);
            else if (url.endsWith(".txt")) lines.addAll(Arrays.asList(new String(doc, StandardCharsets.UTF_8).split("\n")));
            else lines.addAll(ToolRoutes.officeText(doc));
        } catch (Exception e) {
            return Routes.err("500", "文档无法读取");
        }
        lines.removeIf(String::isBlank);
        lines.replaceAll(String::trim);
        if (lines.isEmpty()) return Routes.err("500", "文档没有文字");
        String outline = String.join("\n", lines.subList(0, Math.min(12, lines.size())));
        OUTLINES.put(r.user.userid, outline);
        return new BackendServer.Reply("200", "ok", outline);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        if (path.endsWith(".pptx")) {
            String key = path.substring(path.lastIndexOf('/') + 1, path.length() - 5);
            byte[] file = FILES.containsKey(key) ? FILES.get(key) : key.matches("T\\d+") ? deck(template(key), key) : null;
            send(ex, file == null ? 404 : 200, PPTX, file == null ? new byte[0] : file);
            return;
        }
        String key = q.getOrDefault("taskId", q.getOrDefault("templateId", ""));
        if (q.containsKey("task")) {
            String made = make(q);
            if (!SLIDES.containsKey(made)) {
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><meta charset=\"utf-8\"><p>" + made + "</p>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            key = made;
        }
        if (!SLIDES.containsKey(key) && key.matches("T\\d+")) SLIDES.put(key, template(key));
        List<String> slides = SLIDES.get(key);
        if (slides == null) {
            send(ex, 404, "text/html; charset=utf-8", "<!DOCTYPE html><meta charset=\"utf-8\"><p>PPT不存在</p>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(escape(slides.get(0))).append("</title></head><body>");
        for (String slide : slides) html.append("<section class=\"slide\"><h2>").append(escape(slide)).append("</h2></section>");
        // A WebView hands only blob downloads to the app (BlobSaver): the file is fetched and offered as a blob.
        html.append("<a id=\"download\" href=\"").append(key).append(".pptx\" download=\"").append(escape(slides.get(0))).append(".pptx\">下载PPT</a>")
                .append("<script>var a=document.getElementById('download');function save(e){if(e)e.preventDefault();")
                .append("fetch(a.href).then(function(r){return r.blob();}).then(function(b){var l=document.createElement('a');")
                .append("l.href=URL.createObjectURL(b);l.download=a.download;l.click();});}a.onclick=save;window.export_wx_ppt=save;</script></body></html>");
        send(ex, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Makes the task's PPT of the user's latest outline once (a reload shows the same one); its key when made, else why not. */
    private String make(Map<String, String> q) throws IOException {
        String plain = BackendServer.des(false, q.get("task"), "1053");
        if (plain == null) return "任务无效";
        JsonObject task = JsonParser.parseString(plain).getAsJsonObject();
        JsonObject param = task.getAsJsonObject("param");
        BackendServer.User user = server.user(Routes.str(task.getAsJsonObject("base"), "userid"));
        if (user == null) return "请先登录";
        String outline = OUTLINES.get(user.userid);
        if (outline == null) return "请先生成大纲";
        String key = "p" + Integer.toHexString((q.get("task") + outline).hashCode());
        if (SLIDES.containsKey(key)) return key;
        List<String> slides = new ArrayList<>();
        String name = q.getOrDefault("name", "");
        for (String line : outline.split("\n")) {
            if (!line.isBlank()) slides.add(line.trim());
        }
        slides.add(0, name.isEmpty() ? slides.get(0) : name);
        FILES.put(key, deck(slides, Routes.str(param, "templateId")));
        SLIDES.put(key, slides);
        WORKS.computeIfAbsent(user.userid, u -> new CopyOnWriteArrayList<>()).add(0, Routes.map("id", key, "pptName", slides.get(0),
                "time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()), "coverLink", Routes.str(param, "coverLink"),
                "outlineId", Routes.str(param, "outlineId"), "taskId", key, "status", 1));
        return key;
    }

    /** A template's own file: its name and two sample slides. */
    private List<String> template(String id) {
        String name = id;
        JsonElement list = JsonParser.parseString(String.valueOf(server.dataFile("1047.json"))).getAsJsonObject().get("record");
        for (JsonElement t : list.getAsJsonArray()) {
            if (id.equals(Routes.str(t.getAsJsonObject(), "id"))) name = Routes.str(t.getAsJsonObject(), "fileName").replace(".pptx", "");
        }
        return Arrays.asList(name, "标题", "正文");
    }

    /** A .pptx of the slide texts by Apache POI: the title slide, then a slide a line, on the template's colour. */
    static byte[] deck(List<String> slides, String templateId) throws IOException {
        Color colour = new Color(Color.HSBtoRGB((templateId.hashCode() & 0xFF) / 255f, 0.6f, 0.55f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XMLSlideShow deck = new XMLSlideShow()) {
            for (int i = 0; i < slides.size(); i++) {
                XSLFSlide slide = deck.createSlide();
                slide.getBackground().setFillColor(colour);
                XSLFTextBox box = slide.createTextBox();
                box.setAnchor(new Rectangle(48, i == 0 ? 200 : 48, 624, 140));
                XSLFTextRun run = box.addNewTextParagraph().addNewTextRun();
                run.setText(slides.get(i));
                run.setFontSize(i == 0 ? 40.0 : 28.0);
                run.setFontColor(Color.WHITE);
            }
            deck.write(out);
        }
        return out.toByteArray();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
