// Stand-in for the app's backend server: video tools (subtitles read from and written into the uploaded media, subtitle removal, vocal split) done with Debian's ffmpeg.
package backend;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class VideoToolRoutes {

    private VideoToolRoutes() {
    }

    /** The reply for a video tool request, or null when the code is not one of these. */
    static BackendServer.Reply answer(BackendServer s, BackendServer.Req r) {
        if ("10185".equals(r.code) && "videoVfxTypePro".equals(r.p("content"))) {
            return Routes.ok(Routes.map("specialEffect", Arrays.asList(Routes.map("code", "0", "desc", "无特效"), Routes.map("code", "16", "desc", "边框虚化")),
                    "regulateList", Arrays.asList(Routes.map("code", "1", "desc", "镜像翻转"), Routes.map("code", "2", "desc", "画面裁切"),
                            Routes.map("code", "4", "desc", "变速"), Routes.map("code", "8", "desc", "调色"))));
        }
        if ("10185".equals(r.code) && "subtitleStyleExample".equals(r.p("content"))) {
            List<Object> styles = new ArrayList<>();
            for (int i = 1; i <= 6; i++) {
                styles.add(Routes.map("coverUrl", s.getBaseUrl() + "/media/subStyle" + i + ".png", "videoUrl", s.getBaseUrl() + "/media/subStyle" + i + ".mp4"));
            }
            return Routes.ok(styles);
        }
        if (!r.path.startsWith("/tuiwen/tts/api/")) return null;
        switch (r.code) {
            case "13015": return toSubtitles(s, r);
            case "1053": return r.user == null ? Routes.needLogin() : Routes.ok(byTask(r, r.p("taskId")));
            case "13002": return recognise(s, r);
            case "13040": return Routes.ok(s.getBaseUrl() + "/media/" + Integer.toHexString(r.param.toString().hashCode()) + ".png");
            case "13004": return Routes.ok(Routes.map("imgUrl", s.getBaseUrl() + "/media/" + Integer.toHexString(r.param.toString().hashCode()) + ".png"));
            case "13003": return addSubtitles(s, r);
            case "1081": return Routes.ok(Routes.map("routeStatuses", Arrays.asList(Routes.map("name", "线路一", "route", "10004", "status", "free"))));
            case "1066": return r.user == null ? Routes.needLogin() : Routes.ok(kind(r, "removeSubtitles"));
            case "13001": return removeSubtitles(s, r);
            case "13013": return split(s, r);
            case "1093": return Routes.ok(Routes.map("start", new ArrayList<>(), "end", new ArrayList<>(), "attention", new ArrayList<>()));
            case "13012": return remake(s, r);
            case "1078": return r.user == null ? Routes.needLogin() : Routes.ok(kind(r, "split"));
            default: return null;
        }
    }

    /** 13015: the text of the video's subtitle track (what is said in it), kept as a finished task. */
    private static BackendServer.Reply toSubtitles(BackendServer s, BackendServer.Req r) {
        BackendServer.Reply gate = Routes.gate(s, r);
        if (gate != null) return gate;
        List<String> lines = cues(s, r.p("videoPath"));
        if (lines == null) return Routes.err("200301", "视频不存在");
        String id = "13015-" + Integer.toHexString((r.p("videoPath") + System.nanoTime()).hashCode());
        r.user.records.add(0, Routes.map("id", id, "taskId", id, "kind", "toSubtitles", "status", lines.isEmpty() ? 3 : 2, "result", String.join("\n", lines)));
        return Routes.ok(Routes.map("taskId", id));
    }

    /** 13002: the subtitle lines of the video and a frame of it as the preview picture. */
    private static BackendServer.Reply recognise(BackendServer s, BackendServer.Req r) {
        if (r.user == null) return Routes.needLogin();
        String url = r.p("videoUrl");
        List<String> lines = cues(s, url);
        if (lines == null) return Routes.err("200301", "视频不存在");
        List<Object> subs = new ArrayList<>();
        for (String l : lines) subs.add(Routes.map("text", l));
        byte[] frame = ffmpeg(s.uploads.objects.get(key(url)), ".mp4", ".png", "-frames:v", "1");
        String img = frame == null ? "" : store(s, "frames/" + Integer.toHexString(url.hashCode()) + ".png", frame);
        return Routes.ok(Routes.map("videoResponse", Routes.map("imgPath", img), "subTitles", subs));
    }

    /** 13003: the video with the edited lines written in as its subtitle track, kept as a work. */
    private static BackendServer.Reply addSubtitles(BackendServer s, BackendServer.Req r) {
        BackendServer.Reply gate = Routes.gate(s, r);
        if (gate != null) return gate;
        byte[] in = s.uploads.objects.get(key(r.p("videoUrl")));
        if (in == null) return Routes.err("200301", "视频不存在");
        StringBuilder srt = new StringBuilder();
        int i = 0;
        for (var e : r.param.getAsJsonArray("subtitles")) {
            srt.append(++i).append("\n00:00:0").append(i - 1).append(",000 --> 00:00:0").append(i).append(",000\n")
                    .append(e.getAsJsonObject().get("text").getAsString()).append("\n\n");
        }
        byte[] out = null;
        try {
            File sub = File.createTempFile("subs", ".srt");
            Files.write(sub.toPath(), srt.toString().getBytes(StandardCharsets.UTF_8));
            out = ffmpeg(in, ".mp4", ".mp4", "-i", sub.getPath(), "-map", "0:v", "-map", "1", "-c:v", "copy", "-c:s", "mov_text");
            sub.delete();
        } catch (Exception e) {
            BackendServer.LOG.warning("subtitles: " + e);
        }
        if (out == null) return Routes.err("200301", "生成失败");
        return Routes.ok(work(s, r, "addSubtitles", out));
    }

    /** 13001: the chosen region of the video blurred out (ffmpeg delogo), kept as a finished work. */
    private static BackendServer.Reply removeSubtitles(BackendServer s, BackendServer.Req r) {
        BackendServer.Reply gate = Routes.gate(s, r);
        if (gate != null) return gate;
        byte[] in = s.uploads.objects.get(key(r.p("videourl")));
        if (in == null) return Routes.err("200301", "视频不存在");
        var m = r.param.getAsJsonObject("subtitlesmask");
        var size = r.param.getAsJsonObject("subtitlesvideosize");
        int vw = size.get("width").getAsInt(), vh = size.get("high").getAsInt();
        int x = Math.min(Math.max(1, m.get("xAxis").getAsInt()), vw - 3), y = Math.min(Math.max(1, m.get("yAxis").getAsInt()), vh - 3);
        int w = Math.min(Math.max(1, m.get("width").getAsInt()), vw - x - 2), h = Math.min(Math.max(1, m.get("high").getAsInt()), vh - y - 2);
        String box = "delogo=x=" + x + ":y=" + y + ":w=" + w + ":h=" + h;
        byte[] out = ffmpeg(in, ".mp4", ".mp4", "-vf", box, "-pix_fmt", "yuv420p");
        if (out == null) return Routes.err("200301", "去字幕失败，请调整选区");
        return Routes.ok(work(s, r, "removeSubtitles", out));
    }

    /** 13012: the video remade by the chosen changes (sn bits: 1 mirror, 2 crop, 4 speed, 8 colour; effect 16 blurred border), kept as a work. */
    private static BackendServer.Reply remake(BackendServer s, BackendServer.Req r) {
        BackendServer.Reply gate = Routes.gate(s, r);
        if (gate != null) return gate;
        byte[] in = media(s, r.p("videoUrl"));
        if (in == null) return Routes.err("200301", "视频不存在");
        int sn = r.param.has("sn") ? r.param.get("sn").getAsInt() : 0;
        List<String> f = new ArrayList<>();
        if ((sn & 1) != 0) f.add("hflip");
        if ((sn & 2) != 0) f.add("crop=trunc(iw*0.45)*2:trunc(ih*0.45)*2,scale=trunc(iw/0.9/2)*2:trunc(ih/0.9/2)*2");
        if ((sn & 4) != 0) f.add("setpts=0.9*PTS");
        if ((sn & 8) != 0) f.add("eq=saturation=1.2:brightness=0.03");
        if ("16".equals(r.p("specialEffectCode"))) f.add("boxblur=2");
        f.add("format=yuv420p");
        byte[] out = ffmpeg(in, ".mp4", ".mp4", "-vf", String.join(",", f), "-an");
        if (out == null) return Routes.err("200301", "生成失败");
        return Routes.ok(work(s, r, "secondCreation", out));
    }

    /** 13013: the voice band of the audio and the rest of it, as two tracks. */
    private static BackendServer.Reply split(BackendServer s, BackendServer.Req r) {
        BackendServer.Reply gate = Routes.gate(s, r);
        if (gate != null) return gate;
        String url = r.p("voiceUrl");
        byte[] in = media(s, url);
        if (in == null) return Routes.err("200301", "音频不存在");
        String ext = url.substring(url.lastIndexOf('.'));
        byte[] voice = ffmpeg(in, ext, ".mp3", "-af", "highpass=f=300,lowpass=f=3400");
        byte[] rest = ffmpeg(in, ext, ".mp3", "-af", "lowpass=f=300");
        if (voice == null || rest == null) return Routes.err("200301", "Output file does not contain any stream");
        String name = "split/" + Integer.toHexString((url + System.nanoTime()).hashCode());
        Map<String, Object> rec = Routes.map("id", name, "kind", "split", "url", url, "voiceUrl", store(s, name + "_voice.mp3", voice),
                "noVoiceUrl", store(s, name + "_novoice.mp3", rest));
        r.user.records.add(0, rec);
        return Routes.ok(rec);
    }

    private static Map<String, Object> work(BackendServer s, BackendServer.Req r, String kind, byte[] video) {
        String id = r.code + "-" + Integer.toHexString((r.param.toString() + System.nanoTime()).hashCode());
        String url = store(s, "works/" + id + ".mp4", video);
        Map<String, Object> rec = Routes.map("id", id, "realId", id, "kind", kind, "taskName", "视频" + id, "status", 3, "resultUrl", url,
                "videoUrl", url, "url", url, "code", "", "createTime", String.valueOf(System.currentTimeMillis()));
        r.user.records.add(0, rec);
        return rec;
    }

    private static Object byTask(BackendServer.Req r, String id) {
        for (Map<String, Object> rec : r.user.records) {
            if (id.equals(rec.get("taskId"))) return rec;
        }
        return Routes.map("status", 3, "result", "");
    }

    private static List<Map<String, Object>> kind(BackendServer.Req r, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : r.user.records) {
            if (kind.equals(rec.get("kind"))) out.add(rec);
        }
        return out;
    }

    /** The texts of the video's first subtitle track; empty when it has none, null when the file is not there. */
    private static List<String> cues(BackendServer s, String url) {
        byte[] in = s.uploads.objects.get(key(url));
        if (in == null) return null;
        List<String> lines = new ArrayList<>();
        byte[] srt = ffmpeg(in, ".mp4", ".srt", "-map", "0:s:0");
        if (srt == null) return lines;
        for (String l : new String(srt, StandardCharsets.UTF_8).split("\r?\n")) {
            if (!l.isBlank() && !l.matches("\\d+") && !l.contains("-->")) lines.add(l.trim());
        }
        return lines;
    }

    /** The bytes at an address the stand-in serves: an upload, or the video of a parsed link (/media/). */
    private static byte[] media(BackendServer s, String url) {
        int i = url.indexOf("/media/");
        return i >= 0 && url.endsWith(".mp4") ? ToolRoutes.video(url.substring(i + "/media/".length())) : s.uploads.objects.get(key(url));
    }

    private static String key(String url) {
        int i = url.indexOf("/upload/");
        return i < 0 ? url : url.substring(i + "/upload/".length());
    }

    private static String store(BackendServer s, String key, byte[] data) {
        s.uploads.objects.put(key, data);
        return s.getBaseUrl() + "/upload/" + key;
    }

    /** Runs ffmpeg on the bytes (first input) with the arguments; the output bytes, or null when ffmpeg fails. */
    private static byte[] ffmpeg(byte[] in, String inExt, String outExt, String... args) {
        if (in == null) return null;
        File src = null, dst = null;
        try {
            src = File.createTempFile("media", inExt);
            dst = File.createTempFile("result", outExt);
            Files.write(src.toPath(), in);
            List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error", "-i", src.getPath()));
            cmd.addAll(Arrays.asList(args));
            cmd.add(dst.getPath());
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0 || dst.length() == 0) {
                BackendServer.LOG.info("ffmpeg " + cmd + ": " + log);
                return null;
            }
            return Files.readAllBytes(dst.toPath());
        } catch (Exception e) {
            return null;
        } finally {
            if (src != null) src.delete();
            if (dst != null) dst.delete();
        }
    }
}
