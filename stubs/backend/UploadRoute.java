// Stand-in for the backend's object storage: PUT /upload/<key> stores the bytes, GET /upload/<key> serves them back.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UploadRoute implements HttpHandler {
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/upload/".length());
        byte[] out;
        if ("PUT".equals(ex.getRequestMethod()) || "POST".equals(ex.getRequestMethod())) {
            objects.put(key, ex.getRequestBody().readAllBytes());
            out = key.getBytes();
        } else {
            out = objects.get(key);
            if (out == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
