// Stand-in for the app's RxHttp-generated request class: builds the OkHttp request (JSON or form body, or GET query).
package app.rxhttp.ext;

import com.google.gson.Gson;

import rxhttp.RxHttpPlugins;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.wrapper.param.Param;

public class HttpRequest extends BaseRxHttp {

    private static final Gson GSON = new Gson();

    private final String url;
    private final Param<Object> param = new Param<>();
    private boolean post;
    private boolean formBody;
    private OkHttpClient client;
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;

    HttpRequest(String url) {
        this.url = url;
    }

    public HttpRequest setAsync(boolean async) {
        return this;
    }

    /**
     * The flag is ignored in this stub, unlike RxHttp, where it turns the result decoder set
     * through RxHttpPlugins on or off for this request.
     */
    public HttpRequest setDecoderEnabled(boolean enabled) {
        return this;
    }

    public HttpRequest setPost() {
        post = true;
        return this;
    }

    public HttpRequest useJsonBody() {
        post = true;
        formBody = false;
        return this;
    }

    public HttpRequest useFormBody() {
        post = true;
        formBody = true;
        return this;
    }

    public HttpRequest setClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public HttpRequest addParam(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public HttpRequest add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public HttpRequest connectTimeout(long millis) {
        connectTimeout = millis;
        return this;
    }

    public HttpRequest readTimeout(long millis) {
        readTimeout = millis;
        return this;
    }

    public HttpRequest writeTimeout(long millis) {
        writeTimeout = millis;
        return this;
    }

    Param<Object> getParam() {
        return param;
    }

    private static String text(Object value) {
        return value instanceof String ? (String) value : GSON.toJson(value);
    }

    @Override
    protected Request buildRequest() {
        Map<String, Object> params = param.getParams();
        if (!post) {
            HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                b.addQueryParameter(e.getKey(), text(e.getValue()));
            }
            return new Request.Builder().url(b.build()).get().build();
        }
        RequestBody body;
        if (formBody) {
            FormBody.Builder f = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                f.add(e.getKey(), text(e.getValue()));
            }
            body = f.build();
        } else {
            body = RequestBody.create(GSON.toJson(params), MediaType.get("application/json; charset=utf-8"));
        }
        return new Request.Builder().url(url).post(body).build();
    }

    @Override
    protected OkHttpClient getOkHttpClient() {
        OkHttpClient c = client != null ? client : RxHttpPlugins.getOkHttpClient();
        if (connectTimeout == 0 && readTimeout == 0 && writeTimeout == 0) {
            return c;
        }
        OkHttpClient.Builder b = c.newBuilder();
        if (connectTimeout > 0) b.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        if (readTimeout > 0) b.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        if (writeTimeout > 0) b.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        return b.build();
    }

    public ObservableCall<String> asString() {
        return toObservable(String.class);
    }

    /** Saves the reply body to destPath and emits destPath. */
    @SuppressWarnings("unchecked")
    public ObservableCall<String> downloadTo(String destPath) {
        ObservableCall<String>[] call = new ObservableCall[1];
        call[0] = new ObservableCall<>(Observable.fromCallable(() -> download(destPath, call[0])).subscribeOn(Schedulers.io()));
        return call[0];
    }

    private String download(String destPath, ObservableCall<String> call) throws IOException {
        try (Response response = getOkHttpClient().newCall(buildRequest()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            long total = response.body().contentLength();
            File file = new File(destPath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    if (call.progressConsumer != null && total > 0) {
                        call.progressConsumer.accept((int) (done * 100 / total));
                    }
                }
            }
        }
        return destPath;
    }
}
