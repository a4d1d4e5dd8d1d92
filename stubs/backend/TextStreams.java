// Stand-in for the app's backend server: the data of the streamed writing and chat answers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class TextStreams {
    /** Codes whose stream readers (StreamChatStrInfo, StreamPPTOutlineInfo) take each chunk's data as a plain string. */
    static final List<String> TEXT = Arrays.asList("1012", "14012", "14013", "14019", "14020", "14038", "14078", "14079", "14091");

    static final List<String> CONDITIONS = Arrays.asList("14038", "14078", "14091");
    /** The parts of a long text's outline, one a chapter. */
    private static final String[][] PARTS = {{"缘起", "交代%s的背景，引出全文。"}, {"展开", "从几个方面具体写%s。"},
            {"转折", "写%s中的变化与冲突。"}, {"深入", "写%s带来的思考与感受。"}, {"收束", "回到%s，总结全文，照应开头。"}};

    private TextStreams() {
    }

    /** The outline of a topic (14091): a title and a line of what to write, a chapter each part. */
    static String[][] outline(String topic) {
        String t = topic.replaceAll("[。\\s]+$", "");
        String[][] out = new String[PARTS.length][];
        for (int i = 0; i < PARTS.length; i++) {
            out[i] = new String[]{"第" + (i + 1) + "章 " + t + "·" + PARTS[i][0] + "\n", String.format(PARTS[i][1], t)};
        }
        return out;
    }

    /** The chat (14013) sends the whole conversation as JSON: the question is the last user message. */
    static String question(BackendServer.Req req, String content) {
        JsonElement fields = CONDITIONS.contains(req.code) && req.p("content").isEmpty() ? req.param.get(req.param.has("conditions") ? "conditions" : "conditionsmap") : null;
        if (fields != null && !fields.isJsonNull()) {
            // A template form (14038) and the long text (topic 14091, chapter 14078) send their fields as conditions or a
            // conditions map: the question is their values; a chapter's input2, the whole outline, is only its context.
            StringBuilder b = new StringBuilder();
            JsonArray values = fields.isJsonArray() ? fields.getAsJsonArray() : new JsonArray();
            if (!fields.isJsonArray()) fields.getAsJsonObject().entrySet().forEach(e -> {
                if (!"input2".equals(e.getKey())) values.add(e.getValue());
            });
            for (JsonElement v : values) b.append(v.getAsString().replace("\"", "")).append('。');
            return b.toString();
        }
        if (!"14013".equals(req.code) || !content.startsWith("[")) return content;
        String last = content;
        for (JsonElement m : JsonParser.parseString(content).getAsJsonArray()) {
            JsonObject o = m.getAsJsonObject();
            if ("user".equals(Routes.str(o, "role"))) last = Routes.str(o, "content");
        }
        return last;
    }

    static Object chunk(BackendServer.Req req, Map<String, Object> d) {
        // The illustrated article (14079) is Markdown: its title, the request, heads the first chunk.
        if ("14079".equals(req.code) && "0".equals(d.get("sentenceId"))) return "## " + req.p("content") + "\n\n" + d.get("result");
        return TEXT.contains(req.code) ? d.get("result") : d;
    }
}
