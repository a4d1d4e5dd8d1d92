// Stand-in for the app's backend server: short-video link parsing (videos made by ffmpeg), speech-to-text (a media file's title tag), document conversion (poppler-utils, Apache POI and PDFBox).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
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

import javax.imageio.ImageIO;

import org.apache.fontbox.ttf.TrueTypeCollection;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.extractor.POITextExtractor;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.SlideShowFactory;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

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

    /**
     * Document conversion streams (POST /chat/api/&lt;cmd&gt;, no request code): one event with the converted file's address.
     * PDF to docx, pptx or xlsx (its text by Debian's pdftotext), Office to PDF (its text by Apache POI, written by PDFBox), PDF or PPT to
     * JPG pictures, a page or slide each (pdftoppm; POI draws the slides).
     */
    static boolean convert(BackendServer s, UploadRoute uploads, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith("/chat/api/") || path.contains("c=")) return false;
        JsonObject req = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String url = Routes.str(req, "url");
        String target = Routes.str(req, "type").isEmpty() ? Routes.str(req, "officetype") : Routes.str(req, "type");
        byte[] source = uploads.objects.get(url.substring(url.indexOf("/upload/") + 8));
        String cmd = path.substring("/chat/api/".length());
        boolean pdf = url.endsWith(".pdf"), images = cmd.matches("wordToImgConvert|wpsConvert2Jpg");
        boolean toPdf = cmd.matches("wordConvert|wpsConvert2Pdf") && url.matches(".*\\.(docx?|pptx?)");
        String key = "converted/" + Integer.toHexString(url.hashCode());
        JsonObject out = new JsonObject();
        JsonObject data = new JsonObject();
        if (source == null) {
            out.addProperty("code", "404");
            out.addProperty("msg", "文件不存在");
        } else if (images && (pdf || url.matches(".*\\.pptx?"))) {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            List<byte[]> pages = pdf ? pdfPictures(source) : slidePictures(source);
            for (int i = 0; i < pages.size(); i++) {
                uploads.objects.put(key + "-" + (i + 1) + ".jpg", pages.get(i));
                list.add(s.getBaseUrl() + "/upload/" + key + "-" + (i + 1) + ".jpg");
            }
            if (pages.isEmpty()) {
                out.addProperty("code", "500");
                out.addProperty("msg", "文件无法读取");
            } else data.add("imageurls", list);
        } else if (toPdf) {
            uploads.objects.put(key + ".pdf", pdf(officeText(source)));
            data.addProperty("pdfurl", s.getBaseUrl() + "/upload/" + key + ".pdf");
        } else if (pdf && target.matches("docx|pptx|xlsx")) {
            uploads.objects.put(key + "." + target, office(target, pdfPages(source)));
            data.addProperty("fileurl", s.getBaseUrl() + "/upload/" + key + "." + target);
        } else {
            out.addProperty("code", "500");
            out.addProperty("msg", "暂不支持该格式转换");
        }
        if (data.size() > 0) {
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

    /** Runs a poppler-utils tool on the PDF, saved as in.pdf in dir, its working folder; what it prints. */
    private static String run(Path dir, byte[] pdf, String... cmd) throws IOException {
        Files.write(dir.resolve("in.pdf"), pdf);
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            p.waitFor();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return text;
    }

    /** A PDF's text by pdftotext: its pages (form feeds), each a list of lines, the columns kept apart by runs of spaces. */
    static List<List<String>> pdfPages(byte[] pdf) throws IOException {
        List<List<String>> pages = new ArrayList<>();
        for (String page : run(Files.createTempDirectory("pdf"), pdf, "pdftotext", "-layout", "in.pdf", "-").split("\f")) {
            List<String> lines = new ArrayList<>();
            for (String l : page.split("\n")) if (!l.isBlank()) lines.add(l.stripTrailing());
            if (!lines.isEmpty()) pages.add(lines);
        }
        return pages;
    }

    /** A PDF's pages as JPG pictures, by pdftoppm. */
    static List<byte[]> pdfPictures(byte[] pdf) throws IOException {
        Path dir = Files.createTempDirectory("pages");
        run(dir, pdf, "pdftoppm", "-jpeg", "-r", "96", "in.pdf", "page");
        List<byte[]> pages = new ArrayList<>();
        try (java.util.stream.Stream<Path> files = Files.list(dir)) {
            for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".jpg")).sorted()::iterator) pages.add(Files.readAllBytes(f));
        }
        return pages;
    }

    /** A .ppt or .pptx's slides as JPG pictures, drawn by Apache POI. */
    static List<byte[]> slidePictures(byte[] deck) throws IOException {
        List<byte[]> pages = new ArrayList<>();
        try (SlideShow<?, ?> show = SlideShowFactory.create(new ByteArrayInputStream(deck))) {
            Dimension size = show.getPageSize();
            for (Slide<?, ?> slide : show.getSlides()) {
                BufferedImage img = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setColor(java.awt.Color.WHITE);
                g.fillRect(0, 0, size.width, size.height);
                slide.draw(g);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "jpg", out);
                pages.add(out.toByteArray());
            }
        }
        return pages;
    }

    /** The text of a .doc, .docx, .ppt, .pptx, .xls or .xlsx, by Apache POI, a line each. */
    static List<String> officeText(byte[] file) throws IOException {
        List<String> lines = new ArrayList<>();
        try (POITextExtractor text = ExtractorFactory.createExtractor(new ByteArrayInputStream(file))) {
            for (String l : text.getText().split("\n")) if (!l.isBlank()) lines.add(l.trim());
        }
        return lines;
    }

    /** A .docx (a paragraph a line), .pptx (a slide a page) or .xlsx (a row a line, a cell a column) of the pages, by Apache POI. */
    static byte[] office(String ext, List<List<String>> pages) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if ("pptx".equals(ext)) {
            try (XMLSlideShow deck = new XMLSlideShow()) {
                for (List<String> page : pages) {
                    XSLFTextBox box = deck.createSlide().createTextBox();
                    box.setAnchor(new java.awt.Rectangle(36, 36, 648, 468));
                    for (String l : page) box.addNewTextParagraph().addNewTextRun().setText(l.trim());
                }
                deck.write(out);
            }
        } else if ("xlsx".equals(ext)) {
            try (XSSFWorkbook book = new XSSFWorkbook()) {
                Sheet sheet = book.createSheet();
                for (List<String> page : pages) {
                    for (String l : page) {
                        Row row = sheet.createRow(sheet.getPhysicalNumberOfRows());
                        String[] cells = l.trim().split("\\s{2,}");
                        for (int i = 0; i < cells.length; i++) row.createCell(i).setCellValue(cells[i]);
                    }
                }
                book.write(out);
            }
        } else {
            try (XWPFDocument doc = new XWPFDocument()) {
                for (List<String> page : pages) for (String l : page) doc.createParagraph().createRun().setText(l.trim());
                doc.write(out);
            }
        }
        return out.toByteArray();
    }

    /** A PDF of the lines, 48 a page, in Debian's WenQuanYi Zen Hei (Chinese and Latin), written by PDFBox. */
    static byte[] pdf(List<String> lines) throws IOException {
        try (PDDocument doc = new PDDocument(); TrueTypeCollection fonts = new TrueTypeCollection(new File("/usr/share/fonts/truetype/wqy/wqy-zenhei.ttc"))) {
            PDType0Font font = PDType0Font.load(doc, fonts.getFontByName("WenQuanYiZenHei"), true);
            for (int i = 0; i == 0 || i < lines.size(); i += 48) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                    text.beginText();
                    text.setFont(font, 12);
                    text.setLeading(16);
                    text.newLineAtOffset(72, 800);
                    for (String l : lines.subList(i, Math.min(i + 48, lines.size()))) {
                        text.showText(l);
                        text.newLine();
                    }
                    text.endText();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }
}
