/*
 * OkHttp interceptor that takes a command from the URL's "c=" value. When a command is present, it
 * rewrites the request body and any successful response body with Base64DES routines, chosen by
 * which ApiConfig base URL the address contains. Requests without a command pass through
 * untouched. For commonUrl the whole text is processed, while for streamUrl and ttsUrl only the
 * response's "data" field is decrypted and the JSON around it is rebuilt.
 */
package com.om.xzy.requests.api;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.text.TextUtils;

import com.om.xzy.utils.Base64DES;
import com.om.xzy.utils.StringUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 数据加密拦截器
 */
public class DataEncryptInterceptor implements Interceptor {

    private static final String TAG = "DataEncryptInterceptor";


    /**
     * Reads the whole body as text in its declared charset, or UTF-8 if none is declared, and
     * replaces it by URL base. The new body keeps the original content type. A request with no
     * body is returned as is.
     */
    private Request encryptRequest(Request request, String cmd, String url) throws IOException {
        RequestBody oldRequestBody = request.body();
        Request string2Request = request;
        if (oldRequestBody != null) {
            //将请求体写入缓冲区
            okio.Buffer buffer = new okio.Buffer();
            oldRequestBody.writeTo(buffer);
            //创建字符集
            Charset charset = Charset.forName("UTF-8");
            //获取媒体类型
            MediaType contentType = oldRequestBody.contentType();
            if(contentType != null){
                charset = contentType.charset(charset);
            }
            //读取请求体的内容
            String string = buffer.readString(charset);
            com.socks.library.KLog.e("encrypt  cmd==" + cmd + " string==" + string);
            String encryptStr = string;
            // url is only the part before "c=", so these checks look at the base address and not
            // the query.
            if (url.contains(ApiConfig.commonUrl)) {
                encryptStr = Base64DES.encrypt(string, cmd);
            } else if (url.contains(ApiConfig.streamUrl) || url.contains(ApiConfig.ttsUrl)) {
                encryptStr = Base64DES.encrypt2(string, cmd);
            }

            com.socks.library.KLog.e("encrypt  encryptStr==" + encryptStr);
            RequestBody body = RequestBody.create(contentType, encryptStr);
            // The rebuilt request is always a POST, because the new body is attached with post()
            // whatever the original method was.
            string2Request = request.newBuilder()
                    .post(body)
                    .build();
        }
        return string2Request;
    }

    /**
     * Only successful (2xx) responses are rewritten, and all others are returned with their body
     * unread.
     */
    private Response decryptResponse(Response originalResponse, String cmd, String url) throws IOException {
        Response response = originalResponse;
        String decryptStr = null;
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE buffers the entire body, and the clone below reads it
            // without draining the source.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            // A missing charset falls back to the platform default here, whereas the request side
            // falls back to UTF-8.
            Charset charset = Charset.defaultCharset();
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            decryptStr = buffer.clone().readString(charset);
            String originalStr = decryptStr;

            com.socks.library.KLog.e("decrypt  cmd11==" + cmd + "    decryptStr==" + decryptStr);

            if (cmd != null) {
                if (url.contains(ApiConfig.commonUrl)) {
                    decryptStr = Base64DES.decrypt(decryptStr, cmd);
                } else if (url.contains(ApiConfig.ttsUrl) || url.contains(ApiConfig.streamUrl)) {
                    try {
                        JSONObject json = new JSONObject(decryptStr);
                        String code = json.getString("code");
                        String data = json.getString("data");
                        String decryptedStr = Base64DES.decrypt2(data, cmd);
                        // An empty decrypt result keeps the raw data. Text starting with { or [ is
                        // parsed into a nested object or array, and anything else stays a string,
                        // so decrypted "[1,2]" becomes "data":[1,2].
                        String jsonStr = TextUtils.isEmpty(decryptedStr) ? data : decryptedStr;
                        if (StringUtil.isNotEmpty(jsonStr) && jsonStr.startsWith("{")) {
                            json.put("data", new JSONObject(jsonStr));
                        } else if (StringUtil.isNotEmpty(jsonStr) && jsonStr.startsWith("[")) {
                            json.put("data", new JSONArray(jsonStr));
                        } else {
                            json.put("data", jsonStr);
                        }
                        decryptStr = json.toString();
                    } catch (JSONException e) {
                        throw new IOException(e);
                    }
                }
            }

            com.socks.library.KLog.e("cmd22==" + cmd + "  decryptStr==" + decryptStr);

            ResponseBody body = null;
            // If a decrypt step yields null, the body is rebuilt from the original text, since the
            // source has already been read.
            if (decryptStr != null) {
                body = ResponseBody.create(contentType, decryptStr);
            } else {
                body = ResponseBody.create(contentType, originalStr);
            }
            response = response.newBuilder()
                    .body(body)
                    .build();

        }
        return response;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cmd = null;
        String Url = null;
        String url = request.url().toString();
        String[] strArr;
        com.socks.library.KLog.e("Url path: " + request.url());
        if ((strArr = url.split("c=")).length > 1 && !StringUtil.isEmpty(cmd = strArr[1])) {
            if (cmd.contains("&")) cmd = cmd.substring(0, cmd.indexOf('&'));
        } else {
            cmd = null;
        }
        Url = strArr[0];

        com.socks.library.KLog.e("cmd: " + cmd);
        request = cmd != null ? encryptRequest(request, cmd, Url) : request;

        Response response = chain.proceed(request);

        response = cmd != null ? decryptResponse(response, cmd, Url) : response;

        ResponseBody body = response.body();

        return response;
    }


}
