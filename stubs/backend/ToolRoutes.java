// Stand-in for the app's backend server: short-video link parsing (videos made by ffmpeg), speech-to-text (a media file's title tag), document conversion.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class ToolRoutes {
    private static final Pattern LINK = Pattern.compile("https?://[^\\s，。]+");
    /** What each served video says: the title of the share text it was parsed from (its title tag). */
    private static final Map<String, String> SPOKEN = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> VIDEOS = new ConcurrentHashMap<>();

    private ToolRoutes() {
    }

    static BackendServer.Reply answer(BackendServer s, BackendServer.Req r) {
        switch (r.code) {
            case "17124": return parse(s, r.p("linkurl"), false);
            case "1032": return parse(s, r.p("link"), true);
            case "1054": {
                if (r.user == null) return Routes.needLogin();
                String text = heard(s, r.p("videoPath"));
                if (text.isEmpty()) return Routes.err("400", "未识别到语音内容");
                String id = "t" + Integer.toHexString((r.p("videoPath") + System.nanoTime()).hashCode());
                r.user.records.add(0, Routes.map("id", id, "taskId", id, "kind", "trans", "status", "2", "result", text));
                return Routes.ok(Routes.map("taskId", id));
            }
            default: return null;
        }
    }

    /** A share text's link becomes a video of its own; the words before the link are its title. */
    private static BackendServer.Reply parse(BackendServer s, String share, boolean copy) {
        Matcher m = LINK.matcher(share);
        if (!m.find()) return Routes.err("400", copy ? "链接解析失败，请检查链接" : "去水印失败");
        String name = Integer.toHexString(m.group().hashCode()) + ".mp4";
        String title = share.substring(0, m.start()).replaceAll("^[\\d.\\s]+|复制打开\\S*?，", "").trim();
        SPOKEN.put(name, title.isEmpty() ? m.group() : title);
        String url = s.getBaseUrl() + "/media/" + name;
        if (copy) return Routes.ok(Routes.map("type", 1, "playAddr", url, "desc", title, "cover", url.replace(".mp4", ".png")));
        // Watermark removal reads url; vocal split and de-duplication read linkurl.
        return Routes.ok(Routes.map("url", url, "linkurl", url, "size", String.format("%.2f", video(name).length / 1048576.0), "title", title));
    }

    /**
     * Speech to text: the stand-in hears what a media file's title tag says (its own videos carry the words of their
     * share text; ffmpeg keeps the tag when the app cuts the sound out). Empty when there is none.
     */
    static String heard(BackendServer s, String url) {
        int media = url.indexOf("/media/"), upload = url.indexOf("/upload/");
        byte[] in = media >= 0 ? video(url.substring(media + 7)) : upload >= 0 ? s.uploads.objects.get(url.substring(upload + 8)) : null;
        if (in == null) return "";
        try {
            Path f = Files.createTempFile("heard", url.substring(url.lastIndexOf('.')));
            Files.write(f, in);
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format_tags=title", "-of", "default=nw=1:nk=1", f.toString()).start();
            String title = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            p.waitFor();
            Files.delete(f);
            return title;
        } catch (Exception e) {
            return "";
        }
    }

    /** One second of a colour from the name's hash with a tone and the words it says as title, made by Debian's ffmpeg. */
    static byte[] video(String name) {
        return VIDEOS.computeIfAbsent(name, n -> {
            try {
                Path out = Files.createTempFile("media", ".mp4");
                String colour = String.format("0x%06X", n.hashCode() & 0xFFFFFF);
                Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=" + colour + ":s=160x120:d=1",
                        "-f", "lavfi", "-i", "sine=f=440:d=1", "-shortest", "-pix_fmt", "yuv420p", "-metadata", "title=" + SPOKEN.getOrDefault(n, ""), out.toString()).redirectErrorStream(true).start();
                p.getInputStream().readAllBytes();
                p.waitFor();
                byte[] b = Files.readAllBytes(out);
                Files.delete(out);
                return b;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Document conversion streams (POST /chat/api/&lt;cmd&gt;, no request code): one event with the converted file's address. */
    static boolean convert(BackendServer s, UploadRoute uploads, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith("/chat/api/") || path.contains("c=")) return false;
        JsonObject req = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String url = Routes.str(req, "url");
        String target = Routes.str(req, "type").isEmpty() ? Routes.str(req, "officetype") : Routes.str(req, "type");
        byte[] source = uploads.objects.get(url.substring(url.indexOf("/upload/") + 8));
        String cmd = path.substring("/chat/api/".length());
        boolean toPdf = ("wordConvert".equals(cmd) || "wpsConvert2Pdf".equals(cmd)) && (url.endsWith(".docx") || url.endsWith(".pptx"));
        JsonObject out = new JsonObject();
        if (source == null) {
            out.addProperty("code", "404");
            out.addProperty("msg", "文件不存在");
        } else if (!toPdf && (!"docx".equals(target) || !url.endsWith(".pdf"))) {
            out.addProperty("code", "500");
            out.addProperty("msg", "暂不支持该格式转换");
        } else {
            String key = "converted/" + Integer.toHexString(url.hashCode()) + (toPdf ? ".pdf" : ".docx");
            uploads.objects.put(key, toPdf ? pdf(officeText(source)) : docx(pdfText(source)));
            JsonObject data = new JsonObject();
            data.addProperty(toPdf ? "pdfurl" : "fileurl", s.getBaseUrl() + "/upload/" + key);
            out.addProperty("code", "0");
            out.addProperty("msg", "ok");
            out.add("data", data);
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(("data: " + out + "\n\n").getBytes(StandardCharsets.UTF_8));
        }
        return true;
    }

    /** The strings a PDF shows with Tj in its uncompressed content streams, one a line. */
    static List<String> pdfText(byte[] pdf) {
        List<String> lines = new ArrayList<>();
        Matcher m = Pattern.compile("\\(((?:\\\\.|[^)\\\\])*)\\)\\s*Tj").matcher(new String(pdf, StandardCharsets.ISO_8859_1));
        while (m.find()) lines.add(m.group(1).replaceAll("\\\\(.)", "$1"));
        return lines;
    }

    /** The text runs of a .docx or .pptx (w:t, a:t), in the order of its parts. */
    static List<String> officeText(byte[] zip) throws IOException {
        java.util.TreeMap<String, String> parts = new java.util.TreeMap<>();
        try (java.util.zip.ZipInputStream z = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.getName().matches("word/document\\.xml|ppt/slides/slide\\d+\\.xml")) parts.put(e.getName(), new String(z.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        List<String> lines = new ArrayList<>();
        for (String xml : parts.values()) {
            Matcher m = Pattern.compile("<[wa]:t(?: [^>]*)?>([^<]*)</[wa]:t>").matcher(xml);
            while (m.find()) lines.add(m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
        }
        return lines;
    }

    /** A one-page PDF showing the lines in Helvetica (Latin-1 text). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 72 800 Td");
        for (String l : lines) text.append(" (").append(l.replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*");
        text.append(" ET");
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length));
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        pdf.append(xref).append("trailer <</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static byte[] docx(List<String> lines) throws IOException {
        StringBuilder body = new StringBuilder();
        for (String l : lines) {
            body.append("<w:p><w:r><w:t xml:space=\"preserve\">").append(l.replace("&", "&amp;").replace("<", "&lt;")).append("</w:t></w:r></w:p>");
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            entry(z, "[Content_Types].xml", "<?xml version=\"1.0\"?><Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                    + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/><Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                    + "<Override PartName=\"/word/document.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/></Types>");
            entry(z, "_rels/.rels", "<?xml version=\"1.0\"?><Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                    + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"word/document.xml\"/></Relationships>");
            entry(z, "word/document.xml", "<?xml version=\"1.0\"?><w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                    + body + "</w:body></w:document>");
        }
        return b.toByteArray();
    }

    private static void entry(ZipOutputStream z, String name, String text) throws IOException {
        z.putNextEntry(new ZipEntry(name));
        z.write(text.getBytes(StandardCharsets.UTF_8));
        z.closeEntry();
    }
}
