// Stand-in for the TOS storage client: uploads an object with an unsigned OkHttp PUT to https://<bucket>.<endpoint>/<key>.
package thirdparty.tos.client;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import thirdparty.tos.client.model.object.PutObjectRequest;
import thirdparty.tos.client.transfer.progress.EventType;
import thirdparty.tos.client.transfer.progress.ProgressEvent;
import thirdparty.tos.client.transfer.progress.ProgressListener;

public class TOSClient {

    private final String endpoint;
    private final OkHttpClient http = new OkHttpClient();

    TOSClient(String endpoint) {
        this.endpoint = endpoint;
    }

    public void putObject(PutObjectRequest request) throws ClientException {
        long total = request.getMetadata().getContentLength();
        ProgressListener listener = request.getProgressListener();
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.get("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                InputStream in = request.getInputStream();
                byte[] buf = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    sink.write(buf, 0, n);
                    done += n;
                    if (listener != null) {
                        // Only DATA_TRANSFER_RW events are sent here, unlike the TOS client, which
                        // also reports DATA_TRANSFER_STARTED before and DATA_TRANSFER_SUCCEED
                        // after the data.
                        listener.onProgress(new ProgressEvent(EventType.DATA_TRANSFER_RW, done, total));
                    }
                }
            }
        };
        String url = "https://" + request.getBucket() + "." + endpoint + "/" + request.getObjectKey();
        // The PUT goes out with no signature or authorization header, unlike the TOS client, which
        // signs each request with the access and secret keys.
        try (Response response = http.newCall(new Request.Builder().url(url).put(body).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new ClientException("HTTP " + response.code(), null);
            }
        } catch (IOException e) {
            throw new ClientException(e.getMessage(), e);
        }
    }
}
