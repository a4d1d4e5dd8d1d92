package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in's rules: DES both ways, guest accounts, quota and VIP gates, unpaid orders, derived answers. */
public class BackendServerTest {
    private static BackendServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = BackendServer.startShared();
    }

    /** Posts like the app's form requests (encrypted with the code for /biz/ and /tuiwen/). */
    private static JsonObject call(String path, String code, String sid, String param) throws Exception {
        String base = "{\"deviceid\":\"dev-test\",\"sid\":\"" + sid + "\"}";
        String form = "base=" + URLEncoder.encode(base, StandardCharsets.UTF_8) + "&cmd=c" + code
                + "&param=" + URLEncoder.encode(param, StandardCharsets.UTF_8);
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.getBaseUrl() + path + "/c=" + code + "&v=9.1&a=aifish&t=1"))
                .POST(HttpRequest.BodyPublishers.ofString(BackendServer.des(true, form, code))).build();
        String body = HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body();
        if (path.startsWith("/biz/")) body = BackendServer.des(false, body, code);
        JsonObject o = JsonParser.parseString(body).getAsJsonObject();
        if (path.startsWith("/tuiwen/") && o.get("data").isJsonPrimitive()) {
            o.add("data", JsonParser.parseString(BackendServer.des(false, o.get("data").getAsString(), code)));
        }
        return o;
    }

    private static String guestSid() throws Exception {
        return call("/biz/base/api", "10008", "", "{}").getAsJsonObject("data").get("sid").getAsString();
    }

    @Test
    public void guestLoginKeepsOneAccountPerDevice() throws Exception {
        JsonObject first = call("/biz/base/api", "10008", "", "{}");
        JsonObject again = call("/biz/base/api", "10008", "", "{}");
        assertEquals("0", first.get("code").getAsString());
        assertTrue(first.getAsJsonObject("data").get("userid").getAsString().matches("\\d+"));
        assertEquals(first.getAsJsonObject("data").get("userid"), again.getAsJsonObject("data").get("userid"));
        assertEquals(false, again.getAsJsonObject("data").get("isfirstlogin").getAsBoolean());
    }

    @Test
    public void quotaRunsOutAndVipOnlyNeedsVip() throws Exception {
        assertEquals("200300", call("/tuiwen/tts/api", "13002", "", "{\"content\":\"x\"}").get("code").getAsString());
        String sid = guestSid();
        for (int i = 0; i < BackendServer.FREE_QUOTA; i++) {
            assertEquals("0", call("/tuiwen/tts/api", "13002", sid, "{\"content\":\"x\"}").get("code").getAsString());
        }
        assertEquals("200302", call("/tuiwen/tts/api", "13002", sid, "{\"content\":\"x\"}").get("code").getAsString());
        assertEquals("200305", call("/tuiwen/tts/api", "13054", sid, "{}").get("code").getAsString());
        String userid = call("/biz/base/api", "10008", "", "{}").getAsJsonObject("data").get("userid").getAsString();
        server.grantVip(userid, 30);
        assertEquals("0", call("/tuiwen/tts/api", "13054", sid, "{}").get("code").getAsString());
        assertEquals("0", call("/tuiwen/tts/api", "13002", sid, "{\"content\":\"x\"}").get("code").getAsString());
    }

    @Test
    public void answerIsDerivedFromThePrompt() throws Exception {
        String sid = guestSid();
        JsonObject a = call("/tuiwen/tts/api", "13003", sid, "{\"content\":\"春天 来了 花 开了\"}").getAsJsonObject("data");
        JsonObject b = call("/tuiwen/tts/api", "13003", sid, "{\"content\":\"秋天 到了\"}").getAsJsonObject("data");
        assertEquals("开了花 来了 春天 ", a.get("result").getAsString());
        assertNotEquals(a.get("imageUrl"), b.get("imageUrl"));
    }

    @Test
    public void smsLoginNeedsAnIssuedCode() throws Exception {
        JsonObject sent = call("/biz/base/api", "10001", "", "{\"telephone\":\"13800000001\"}");
        assertEquals(server.lastSmsCode("13800000001"), sent.getAsJsonObject("data").get("authcode").getAsString());
        String login = "{\"authtype\":\"SMS\",\"authname\":\"13800000001\",\"telephone\":\"13800000001\"}";
        assertTrue(call("/biz/base/api", "10002", "", login).getAsJsonObject("data").get("userid").getAsString().matches("\\d+"));
        assertEquals("200301", call("/biz/base/api", "10002", "", login).get("code").getAsString());
    }

    @Test
    public void ordersStayUnpaid() throws Exception {
        JsonObject order = call("/biz/base", "10401", guestSid(), "{\"productid\":\"aifish.year\"}").getAsJsonObject("data");
        assertEquals("0", order.get("paystatus").getAsString());
    }
}
