// Stand-in for the app's backend server: essay marks (14028), subtitle lists from data files (10185), fonts (1077) with
// their files and preview (1069; on the chosen video background, 13005), the video backgrounds (13007), resource lists
// page by page (11216, 11212, 11207) and the promotion status (11260).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.TextLayout;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

final class ScreenRoutes {
    /** The usual length of an essay of each grade the app offers. */
    private static final Map<String, Integer> GRADE_LENGTH = Map.of("三年级", 300, "四年级", 400, "五年级", 450, "六年级", 500, "初中", 600, "高中", 800);
    /** The preview frame of each ratio id the app sends (9:16, 16:9, 1:1, 3:4, 4:3), at half size. */
    private static final Map<String, int[]> FRAMES = Map.of("1", new int[]{360, 640}, "4", new int[]{640, 360}, "2", new int[]{360, 360},
            "3", new int[]{384, 512}, "5", new int[]{512, 384});

    private ScreenRoutes() {
    }

    static BackendServer.Reply answer(BackendServer s, BackendServer.Req r) {
        switch (r.code) {
            case "14028": {
                BackendServer.Reply g = Routes.gate(s, r);
                return g != null ? g : Routes.ok(score(r.p("content"), r.p("gradeType")));
            }
            // The font list is read as a paged list whose own code is 200.
            case "1077": return new BackendServer.Reply("200", "ok", Routes.map("prefixUrl", s.getBaseUrl() + "/", "record", JsonParser.parseString(s.dataFile("fonts.json"))));
            case "1069":
            case "13005": return Routes.ok(Routes.map("serverPath", preview(s, r)));
            case "13007": return Routes.ok(Routes.map("prefixUrl", s.getBaseUrl() + "/media/", "record", backdrops(s, r.p("type"))));
            case "11260": return r.user == null ? Routes.needLogin() : Routes.ok(Routes.map("inblacklist", "0"));
            case "11216":
            case "11212":
            case "11207": return Routes.ok(page(r, JsonParser.parseString(s.dataFile(r.code + ".json"))));
            default: break;
        }
        String list = "10185".equals(r.code) ? s.dataFile("10185-" + r.p("content") + ".json") : null;
        return list == null ? null : Routes.ok(JsonParser.parseString(list));
    }

