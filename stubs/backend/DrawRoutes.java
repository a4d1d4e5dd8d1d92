// Stand-in for the app's backend server: AI drawing (style lists, pictures drawn from the request, drawing records, ID-photo cut-out, background and resize).
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class DrawRoutes {

    static final List<String> DRAW = Arrays.asList("14280", "14311", "14296", "14314", "14316");

    private DrawRoutes() {
    }

    /** The reply for a drawing request, or null when the code is not one of these. */
    static BackendServer.Reply answer(BackendServer s, BackendServer.Req r) {
        if ("1018".equals(r.code) && r.p("content").startsWith("txImg")) return styles(s, r.p("content"));
        if (DRAW.contains(r.code) && r.path.contains("api3")) return draw(s, r);
        if ("10185".equals(r.code) && ("AiCreationPoster".equals(r.p("content")) || "twToImgStyle".equals(r.p("content")))) {
            return Routes.ok(Routes.map("styles", styles(s, r.p("content")).data));
        }
        if ("11264".equals(r.code)) return types(r.p("belongtype"));
        if ("11265".equals(r.code)) return items(s, r);
        if ("11001".equals(r.code) || "11002".equals(r.code)) return templates(s, r.code);
        if ("11261".equals(r.code)) return outfits(s);
        if ("13054".equals(r.code) || "13069".equals(r.code) || "13068".equals(r.code)) return photoWork(s, r);
        if ("17110".equals(r.code)) return portraits(s, r);
        if ("17101".equals(r.code) || "17102".equals(r.code) || "17113".equals(r.code)) return idPhotoTool(s, r);
        if ("1031".equals(r.code) && r.p("fcodes").contains("fimg")) return photoWorks(r);
        if ("1038".equals(r.code)) return delete(r);
        if ("1037".equals(r.code)) return rename(r);
        if ("1095".equals(r.code)) return records(r);
        if ("11255".equals(r.code) && "delete".equals(r.p("case"))) return delete(r);
        return null;
    }

    private static BackendServer.Reply styles(BackendServer s, String content) {
        String[] names = {"写实", "动漫", "油画", "水彩", "国风", "赛博朋克", "素描", "3D"};
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(Routes.map("styleId", i + 1, "title", names[i], "url", s.getBaseUrl() + "/media/" + content + i + ".png"));
        }
        return new BackendServer.Reply("200", "ok", list);
    }

    /** The picture is drawn from the hash of the request's parameters; the work is kept as a record. */
    private static BackendServer.Reply draw(BackendServer s, BackendServer.Req r) {
        if (r.p("prompt").isEmpty()) return Routes.err("200301", "请输入具体描述");
        BackendServer.Reply gate = Routes.gate(s, r);
        if (gate != null) return gate;
        String hash = Integer.toHexString((r.code + r.param).hashCode());
        String url = s.getBaseUrl() + "/media/" + hash + ".png";
        String funcType = "14296".equals(r.code) ? "4" : "1";
        // 玩图 (14316) and poster design (14314) pictures are also the user's image works (1031).
        String fcode = "14316".equals(r.code) ? "fimg0005" : "14314".equals(r.code) ? "fimg0004" : null;
        Map<String, Object> rec = Routes.map("id", r.code + "-" + hash + "-" + r.user.records.size(), "realId", r.code + "-" + hash,
                "picUrl", url, "url", url, "prompt", r.p("prompt"), "funcType", funcType, "status", fcode == null ? "9" : "1");
        if (fcode != null) rec.putAll(Routes.map("fcode", fcode, "result", url, "coverUrl", url, "taskName", r.p("prompt"), "ctag", r.p("stylename")));
        r.user.records.add(0, rec);
        return Routes.ok(Routes.map("results", url, "ctag", r.p("stylename")));
    }

    private static final String[] TYPES = {"节日", "电商", "美食"};
    private static final int PER_TYPE = 12;

    private static BackendServer.Reply types(String belong) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) list.add(Routes.map("typeid", String.valueOf(i + 1), "name", TYPES[i], "belongtype", belong));
        return Routes.ok(Routes.map("types", list));
    }

    /** Templates of one type (or matching a keyword), a page at a time. */
    private static BackendServer.Reply items(BackendServer s, BackendServer.Req r) {
        String belong = r.p("belongtype"), type = r.p("typeid"), keyword = r.p("keyword");
        List<Object> all = new ArrayList<>();
        for (int t = 1; t <= TYPES.length; t++) {
            if (!type.isEmpty() && !type.equals(String.valueOf(t))) continue;
            for (int i = 1; i <= PER_TYPE; i++) {
                String name = TYPES[t - 1] + "模板" + i;
                if (!keyword.isEmpty() && !name.contains(keyword)) continue;
                String url = s.getBaseUrl() + "/media/hb-" + belong + "-" + t + "-" + i + ".png";
                all.add(Routes.map("id", belong + "-" + t + "-" + i, "name", name, "prompt", "一张" + name + "风格的海报",
                        "resulturl", url, "coverurl", java.util.Collections.singletonList(url), "belongtype", belong, "typeid", String.valueOf(t)));
            }
        }
        int size = Math.max(1, parse(r.p("pagesize"), 20));
        int from = (Math.max(1, parse(r.p("page"), 1)) - 1) * size;
        List<Object> page = from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
        return Routes.ok(Routes.map("total", all.size(), "list", page));
    }

    /** Portrait (11002) or ID-photo (11001) templates in categories, each with a few sample cases. */
    private static BackendServer.Reply templates(BackendServer s, String code) {
        String[] cats = "11001".equals(code) ? new String[]{"职业照", "证件照"} : new String[]{"古风", "校园", "商务"};
        List<Object> out = new ArrayList<>();
        for (int c = 0; c < cats.length; c++) {
            List<Object> items = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                String id = code + "-" + c + "-" + i;
                List<Object> cases = new ArrayList<>();
                for (int k = 1; k <= 3; k++) {
                    cases.add(Routes.map("coverurl", s.getBaseUrl() + "/media/tpl-" + id + "-" + k + ".png", "templateid", id + "-" + k));
                }
                items.add(Routes.map("name", cats[c] + i, "coverurl", s.getBaseUrl() + "/media/tpl-" + id + ".png", "templateid", id, "list", cases));
            }
            out.add(Routes.map("name", cats[c], "list", items));
        }
        return Routes.ok(out);
    }

    private static BackendServer.Reply outfits(BackendServer s) {
        String[][] cats = {{"男装", "man"}, {"女装", "female"}, {"童装", "child"}};
        List<Object> out = new ArrayList<>();
        for (String[] c : cats) {
            List<Object> items = new ArrayList<>();
            for (int i = 1; i <= 6; i++) {
                items.add(Routes.map("name", String.valueOf(i), "cove_url", s.getBaseUrl() + "/media/outfit-" + c[1] + "-" + i + ".png"));
            }
            out.add(Routes.map("name", c[0], "list", items));
        }
        return Routes.ok(out);
    }

    private static String picture(BackendServer s, BackendServer.Req r, String salt) {
        return s.getBaseUrl() + "/media/" + Integer.toHexString((r.code + salt + r.param).hashCode()) + ".png";
    }

    /** ID photo (13054), outfit change (13069) or picture edit (13068): a finished picture work of the user. */
    private static BackendServer.Reply photoWork(BackendServer s, BackendServer.Req r) {
        BackendServer.Reply gate = Routes.gate(s, r);
        if (gate != null) return gate;
        String url = picture(s, r, "");
        String fcode = r.p("fcode").isEmpty() ? "fimg0001" : r.p("fcode");
        String name = "13069".equals(r.code) ? "证件照换装" : "13068".equals(r.code) ? "图片编辑" : "AI证件照";
        String id = r.code + "-" + r.user.records.size();
        r.user.records.add(0, Routes.map("id", id, "realId", id, "fcode", fcode, "status", 1, "result", url, "coverUrl", url,
                "taskName", name, "ctag", "AI生成", "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
        return Routes.ok(Routes.map("realId", id, "code", "", "picUrl", url, "ctag", "AI生成"));
    }

    /** Portrait pictures: one per chosen template, comma-separated. */
    private static BackendServer.Reply portraits(BackendServer s, BackendServer.Req r) {
        BackendServer.Reply gate = Routes.gate(s, r);
        if (gate != null) return gate;
        List<String> urls = new ArrayList<>();
        for (com.google.gson.JsonElement t : r.param.has("templateids") ? r.param.getAsJsonArray("templateids") : new com.google.gson.JsonArray()) {
            urls.add(picture(s, r, t.getAsString()));
        }
        return urls.isEmpty() ? Routes.err("200301", "请选择模板") : Routes.ok(Routes.map("realId", "17110-" + urls.size(), "code", "", "imgurl", String.join(",", urls)));
    }

    private static final Map<String, int[]> SIZES = Map.of("ONE_INCH", new int[]{295, 413}, "TWO_INCH", new int[]{413, 579},
            "SMALL_ONE_INCH", new int[]{260, 378}, "SMALL_TWO_INCH", new int[]{413, 531}, "LARGE_ONE_INCH", new int[]{390, 567},
            "LARGE_TWO_INCH", new int[]{413, 626}, "SOCIAL_SECURITY", new int[]{358, 441}, "UNIVERSITY", new int[]{295, 413});

    /**
     * Cut-out (17101: what differs from the corner's colour is the person, the rest turns clear), new background (17102)
     * and resize to a photo size, cropped about the centre (17113); the picture is stored beside the uploads.
     */
    private static BackendServer.Reply idPhotoTool(BackendServer s, BackendServer.Req r) {
        if (r.user == null) return Routes.needLogin();
        String url = r.p("imageurl"), up = s.getBaseUrl() + "/upload/";
        try {
            byte[] bytes = url.startsWith(up) ? s.uploads.objects.get(url.substring(up.length()))
                    : url.startsWith(s.getBaseUrl() + "/media/") ? BackendServer.image(url.substring(s.getBaseUrl().length())) : null;
            BufferedImage in = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
            if (in == null) return Routes.err("200301", "图片下载失败");
            int w = in.getWidth(), h = in.getHeight();
            BufferedImage out;
            if ("17101".equals(r.code)) {
                out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
                int bg = in.getRGB(0, 0), person = 0;
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int c = in.getRGB(x, y);
                        int d = Math.abs((c >> 16 & 255) - (bg >> 16 & 255)) + Math.abs((c >> 8 & 255) - (bg >> 8 & 255)) + Math.abs((c & 255) - (bg & 255));
                        if (d > 60) person++;
                        out.setRGB(x, y, d > 60 ? c | 0xFF000000 : 0);
                    }
                }
                if (person < w * h / 50) return Routes.err("200301", "图像中没找到人脸");
            } else {
                int[] size = "17102".equals(r.code) ? new int[]{w, h} : SIZES.get(r.p("photosize"));
                if (size == null) return Routes.err("200301", "不支持的尺寸");
                out = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
                Graphics2D g = out.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g.setColor("17102".equals(r.code) ? Color.decode(r.p("bgcolor")) : Color.WHITE);
                g.fillRect(0, 0, size[0], size[1]);
                double scale = Math.max((double) size[0] / w, (double) size[1] / h);
                int sw = (int) Math.round(w * scale), sh = (int) Math.round(h * scale);
                g.drawImage(in, (size[0] - sw) / 2, (size[1] - sh) / 2, sw, sh, null);
                g.dispose();
            }
            String key = "idphoto/" + Integer.toHexString((r.code + r.param).hashCode()) + ".png";
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(out, "png", png);
            s.uploads.objects.put(key, png.toByteArray());
            return Routes.ok(Routes.map("realId", r.code, "code", "", "ossurl", up + key, "faceurl", up + key));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static BackendServer.Reply photoWorks(BackendServer.Req r) {
        if (r.user == null) return Routes.needLogin();
        List<Object> mine = new ArrayList<>();
        String fcodes = r.p("fcodes") + (r.p("mergeTask").matches("1(\\.0)?") ? ",fimg0004,fimg0005" : "");
        for (Map<String, Object> rec : r.user.records) {
            if (rec.get("fcode") != null && fcodes.contains(String.valueOf(rec.get("fcode")))) mine.add(rec);
        }
        int size = Math.max(1, parse(r.p("pageSize"), 20));
        int from = (Math.max(1, parse(r.p("currentPage"), 1)) - 1) * size;
        List<Object> page = from >= mine.size() ? new ArrayList<>() : mine.subList(from, Math.min(mine.size(), from + size));
        return Routes.ok(Routes.map("records", page, "total", mine.size()));
    }

    private static BackendServer.Reply rename(BackendServer.Req r) {
        if (r.user == null) return Routes.needLogin();
        for (Map<String, Object> rec : r.user.records) {
            if (r.p("id").equals(rec.get("id"))) {
                rec.put("taskName", r.p("taskName"));
                rec.put("title", r.p("taskName"));
                return Routes.ok(Routes.map("status", "0"));
            }
        }
        return Routes.err("200301", "作品不存在");
    }

    private static BackendServer.Reply records(BackendServer.Req r) {
        if (r.user == null) return Routes.needLogin();
        List<Object> mine = new ArrayList<>();
        for (Map<String, Object> rec : r.user.records) {
            if (r.p("funcType").equals(rec.get("funcType"))) mine.add(rec);
        }
        int size = Math.max(1, parse(r.p("pageSize"), 10));
        int from = (Math.max(1, parse(r.p("pageNo"), 1)) - 1) * size;
        List<Object> page = from >= mine.size() ? new ArrayList<>() : mine.subList(from, Math.min(mine.size(), from + size));
        return Routes.ok(Routes.map("results", page, "total", mine.size()));
    }

    private static BackendServer.Reply delete(BackendServer.Req r) {
        if (r.user == null) return Routes.needLogin();
        boolean removed = r.user.records.removeIf(rec -> r.p("id").equals(rec.get("id")));
        return removed ? Routes.ok(Routes.map("status", "0", "descinfo", "ok")) : Routes.err("200301", "记录不存在");
    }

    private static int parse(String v, int def) {
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
