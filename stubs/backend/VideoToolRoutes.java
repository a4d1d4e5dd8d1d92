// Stand-in for the app's backend server: video tools (subtitles read from and written into the uploaded media, subtitle removal, vocal split) and video tasks (tweets, storyboards, image to video, photo dance and singing) done with Debian's ffmpeg.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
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
            case "13010":
            case "13011":
            case "13019":
            case "13016":
            case "13051":
            case "13052":
            case "13053": return film(s, r);
            case "1057": return sound(s, r);
            case "1073": return r.user == null ? Routes.needLogin() : Routes.ok(edit(byTask(r, r.p("taskId"))));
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

    /**
     * The video tasks: a story told in scenes (13010 novel and montage tweets, 13011 storyboard, 13019 edited storyboard, 13016 over
     * the sound of a video), 13051 image to video, 13052 photo dance, 13053 photo singing. Each scene shows its picture or video
     * (the request's materials, else a picture drawn from its sentence) with its words as a subtitle, over the request's voice or
     * music; ffmpeg makes the MP4, titled with the story, and it is kept as a finished work.
     */
    private static BackendServer.Reply film(BackendServer s, BackendServer.Req r) {
        BackendServer.Reply gate = Routes.gate(s, r);
        if (gate != null) return gate;
        JsonObject synth = r.param.has("synthRequest") ? r.param.getAsJsonObject("synthRequest") : new JsonObject();
        String text = Routes.str(synth, "text"), name = null, move = "", music = Routes.str(synth, "bgMusic");
        String voice = s.getBaseUrl() + "/media/" + Routes.str(synth, "anchor") + ".wav";
        JsonArray scenes = r.param.has("contentList") ? r.param.getAsJsonArray("contentList") : r.param.has("list") ? r.param.getAsJsonArray("list") : null;
        int[] size = Map.of("4", new int[]{320, 180}, "2", new int[]{240, 240}, "3", new int[]{192, 256}, "5", new int[]{256, 192})
                .getOrDefault(r.p("ratio"), new int[]{180, 320});
        String dims = size[0] + ":" + size[1];
        double seconds = 2;
        // 13051-13053 set one picture moving for the length of their sound; the others tell a story scene by scene.
        boolean story = !r.code.startsWith("1305");
        if ("13019".equals(r.code)) {
            voice = r.p("voicePath");
            name = (String) byTask(r, r.p("taskId")).get("taskName");
        } else if ("13016".equals(r.code)) {
            voice = s.getBaseUrl() + "/upload/audio/" + r.p("audioId") + ".m4a";
            text = ToolRoutes.heard(s, voice);
            if (text.isEmpty()) return Routes.err("200301", "未识别到内容");
        } else if (!story) {
            String picture = r.p("imageurl").split(",")[0];
            voice = "13051".equals(r.code) ? (r.p("audiourl").isEmpty() ? r.p("musicurl") : r.p("audiourl")) : "13052".equals(r.code) ? r.p("templateurl") : r.p("musicurl");
            text = "13051".equals(r.code) ? r.p("prompt") : "13052".equals(r.code) ? "照片跳舞" : "照片唱歌";
            scenes = new Gson().toJsonTree(List.of(Routes.map("screenWords", text, "picUrl", picture))).getAsJsonArray();
            if ("13051".equals(r.code)) {
                seconds = r.p("duration").isEmpty() ? 5 : Double.parseDouble(r.p("duration"));
                move = ",crop=iw*0.8:ih*0.8:(iw-ow)*t/" + seconds + ":(ih-oh)/2,scale=" + dims;
            } else {
                byte[] song = media(s, voice);
                seconds = Math.max(1, song == null ? 0 : length(song, voice.substring(voice.lastIndexOf('.'))));
                move = "13052".equals(r.code) ? ",rotate=0.15*sin(4*PI*t)" : ",crop=iw*0.9:ih*0.9:(iw-ow)/2:(ih-oh)/2*(1+sin(4*PI*t)),scale=" + dims;
            }
        }
        if (scenes == null) scenes = new Gson().toJsonTree(Routes.scenes(s, text)).getAsJsonArray();
        List<String> words = new ArrayList<>(), materials = new ArrayList<>();
        JsonElement given = r.param.get("13016".equals(r.code) ? "videoUrl" : "url");
        for (JsonElement e : given != null && given.isJsonArray() ? given.getAsJsonArray() : new JsonArray()) materials.add(e.getAsString());
        for (int i = 0; i < scenes.size(); i++) {
            JsonObject scene = scenes.get(i).getAsJsonObject();
            if (!materials.isEmpty()) scene.addProperty("picUrl", materials.get(i % materials.size()));
            words.add(Routes.str(scene, "screenWords"));
        }
        if (words.isEmpty()) return Routes.err("200301", "请输入文案");
        if (story && text.isEmpty()) text = String.join("", words);
        if (text.isEmpty()) text = "图生视频";
        List<File> temps = new ArrayList<>();
        byte[] video = null;
        try {
            List<String> args = new ArrayList<>();
            StringBuilder graph = new StringBuilder(), cat = new StringBuilder(), srt = new StringBuilder();
            byte[] first = null;
            String firstExt = "";
            for (int i = 0; i < words.size(); i++) {
                String url = Routes.str(scenes.get(i).getAsJsonObject(), "picUrl");
                byte[] data = media(s, url);
                if (data == null) return Routes.err("200301", "素材不存在");
                String ext = url.substring(url.lastIndexOf('.'));
                if (i == 0) {
                    first = data;
                    firstExt = ext;
                } else {
                    args.addAll(Arrays.asList("-i", temp(data, ext, temps)));
                }
                graph.append('[').append(i).append(":v]scale=").append(dims).append(":force_original_aspect_ratio=decrease,pad=").append(dims)
                        .append(":(ow-iw)/2:(oh-ih)/2,setsar=1,tpad=stop_mode=clone:stop_duration=").append(seconds).append(",fps=10,trim=duration=")
                        .append(seconds).append(",setpts=PTS-STARTPTS").append(move).append("[v").append(i).append("];");
                cat.append("[v").append(i).append(']');
                srt.append(i + 1).append('\n').append(clock(i * seconds)).append(" --> ").append(clock((i + 1) * seconds)).append('\n').append(words.get(i)).append("\n\n");
            }
            int n = words.size();
            byte[] sound = media(s, voice), tune = media(s, music);
            args.addAll(sound == null ? Arrays.asList("-f", "lavfi", "-i", "anullsrc=r=22050:cl=mono") : Arrays.asList("-i", temp(sound, ".media", temps)));
            graph.append(cat).append("concat=n=").append(n).append(":v=1:a=0,format=yuv420p[v];[").append(n).append(":a]aloop=loop=-1:size=2147483647");
            if (tune != null) {
                args.addAll(Arrays.asList("-i", temp(tune, ".media", temps)));
                graph.append("[s];[").append(n + 1).append(":a]aloop=loop=-1:size=2147483647,volume=0.3[m];[s][m]amix=inputs=2:duration=first");
            }
            boolean subtitles = story && !"false".equals(r.p("enableSrt"));
            if (subtitles) args.addAll(Arrays.asList("-i", temp(srt.toString().getBytes(StandardCharsets.UTF_8), ".srt", temps)));
            args.addAll(Arrays.asList("-filter_complex", graph.append("[a]").toString(), "-map", "[v]", "-map", "[a]"));
            if (subtitles) args.addAll(Arrays.asList("-map", (n + (tune == null ? 1 : 2)) + ":s", "-c:s", "mov_text"));
            args.addAll(Arrays.asList("-t", String.valueOf(n * seconds), "-metadata", "title=" + text));
            video = ffmpeg(first, firstExt, ".mp4", args.toArray(new String[0]));
        } catch (IOException e) {
            BackendServer.LOG.warning("film: " + e);
        } finally {
            temps.forEach(File::delete);
        }
        if (video == null) return Routes.err("200301", "生成失败");
        Map<String, Object> rec = work(s, r, "film", video);
        byte[] frame = ffmpeg(video, ".mp4", ".png", "-frames:v", "1");
        rec.putAll(Routes.map("taskId", rec.get("id"), "taskName", name != null ? name : text.length() > 30 ? text.substring(0, 30) : text, "text", text,
                "status", 1, "result", rec.get("url"), "coverUrl", frame == null ? "" : store(s, "works/" + rec.get("id") + ".png", frame),
                "canEdit", story, "fcode", r.p("fcode"), "videoWidth", size[0], "videoHeight", size[1], "scenes", scenes, "voicePath", voice,
                "ratio", r.p("ratio").isEmpty() ? "1" : r.p("ratio"), "enableSrt", !"false".equals(r.p("enableSrt")), "fontParam", r.param.get("fontParam"),
                "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date())));
        return Routes.ok(rec);
    }

    /** 1073: a work's scenes and settings, which the editor sends back with its changes (13019). */
    private static Map<String, Object> edit(Map<String, Object> work) {
        return Routes.map("list", work.getOrDefault("scenes", new ArrayList<>()), "ratio", work.getOrDefault("ratio", "1"), "enableSrt", work.getOrDefault("enableSrt", true),
                "fontParam", work.get("fontParam"), "voicePath", work.getOrDefault("voicePath", ""), "workPath", work.get("result"));
    }

    /** 1057: the sound of the uploaded video, kept under the id the film over it (13016) names. */
    private static BackendServer.Reply sound(BackendServer s, BackendServer.Req r) {
        if (r.user == null) return Routes.needLogin();
        byte[] in = s.uploads.objects.get(key(r.p("videoUrl")));
        if (in == null) return Routes.err("200301", "视频不存在");
        byte[] sound = ffmpeg(in, ".mp4", ".m4a", "-vn");
        if (sound == null) return Routes.err("200301", "未识别到内容");
        String id = Integer.toHexString((r.p("videoUrl") + System.nanoTime()).hashCode());
        String url = store(s, "audio/" + id + ".m4a", sound);
        return Routes.ok(Routes.map("taskId", id, "ossUrl", url, "text", ToolRoutes.heard(s, url)));
    }

    /** The bytes behind an address of the stand-in: an upload, or a picture, sound or video it makes (/media/). */
    static byte[] media(BackendServer s, String url) {
        int m = url.indexOf("/media/");
        try {
            if (m < 0) return s.uploads.objects.get(key(url));
            String uri = url.substring(m);
            return uri.endsWith(".mp4") ? ToolRoutes.video(uri.substring(7)) : uri.endsWith(".wav") ? BackendServer.tone(uri) : BackendServer.image(uri);
        } catch (IOException e) {
            return null;
        }
    }

    /** How long the sound of a media file plays, in seconds. */
    private static double length(byte[] media, String ext) {
        byte[] pcm = ffmpeg(media, ext, ".raw", "-vn", "-f", "s16le", "-ac", "1", "-ar", "8000");
        return pcm == null ? 0 : pcm.length / 16000.0;
    }

    private static String clock(double seconds) {
        long ms = Math.round(seconds * 1000);
        return String.format("%02d:%02d:%02d,%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000);
    }

    private static String temp(byte[] data, String ext, List<File> made) throws IOException {
        File f = File.createTempFile("input", ext);
        made.add(f);
        Files.write(f.toPath(), data);
        return f.getPath();
    }

    private static Map<String, Object> work(BackendServer s, BackendServer.Req r, String kind, byte[] video) {
        String id = r.code + "-" + Integer.toHexString((r.param.toString() + System.nanoTime()).hashCode());
        String url = store(s, "works/" + id + ".mp4", video);
        Map<String, Object> rec = Routes.map("id", id, "realId", id, "kind", kind, "taskName", "视频" + id, "status", 3, "resultUrl", url,
                "videoUrl", url, "url", url, "code", "", "createTime", String.valueOf(System.currentTimeMillis()));
        r.user.records.add(0, rec);
        return rec;
    }

    private static Map<String, Object> byTask(BackendServer.Req r, String id) {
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