    /** The video backgrounds of a ratio type (13007), each a picture the stand-in draws from its number (/media/&lt;uniqueNo&gt;.png). */
    private static List<Map<String, Object>> backdrops(BackendServer s, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            String no = "bg" + type.replaceAll("\\.0$", "") + "-" + i;
            out.add(Routes.map("uniqueNo", no, "name", "背景" + i + ".png", "url", s.getBaseUrl() + "/media/" + no + ".png"));
        }
        return out;
    }

    /** A list's entries of the asked type (typeid among an entry's typeids), cut to the asked page. */
    private static JsonElement page(BackendServer.Req r, JsonElement data) {
        if (!data.isJsonObject() || !r.param.has("page")) return data;
        JsonArray kept = new JsonArray();
        for (JsonElement e : data.getAsJsonObject().getAsJsonArray("list")) {
            String types = Routes.str(e.getAsJsonObject(), "typeids");
            if (r.p("typeid").isEmpty() || Arrays.asList(types.split(",")).contains(r.p("typeid"))) kept.add(e);
        }
        int size = (int) Double.parseDouble(r.p("pagesize").isEmpty() ? "10" : r.p("pagesize"));
        int from = ((int) Double.parseDouble(r.p("page")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(kept.size(), from + size); i++) out.add(kept.get(i));
        JsonObject page = new JsonObject();
        page.add("list", out);
        return page;
    }

    /**
     * Marks on the six points the screen lists: relevance (the title's characters found in the body), material (length
     * against the grade's usual length), feeling (sentences in the first person or exclaimed), language (variety of
     * characters), structure (paragraphs) and writing (paragraphs closed by a full stop).
     */
    static Map<String, Object> score(String essay, String grade) {
        List<String> lines = new ArrayList<>();
        for (String l : essay.split("\\n")) if (!l.isBlank()) lines.add(l.trim());
        String title = lines.size() > 1 && lines.get(0).length() <= 20 ? lines.remove(0) : "";
        String body = String.join("", lines);
        String chars = body.replaceAll("[\\s\\p{P}]", "");
        int expect = GRADE_LENGTH.getOrDefault(grade, 500), closed = 0, felt = 0, found = 0;
        String[] sentences = body.split("(?<=[。！？!?])");
        for (String l : lines) closed += l.matches(".*[。！？!?”」]$") ? 1 : 0;
        for (String t : sentences) felt += t.matches(".*(我|！|!).*") ? 1 : 0;
        for (char c : title.toCharArray()) found += body.indexOf(c) >= 0 ? 1 : 0;
        double[] marks = {title.isEmpty() ? 0.5 : found / (double) title.length(), Math.min(1, chars.length() / (double) expect),
                Math.min(1, 2.0 * felt / sentences.length), chars.isEmpty() ? 0 : Math.min(1, 2.0 * new HashSet<>(Arrays.asList(chars.split(""))).size() / chars.length()),
                Math.min(1, lines.size() / 4.0), lines.isEmpty() ? 0 : closed / (double) lines.size()};
        String[] names = {"切合题意", "选材恰当", "感情真挚", "语言精妙", "结构严谨", "书写规范"};
        int[] full = {20, 10, 10, 20, 30, 10};
        List<Map<String, Object>> info = new ArrayList<>();
        int total = 0, weakest = 0;
        for (int i = 0; i < names.length; i++) {
            int got = (int) Math.round(full[i] * marks[i]);
            total += got;
            if (marks[i] < marks[weakest]) weakest = i;
            info.add(Routes.map("id", i, "score", String.valueOf(got), "name", names[i], "fullScore", full[i]));
        }
        String evaluate = String.format("全文%d字（%s作文约%d字），%d段，%d句，得%d分。", chars.length(), grade, expect, lines.size(), sentences.length, total);
        return Routes.map("totalScore", total, "evaluate", evaluate, "suggest", "“" + names[weakest] + "”得分最低，可在这方面多下功夫。", "scoreInfo", info);
    }

    /** The subtitle as the settings make it: the font's name in its font, size, colour and outline, on a grey frame of the ratio or the chosen background. */
    private static String preview(BackendServer s, BackendServer.Req r) {
        JsonObject f = r.param.has("fontParam") ? r.param.getAsJsonObject("fontParam") : new JsonObject();
        int[] frame = FRAMES.getOrDefault(r.p("ratio").replaceAll("\\.0$", ""), FRAMES.get("1"));
        BufferedImage img = new BufferedImage(frame[0], frame[1], BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, frame[0], frame[1]);
        BufferedImage bg = background(s, r);
        if (bg != null) {
            double scale = Math.max((double) frame[0] / bg.getWidth(), (double) frame[1] / bg.getHeight());
            int w = (int) Math.ceil(bg.getWidth() * scale), h = (int) Math.ceil(bg.getHeight() * scale);
            g.drawImage(bg, (frame[0] - w) / 2, (frame[1] - h) / 2, w, h, null);
        }
        // The frame is half the video's size, and so is the text.
        Font font = font(s, Routes.str(f, "fontCode")).deriveFont(Float.parseFloat(Routes.str(f, "fontSize").isEmpty() ? "40" : Routes.str(f, "fontSize")) / 2);
        TextLayout text = new TextLayout(font.getFontName(), font, g.getFontRenderContext());
        java.awt.Shape shape = text.getOutline(java.awt.geom.AffineTransform.getTranslateInstance(
                (frame[0] - text.getBounds().getWidth()) / 2, frame[1] * 0.75));
        if (!Routes.str(f, "outlineColor").isEmpty()) {
            g.setColor(colour(Routes.str(f, "outlineColor")));
            g.setStroke(new BasicStroke(3, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            g.draw(shape);
        }
        g.setColor(colour(Routes.str(f, "fontColor")));
        g.fill(shape);
        g.dispose();
        String key = "preview/" + Integer.toHexString(r.param.toString().hashCode()) + ".png";
        s.uploads.objects.put(key, png(img));
        return s.getBaseUrl() + "/upload/" + key;
    }

    /** The chosen video background (13005): the uploaded or served picture at appendBgUrl, else bgNo's served picture (/media/&lt;bgNo&gt;.png); null for none. */
    private static BufferedImage background(BackendServer s, BackendServer.Req r) {
        String url = r.p("appendBgUrl").isEmpty() ? (r.p("bgNo").isEmpty() ? "" : "/media/" + r.p("bgNo") + ".png") : r.p("appendBgUrl");
        try {
            byte[] bytes = url.isEmpty() ? null : VideoToolRoutes.media(s, url);
            return bytes == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Color colour(String hex) {
        String c = hex.replace("#", "");
        return new Color(c.isEmpty() ? 0xFFFFFF : Integer.parseInt(c.substring(0, Math.min(6, c.length())), 16));
    }

    /** The font file of a code in fonts.json; for one without a file (the phone's own font), the list's first file. */
    private static Font font(BackendServer s, String code) {
        String first = null;
        for (JsonElement e : JsonParser.parseString(s.dataFile("fonts.json")).getAsJsonArray()) {
            String file = Routes.str(e.getAsJsonObject(), "fontUrl");
            if (code.equals(Routes.str(e.getAsJsonObject(), "code")) && !file.isEmpty()) return fontFile(s.dataDir.resolve(file));
            if (first == null && !file.isEmpty()) first = file;
        }
        return fontFile(s.dataDir.resolve(first));
    }

    private static Font fontFile(Path file) {
        try {
            return Font.createFont(Font.TRUETYPE_FONT, file.toFile());
        } catch (Exception e) {
            throw new IllegalStateException(file.toString(), e);
        }
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** GET /fonts/&lt;file&gt;: a font file of the data folder; /fonts/&lt;name&gt;.png: that font's name drawn in it. */
    static void serveFont(BackendServer s, HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(1);
        Path file = s.dataDir.resolve(name.replaceAll("\\.png$", ".ttf")).normalize();
        boolean exists = file.startsWith(s.dataDir.resolve("fonts")) && Files.exists(file);
        byte[] out;
        if (!name.endsWith(".png")) {
            out = exists ? Files.readAllBytes(file) : null;
        } else {
            Font font = (exists ? fontFile(file) : font(s, "")).deriveFont(24f);
            BufferedImage img = new BufferedImage(240, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setFont(font);
            g.drawString(font.getFontName(), 8, 34);
            g.dispose();
            out = png(img);
        }
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (out != null) os.write(out);
        }
    }
}
