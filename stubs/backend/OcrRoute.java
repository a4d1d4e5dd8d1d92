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
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

/**
 * The picture's text is read by Debian's tesseract (Chinese and English), one words_result a line.
 * A picture over 4096 px a side, or none, gets "image size error".
 */
public class OcrRoute implements HttpHandler {

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject out = new JsonObject();
        BufferedImage img = null;
        byte[] bytes = new byte[0];
        for (String pair : body.split("&")) {
            if (pair.startsWith("image=")) {
                try {
                    bytes = Base64.getDecoder().decode(URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8));
                    img = javax.imageio.ImageIO.read(new ByteArrayInputStream(bytes));
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        if (img == null || img.getWidth() > 4096 || img.getHeight() > 4096) {
            out.addProperty("error_code", 216202);
            out.addProperty("error_msg", "image size error");
        } else {
            JsonArray words = new JsonArray();
            for (String line : read(bytes).split("\n")) {
                if (line.isBlank()) continue;
                JsonObject w = new JsonObject();
                // tesseract puts a space between Chinese characters
                w.addProperty("words", line.trim().replaceAll("(?<=\\p{IsHan}) (?=\\p{IsHan})", ""));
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

    private static String read(byte[] picture) throws IOException {
        Path f = Files.createTempFile("ocr", ".img");
        try {
            Files.write(f, picture);
            Process p = new ProcessBuilder("tesseract", f.toString(), "stdout", "-l", "chi_sim+eng").redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            p.waitFor();
            return text;
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            Files.delete(f);
        }
    }
}
