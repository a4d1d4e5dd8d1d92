// Stand-in for the app's backend server: the data of the streamed writing and chat answers.
package backend;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class TextStreams {
    /** Codes whose stream readers (StreamChatStrInfo, StreamPPTOutlineInfo) take each chunk's data as a plain string. */
    static final List<String> TEXT = Arrays.asList("1012", "14012", "14013", "14019", "14020", "14038", "14078", "14079", "14091");

    private TextStreams() {
    }

    static Object chunk(BackendServer.Req req, Map<String, Object> d) {
        return TEXT.contains(req.code) ? d.get("result") : d;
    }
}
