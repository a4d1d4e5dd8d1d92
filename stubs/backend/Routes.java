// Stand-in for the app's backend server: the answer for each request code, computed from the request and the server's state.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class Routes {

    private Routes() {
    }

    static BackendServer.Reply ok(Object data) {
        return new BackendServer.Reply("0", "ok", data);
    }

    static BackendServer.Reply err(String code, String msg) {
        return new BackendServer.Reply(code, msg, null);
    }

    static BackendServer.Reply answer(BackendServer s, BackendServer.Req r) {
        BackendServer.Reply draw = DrawRoutes.answer(s, r);
        if (draw != null) return draw;
        BackendServer.Reply tool = ToolRoutes.answer(s, r);
        if (tool != null) return tool;
        BackendServer.Reply video = VideoToolRoutes.answer(s, r);
        if (video != null) return video;
        BackendServer.Reply ppt = PptRoutes.answer(s, r);
        if (ppt != null) return ppt;
        BackendServer.Reply screen = ScreenRoutes.answer(s, r);
        if (screen != null) return screen;
        switch (r.code) {
            case "10008": return guestLogin(s, r);
            case "10001": return sendSms(s, r);
            case "10002":
            case "10009": return login(s, r);
            case "10007": return err("200301", "一键登录不可用，请使用其他方式登录");
            case "10003": return updateProfile(r);
            case "10005": return deleteAccount(s, r);
            case "10006": return rights(r);
            case "10201": return products(s, r);
            case "10401":
            case "1039": return createOrder(s, r);
            case "10403": return r.user == null ? needLogin() : ok(map("bill", paidOrders(s, r, false)));
            case "10407": return r.user == null ? needLogin() : new BackendServer.Reply("0", "ok", paidOrders(s, r, true));
            case "10408": return cancelSubscription(s, r);
            case "10093": return r.user == null ? needLogin() : ok(map("records", pointRecords(r)));
            case "11239": return r.user == null ? needLogin() : ok(map("coins", String.valueOf(r.user.coins)));
            case "11241": return consumeCoins(r);
            case "11256": return r.user == null ? needLogin() : err("200301", "兑换码无效或已使用");
            case "10402": return r.user == null ? needLogin() : ok(map("coupo", new ArrayList<>()));
            case "10601":
            case "10602":
            case "10603": return r.user == null ? needLogin() : invites(s, r);
            case "10501": return feedback(s, r);
            case "10701":
            case "10801": return ok(map("access_token", Integer.toHexString((r.code + System.nanoTime()).hashCode())));
            case "10702": return ok(map("url_link", s.getBaseUrl() + "/link/" + Integer.toHexString(r.p("query").hashCode())));
            case "10703": return ok(map("qrcode", s.getBaseUrl() + "/media/" + Integer.toHexString(r.p("scene").hashCode()) + ".png"));
            case "10802": return censor(s, r);
            case "10803": return ok(map("summary", summary(r.p("content"))));
            case "1001": return config(s);
            case "13067": return ok(voices(s));
            case "1018": {
                String file = s.dataFile("1018-" + r.p("content") + ".json");
                // The chat API's retry path takes code "200" as success.
                return new BackendServer.Reply("200", "ok", file != null ? JsonParser.parseString(file) : map("status", "0", "list", new ArrayList<>()));
            }
            case "11253": return ok(JsonParser.parseString(s.dataFile("music.json")));
            case "1019": return r.user == null ? needLogin() : ok(map("status", "0", "item", new ArrayList<>()));
            case "13017": {
                BackendServer.Reply g = gate(s, r);
                return g != null ? g : ok(map("code", "", "screenWords", r.p("screenWords"), "screenPrompt", r.p("screenPrompt"),
                        "picUrl", s.getBaseUrl() + "/media/" + Integer.toHexString(r.p("screenPrompt").hashCode()) + ".png"));
            }
            // The video page reports a download (1094) by the work's id and reads nothing back.
            case "1094": return r.user == null ? needLogin() : ok(map("status", byId(r, r.p("id")) != null ? "0" : "1"));
            case "1034": {
                BackendServer.Reply g = gate(s, r);
                return g != null ? g : ok(scenes(s, r.p("text")));
            }
            default: break;
        }
        if ("10185".equals(r.code) && r.p("content").startsWith("tuiWenImgStyle")) return ok(paintingStyles(s, r.p("content")));
        if ("10185".equals(r.code) && "videoAddSubtitles".equals(r.p("content"))) {
            List<Map<String, Object>> styles = new ArrayList<>();
            for (String[] c : new String[][]{{"#FFFFFF", "#000000", "#FFD700"}, {"#FFD700", "#333333", "#FF4500"}, {"#00BFFF", "#FFFFFF", "#FFFFFF"}}) {
                styles.add(map("fontColor", c[0], "strokeColor", c[1], "strokeWidth", 2, "highlightingColor", c[2],
                        "icon", s.getBaseUrl() + "/media/style" + c[0].substring(1) + ".png"));
            }
            return ok(styles);
        }
        if ("11258".equals(r.code)) return ok(map("code", 0, "data", Arrays.asList(map("id", "1", "name", "风景"), map("id", "2", "name", "城市"))));
        if ("11259".equals(r.code)) return ok(map("list", Double.parseDouble(r.p("page").isEmpty() ? "1" : r.p("page")) == 1 ? materials(s, r.p("type_id")) : new ArrayList<>()));
        if (r.path.startsWith("/resource/") || r.path.startsWith("/biz/")) {
            String file = s.dataFile(r.code + ".json");
            if (file != null) return ok(JsonParser.parseString(file));
            return ok(map("status", "0", "list", new ArrayList<>(), "descinfo", "ok"));
        }
        if (r.path.startsWith("/aippt/")) {
            String file = s.dataFile(r.code + ".json");
            if (file != null) return new BackendServer.Reply("200", "ok", JsonParser.parseString(file));
            BackendServer.Reply gate = gate(s, r);
            return gate != null ? gate : new BackendServer.Reply("200", "ok", task(s, r));
        }
        if (r.user != null && (r.param.has("page") || r.param.has("pageNo") || r.param.has("currentPage"))) {
            return ok(page(r));
        }
        if (r.user != null && r.param.has("taskName") && r.param.has("id")) {
            Map<String, Object> rec = byId(r, r.p("id"));
            if (rec != null) rec.put("title", r.p("taskName"));
            return ok(map("status", rec != null ? "0" : "1"));
        }
        if ("1070".equals(r.code) && !bannedIn(s, r.p("text")).isEmpty()) {
            return new BackendServer.Reply("417", "内容包含敏感词", map("illegalTexts", bannedIn(s, r.p("text"))));
        }
        if ("1070".equals(r.code)) return ok(map("illegalTexts", bannedIn(s, r.p("text"))));
        // The chat API names the flagged words of a check (1011) in its message, which the app reads as JSON.
        if ("1011".equals(r.code)) {
            List<String> found = bannedIn(s, r.p("content"));
            return new BackendServer.Reply(found.isEmpty() ? "0" : "417", found.isEmpty() ? "ok" : new com.google.gson.Gson().toJson(map("illegalTexts", found)), map("illegalTexts", found));
        }
        if (isPoll(s, r)) return ok(find(r));
        BackendServer.Reply gate = gate(s, r);
        if (gate != null) return gate;
        return ok(task(s, r));
    }

    private static BackendServer.Reply censor(BackendServer s, BackendServer.Req r) {
        return ok(map("conclusion", bannedIn(s, r.p("image")).isEmpty() ? "合规" : "不合规"));
    }

    /** The text's sentences, last first, cut to 100 characters. */
    private static String summary(String text) {
        List<String> parts = new ArrayList<>(Arrays.asList(text.split("(?<=[。！？.!?])")));
        Collections.reverse(parts);
        String joined = String.join("", parts);
        return joined.length() > 100 ? joined.substring(0, 100) : joined;
    }

    /** Three video materials of a type. */
    private static List<Map<String, Object>> materials(BackendServer s, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String id = type + "0" + i;
            out.add(map("id", id, "name", "素材" + id, "cover_url", s.getBaseUrl() + "/media/m" + id + ".png", "template_url", s.getBaseUrl() + "/media/m" + id + ".mp4"));
        }
        return out;
    }

    /** The dubbing voices: the type table and one type's two voices. */
    private static Map<String, Object> voices(BackendServer s) {
        List<Map<String, Object>> anchors = new ArrayList<>();
        for (String[] v : new String[][]{{"a1", "云扬"}, {"a2", "云健"}}) {
            anchors.add(map("type", "1", "detail", map("anchor", map("id", v[0], "name", v[1], "lg", "zh", "url", s.getBaseUrl() + "/media/" + v[0] + ".wav"))));
        }
        return map("types", map("items", Arrays.asList(map("name", "男声", "type", "1"))), "anchors", anchors);
    }

    /** The painting styles of the tweet videos. */
    private static List<Map<String, Object>> paintingStyles(BackendServer s, String content) {
        String[] names = {"动漫", "国风", "写实", "水彩"};
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            String icon = s.getBaseUrl() + "/media/" + content + i + ".png";
            out.add(map("id", i + 1, "styleId", String.valueOf(i + 1), "title", names[i], "styleName", names[i], "url", icon, "icon", icon, "styleType", "1"));
        }
        return out;
    }

    /** A storyboard: one scene a sentence, its picture drawn from the sentence. */
    static List<Map<String, Object>> scenes(BackendServer s, String text) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String line : text.split("(?<=[。！？!?])")) {
            if (line.isBlank()) continue;
            out.add(map("screenWords", line, "screenPrompt", line, "roleDesc", "", "roleDesclist", new ArrayList<>(), "size", "1",
                    "picUrl", s.getBaseUrl() + "/media/" + Integer.toHexString(line.hashCode()) + ".png"));
        }
        return out;
    }

    static BackendServer.Reply needLogin() {
        return err("200300", "请先登录");
    }

    /** Login, VIP and quota rules for AI work; null when the request may run. Uses one unit of quota. */
    static BackendServer.Reply gate(BackendServer s, BackendServer.Req r) {
        BackendServer.User u = r.user;
        if (u == null) return needLogin();
        List<String> found = bannedIn(s, r.param.toString());
        if (!found.isEmpty()) {
            return new BackendServer.Reply("417", "内容包含敏感词", map("illegalTexts", found, "result", ownText(r)));
        }
        if (BackendServer.VIP_ONLY.contains(r.code) && !u.isVip()) return err("200305", "该功能为会员专享");
        int used = u.used.getOrDefault(r.code, 0);
        if (!u.isVip() && used >= BackendServer.FREE_QUOTA) return err("200302", "次数已用尽");
        u.used.put(r.code, used + 1);
        return null;
    }

    /** The request's own text: its content (a chat's last user message), prompt or query, or the query of its conditions map. */
    private static String ownText(BackendServer.Req r) {
        JsonElement conditions = r.param.get("conditionsmap");
        String text = firstText(r, "content", "prompt", "query");
        if ("14013".equals(r.code)) text = TextStreams.question(r, text);
        return text.isEmpty() && conditions != null && conditions.isJsonObject() ? str(conditions.getAsJsonObject(), "query") : text;
    }

    /** A page of the user's works, newest first. */
    private static Map<String, Object> page(BackendServer.Req r) {
        int page = Integer.parseInt(firstOf(r, "1", "page", "pageNo", "currentPage"));
        int size = Integer.parseInt(firstOf(r, "20", "pageSize", "pagesize"));
        List<Map<String, Object>> all = r.user.records;
        int from = Math.min(all.size(), (page - 1) * size);
        List<Map<String, Object>> items = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        return map("status", "0", "list", items, "records", items, "total", all.size(), "currentPage", page);
    }

    private static String firstOf(BackendServer.Req r, String fallback, String... keys) {
        for (String k : keys) {
            if (r.p(k).matches("\\d+(\\.0)?")) return r.p(k).replaceAll("\\.0$", "");
        }
        return fallback;
    }

    private static String firstText(BackendServer.Req r, String... keys) {
        for (String k : keys) {
            if (!r.p(k).isEmpty()) return r.p(k);
        }
        return "";
    }

    private static Map<String, Object> byId(BackendServer.Req r, String id) {
        for (Map<String, Object> rec : r.user.records) {
            if (id.equals(rec.get("id")) || id.equals(rec.get("realId"))) return rec;
        }
        return null;
    }

    private static List<String> bannedIn(BackendServer s, String text) {
        List<String> found = new ArrayList<>();
        String banned = s.dataFile("banned.txt");
        for (String w : banned == null ? new String[0] : banned.split("\\s+")) {
            if (!w.isEmpty() && text.contains(w)) found.add(w);
        }
        return found;
    }

    private static boolean isPoll(BackendServer s, BackendServer.Req r) {
        String id = r.p("realId").isEmpty() ? r.p("realid") : r.p("realId");
        if (id.isEmpty()) id = r.p("taskId");
        if (id.isEmpty()) id = r.p("key");
        return !id.isEmpty() && r.user != null;
    }

    private static Object find(BackendServer.Req r) {
        String id = firstText(r, "realId", "realid", "taskId", "key");
        Map<String, Object> rec = byId(r, id);
        if (rec != null) return rec;
        return map("realId", id, "status", "8", "code", "", "msg", "任务不存在");
    }

    /** AI work is not rebuilt: text is the prompt's words in reverse order, media are drawn from its hash. */
    private static Map<String, Object> task(BackendServer s, BackendServer.Req r) {
        String prompt = "";
        for (String k : new String[]{"content", "prompt", "text", "txt", "title", "url", "link"}) {
            if (!r.p(k).isEmpty()) {
                prompt = r.p(k);
                break;
            }
        }
        // Only a request that carries its work's input is a task of the user; any other answer is kept out of the records.
        boolean own = !prompt.isEmpty();
        if (prompt.isEmpty()) prompt = r.param.toString();
        List<String> words = new ArrayList<>(Arrays.asList(prompt.split("(?<=[\\s，。,.!?！？])")));
        Collections.reverse(words);
        String text = String.join("", words);
        String hash = Integer.toHexString((r.code + prompt).hashCode());
        String media = s.getBaseUrl() + "/media/" + hash + ".png";
        Map<String, Object> rec = map("id", String.valueOf(r.user.records.size() + 1), "realId", r.code + "-" + hash, "taskId", r.code + "-" + hash, "code", "", "msg", "",
                "status", "9", "result", text, "content", text, "text", text, "title", text.length() > 12 ? text.substring(0, 12) : text,
                "url", media, "imageUrl", media, "videoUrl", s.getBaseUrl() + "/media/" + hash + ".mp4",
                "createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        if (own) r.user.records.add(0, rec);
        return rec;
    }

    private static BackendServer.Reply guestLogin(BackendServer s, BackendServer.Req r) {
        String device = str(r.base, "deviceid");
        String id = s.deviceGuests.get(device);
        BackendServer.User u = id == null ? null : s.users.get(id);
        boolean first = u == null;
        if (u == null) {
            u = s.newUser(device);
            s.deviceGuests.put(device, u.userid);
        }
        u.firstLogin = first;
        return ok(userData(u));
    }

    private static BackendServer.Reply sendSms(BackendServer s, BackendServer.Req r) {
        String phone = r.p("telephone");
        if (!phone.matches("1\\d{10}")) return err("200301", "手机号格式错误");
        String code = String.valueOf(100000 + new Random().nextInt(900000));
        s.smsCodes.put(phone, code);
        BackendServer.LOG.info("SMS code for " + phone + ": " + code);
        return ok(map("authcode", Integer.parseInt(code), "countdown", 60));
    }

    private static BackendServer.Reply login(BackendServer s, BackendServer.Req r) {
        String type = r.p("authtype");
        String key;
        if ("SMS".equalsIgnoreCase(type)) {
            String phone = firstText(r, "telephone", "authname", "unionid");
            if (s.smsCodes.remove(phone) == null) return err("200301", "请先获取验证码");
            key = "sms:" + phone;
        } else {
            String union = r.p("unionid").isEmpty() ? r.p("authunionid") : r.p("unionid");
            if (union.isEmpty()) return err("200301", "登录信息不完整");
            key = type + ":" + union;
        }
        BackendServer.User u = null;
        for (BackendServer.User x : s.users.values()) {
            if (key.equals(x.unionid)) u = x;
        }
        if (u == null && "10009".equals(r.code)) u = s.users.get(r.p("guestid"));
        if (u == null) u = s.newUser(key);
        u.unionid = key;
        if (key.startsWith("sms:")) u.phone = key.substring(4);
        if (!r.p("name").isEmpty()) u.name = r.p("name");
        u.firstLogin = false;
        Map<String, Object> d = userData(u);
        d.put("guestid", "10009".equals(r.code) ? u.guestid : "");
        return ok(d);
    }

    private static BackendServer.Reply updateProfile(BackendServer.Req r) {
        if (r.user == null) return needLogin();
        for (String k : new String[]{"name", "sex", "photo", "telephone"}) {
            if (r.param.has(k)) {
                String v = r.p(k);
                if ("telephone".equals(k)) r.user.phone = v;
                if ("name".equals(k)) r.user.name = v;
                if ("sex".equals(k)) r.user.sex = v;
                if ("photo".equals(k)) r.user.photo = v;
            }
        }
        return new BackendServer.Reply("0", "修改成功", userData(r.user));
    }

    /** Feedback, reports and post links (10501) are kept for the operators; the answer is an empty-code task. */
    private static BackendServer.Reply feedback(BackendServer s, BackendServer.Req r) {
        if (r.user == null) return needLogin();
        s.feedback.add(r.param);
        return ok(map("realId", "F" + s.feedback.size(), "code", "", "msg", "提交成功"));
    }

    /** Users who joined through this user's link; the commission (proxyReward's rate) on their paid orders. */
    private static BackendServer.Reply invites(BackendServer s, BackendServer.Req r) {
        java.math.BigDecimal rate = new java.math.BigDecimal(str(JsonParser.parseString(s.dataFile("config.json")).getAsJsonObject(), "proxyReward").split(";")[1]);
        java.math.BigDecimal cash = java.math.BigDecimal.ZERO;
        List<Map<String, Object>> invited = new ArrayList<>(), bills = new ArrayList<>();
        for (BackendServer.User u : s.users.values()) {
            if (r.user.userid.equals(u.inviter)) invited.add(map("name", u.name, "userid", u.userid, "lvl", "一级代理"));
        }
        for (Map<String, Object> o : s.orders.values()) {
            BackendServer.User u = s.users.get(o.get("userid"));
            if (u == null || !r.user.userid.equals(u.inviter) || !"1".equals(o.get("paystatus"))) continue;
            java.math.BigDecimal fee = new java.math.BigDecimal(String.valueOf(o.get("fee"))).multiply(rate);
            cash = cash.add(fee);
            bills.add(map("name", o.get("productname"), "fee", fee.stripTrailingZeros().toPlainString(), "tradeno", o.get("outtradeno"),
                    "time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date((Long) o.get("ordertime") * 1000))));
        }
        if ("10601".equals(r.code)) {
            String c = cash.stripTrailingZeros().toPlainString();
            return ok(map("inviteNum", String.valueOf(invited.size()), "cash", c, "totalCash", c));
        }
        return ok(map("status", "0", "history", "10602".equals(r.code) ? invited : bills));
    }

    private static BackendServer.Reply deleteAccount(BackendServer s, BackendServer.Req r) {
        if (r.user == null) return needLogin();
        s.users.remove(r.user.userid);
        s.sessions.remove(r.user.sid);
        return ok(map("status", "0"));
    }

    static Map<String, Object> userData(BackendServer.User u) {
        return map("userid", u.userid, "usercode", "U" + u.userid, "guestid", u.guestid, "sid", u.sid,
                "name", u.name, "photo", u.photo, "sex", u.sex, "telephone", u.phone,
                "isfirstlogin", u.firstLogin, "vipstatus", u.isVip() ? "1" : "0", "vipendtime", vipEnd(u));
    }

    private static String vipEnd(BackendServer.User u) {
        return u.vipEnd == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(u.vipEnd));
    }

    private static BackendServer.Reply rights(BackendServer.Req r) {
        BackendServer.User u = r.user;
        if (u == null) return needLogin();
        List<Object> times = new ArrayList<>();
        for (String c : new String[]{"13001", "14013", "14280"}) {
            int used = u.used.getOrDefault(c, 0);
            times.add(detail(c, 1, BackendServer.FREE_QUOTA, Math.max(0, BackendServer.FREE_QUOTA - used)));
        }
        List<Object> points = new ArrayList<>();
        points.add(detail("points", 3, 0, u.coins));
        long stamp = u.vipEnd / 1000;
        return ok(map("userid", u.userid, "userstatus", "1", "vipstatus", u.isVip() ? "1" : (u.vipEnd == 0 ? "-1" : "0"),
                "coins", String.valueOf(u.coins), "number", String.valueOf(u.coins), "times", String.valueOf(times.size()),
                "coinsdetail", new ArrayList<>(), "numberdetail", points, "timesdetail", times,
                "vipendtime", vipEnd(u), "vipendtimeStamp", stamp, "svipendtime", "", "svipendtimeStamp", 0));
    }

    private static Map<String, Object> detail(String code, int group, int free, int left) {
        return map("code", code, "free", free, "remainingfree", left, "quantity", 0, "remainingquantity", 0,
                "svipquantity", 0, "oil", 0, "advert", 0, "resetunit", 1, "sellgroup", group);
    }

    /** The products of the asked type (101 VIP, 103 refuel packs); the forwarding API wraps them with a status. */
    private static BackendServer.Reply products(BackendServer s, BackendServer.Req r) {
        String file = s.dataFile("products.json");
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (JsonElement e : JsonParser.parseString(file == null ? "[]" : file).getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "producttype").equals(r.p("producttype").isEmpty() ? "101" : r.p("producttype"))) list.add(e);
        }
        return ok("ForwardPhp".equals(r.cmd) ? map("status", "0", "data", list) : list);
    }

    /** Orders are kept unpaid; only a test changes that. */
    private static BackendServer.Reply createOrder(BackendServer s, BackendServer.Req r) {
        if (r.user == null) return needLogin();
        String id = "O" + System.nanoTime();
        Map<String, Object> order = map("orderid", id, "outtradeno", id, "out_trade_no", id, "productid", r.p("productid"),
                "userid", r.user.userid, "paystatus", "0", "status", "0", "partnerid", "stand-in", "prepayid", "prepay-" + id,
                "noncestr", Integer.toHexString(id.hashCode()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "packagevalue", "Sign=WXPay", "sign", Integer.toHexString((id + r.user.userid).hashCode()),
                "productname", r.p("productName"), "fee", r.p("fee"), "ordertime", System.currentTimeMillis() / 1000, "substatus", "1");
        order.put("orderinfo", "out_trade_no=" + id + "&total_amount=" + r.p("fee") + "&subject=" + r.p("productName"));
        s.orders.put(id, order);
        return ok(order);
    }

    static Map<String, Object> pointRecord(String desc, int type, int quantity) {
        return map("desc", desc, "recordtype", type, "quantity", quantity,
                "timeformat", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
    }

    /** flag "add" or "expend" (recordtype 201) picks one kind; anything else gives all. */
    private static List<Map<String, Object>> pointRecords(BackendServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : r.user.points) {
            boolean spent = Integer.valueOf(201).equals(p.get("recordtype"));
            if (!("add".equals(r.p("flag")) && spent) && !("expend".equals(r.p("flag")) && !spent)) out.add(p);
        }
        return out;
    }

    /** The user's paid orders, as bills (10403) or, for products with issubscribe 1, as subscriptions (10407). */
    private static List<Map<String, Object>> paidOrders(BackendServer s, BackendServer.Req r, boolean subscriptions) {
        List<Map<String, Object>> out = new ArrayList<>();
        String products = s.dataFile("products.json");
        for (Map<String, Object> o : s.orders.values()) {
            if (!r.user.userid.equals(o.get("userid")) || !"1".equals(o.get("paystatus"))) continue;
            long time = (Long) o.get("ordertime");
            if (!subscriptions) {
                out.add(map("billtype", "1", "outtradeno", o.get("outtradeno"), "billid", o.get("orderid"), "invoicestatus", "0",
                        "productname", o.get("productname"), "ordertime", time, "fee", o.get("fee")));
                continue;
            }
            for (JsonElement e : JsonParser.parseString(products == null ? "[]" : products).getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (!str(p, "productid").equals(o.get("productid")) || !"1".equals(str(p, "issubscribe"))) continue;
                String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date((time + p.get("duration").getAsLong() * 86400) * 1000));
                out.add(map("id", o.get("orderid"), "title", str(p, "title"), "appid", "aifish", "quantity", "1", "fee", o.get("fee"),
                        "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time * 1000)),
                        "status", o.get("substatus"), "deducttime", day));
            }
        }
        return out;
    }

    private static BackendServer.Reply cancelSubscription(BackendServer s, BackendServer.Req r) {
        if (r.user == null) return needLogin();
        Map<String, Object> o = s.orders.get(r.p("ids"));
        if (o == null || !r.user.userid.equals(o.get("userid"))) return err("200301", "订阅不存在");
        o.put("substatus", "0");
        return ok(map("status", "0"));
    }

    private static BackendServer.Reply consumeCoins(BackendServer.Req r) {
        if (r.user == null) return needLogin();
        int n;
        try {
            n = Integer.parseInt(r.p("consumecoins").isEmpty() ? "1" : r.p("consumecoins"));
        } catch (NumberFormatException e) {
            n = 1;
        }
        if (r.user.coins < n) return err("200306", "积分不足");
        r.user.coins -= n;
        r.user.points.add(0, pointRecord("消耗积分", 201, n));
        return ok(map("coins", String.valueOf(r.user.coins), "status", "0"));
    }

    private static BackendServer.Reply config(BackendServer s) {
        String file = s.dataFile("config.json");
        return ok(JsonParser.parseString(file == null ? "{}" : file));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
