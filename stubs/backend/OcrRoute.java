// Stand-in for the OCR service: reads the posted picture and answers in the words_result form.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The text of a picture is not read: the answer names the picture's size and a checksum of its
 * pixels, one line each. A picture over 4096 px a side, or none, gets "image size error".
 */
public class OcrRoute implements HttpHandler {

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject out = new JsonObject();
        BufferedImage img = null;
        for (String pair : body.split("&")) {
            if (pair.startsWith("image=")) {
                try {
                    byte[] bytes = Base64.getDecoder().decode(URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8));
                    img = javax.imageio.ImageIO.read(new ByteArrayInputStream(bytes));
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        if (img == null || img.getWidth() > 4096 || img.getHeight() > 4096) {
            out.addProperty("error_code", 216202);
            out.addProperty("error_msg", "image size error");
        } else {
            long sum = 0;
            for (int y = 0; y < img.getHeight(); y += 8) {
                for (int x = 0; x < img.getWidth(); x += 8) {
                    sum = sum * 31 + img.getRGB(x, y);
                }
            }
            JsonArray words = new JsonArray();
            for (String line : new String[]{"图片 " + img.getWidth() + "×" + img.getHeight(), "校验 " + Long.toHexString(sum)}) {
                JsonObject w = new JsonObject();
                w.addProperty("words", line);
                words.add(w);
            }
            out.add("words_result", words);
            out.addProperty("words_result_num", words.size());
        }
        byte[] b = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
