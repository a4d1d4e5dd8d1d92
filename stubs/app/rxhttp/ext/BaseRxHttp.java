// Stand-in for RxHttp's BaseRxHttp: runs the request with OkHttp and parses the reply with Gson.
package app.rxhttp.ext;

import com.google.gson.Gson;

import rxhttp.RxHttpPlugins;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public abstract class BaseRxHttp {

    protected abstract Request buildRequest();

    protected abstract OkHttpClient getOkHttpClient();

    String executeString() throws IOException {
        Request request = buildRequest();
        Buffer body = new Buffer();
        if (request.body() != null) {
            request.body().writeTo(body);
        }
        File cache = RxHttpPlugins.cacheFile(request.url() + "\n" + body.readUtf8());
        String text;
        try (Response response = getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + request.url());
            }
            text = response.body().string();
        } catch (IOException e) {
            if (cache != null && cache.exists()) {
                return new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
            }
            throw e;
        }
        if (cache != null) {
            Files.write(cache.toPath(), text.getBytes(StandardCharsets.UTF_8));
        }
        return text;
    }

    @SuppressWarnings("unchecked")
    public <T> T executeClass(Type type) throws IOException {
        String text = executeString();
        if (type == String.class) {
            return (T) text;
        }
        return new Gson().fromJson(text, type);
    }

    public <T> ObservableCall<T> toObservable(Type type) {
        return new ObservableCall<>(Observable.<T>fromCallable(() -> executeClass(type)).subscribeOn(Schedulers.io()));
    }
}
