/*
 * Reports an analytics event on a TaskExecutor worker by POSTing a plain JSON body with command
 * eventCall to a URL taken from remote config. The body joins a base block of device and user
 * identifiers from buildBaseParams, a vendor block that may hold a cached track id, and the event
 * type with an optional value. The reply's status field decides between the callback's success
 * path and its failure path.
 */
package com.om.aifish.requests;

import android.content.Context;

import com.om.baseutils.text.Md5Utils;
import com.om.app.AppConstants;
import com.om.app.DeviceInfo;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.app.manager.RemoteConfigManager;
import com.app.manager.TaskExecutor;
import com.om.xzy.utils.AdUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import com.om.xzy.utils.LogUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class EventReporter {

    Context context;

    public EventReporter(Context context){
        this.context=context;
    }

    public interface EventCallback {
        void onSuccess(String responseBody);
        void onFailed(String errorMessage);
    }

    /**
     * The parameter named onFailed is the whole EventCallback. Both its success and failure
     * methods are called on the worker thread.
     */
    public void reportEvent(String eventType,String eventValue,EventCallback onFailed){
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection urlConnection = null;
                try {
                    String url = RemoteConfigManager.getInstance().getAdUrl();
                    URL realUrl = new URL(url);
                    JSONObject object = new JSONObject();
                    object.put("cmd","eventCall");
                    object.put("appid","aifish");
                    object.put("base",buildBaseParams());

                    JSONObject vendorValue = new JSONObject();
                    JSONObject eventObject = new JSONObject();

                    // The track id is looked up once and cached in a shared static field. If the
                    // lookup also yields nothing, the trackid key is left out of vendor.
                    if (StringUtil.isEmpty(AppConstants.lastSelectedFile)){
                        AppConstants.lastSelectedFile= AdUtils.getTrackId(OmiApplication.getInstance(), "com.om.xzy");
                    }
                    if (StringUtil.isNotEmpty(AppConstants.lastSelectedFile)) {
                        vendorValue.put("trackid", AppConstants.lastSelectedFile);
                    }

                    eventObject.put("type", eventType);
                    // An empty value leaves out the value key rather than sending it blank.
                    if (StringUtil.isNotEmpty(eventValue)){
                        eventObject.put("value", eventValue);
                    }
                    object.put("vendor",vendorValue);

                    object.put("event",eventObject);


                    LogUtils.d(url);
                    LogUtils.d(object.toString());

                    urlConnection = (HttpURLConnection) realUrl.openConnection();
                    // Only the connect timeout is set. HttpURLConnection's read timeout stays at
                    // its default of zero, which waits indefinitely.
                    urlConnection.setConnectTimeout(20000);
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setDoOutput(true);
                    urlConnection.setDoInput(true);
                    urlConnection.setRequestProperty(
                            "Content-Type", "application/json;charset=utf-8");

                    String jsonBody = object.toString();
                    DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                    // The body is written as UTF-8 bytes to match the charset declared in the
                    // Content-Type header.
                    os.write(jsonBody.getBytes("utf8"));
                    os.flush();
                    os.close();

                    // Open response InputStream
                    InputStream is = urlConnection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String line;
                    String response = "";

                    // readLine strips line endings, so a multi-line reply is joined into one
                    // string before parsing.
                    while ((line = reader.readLine()) != null) {
                        response += line;
                    }
                    reader.close();

                    LogUtils.d(response);

                    JSONObject responseObj = new JSONObject(response);
                    String status = responseObj.getString("status");
                    // Status "0" is success, and "100027" maps to a fixed permission-or-upgrade
                    // message. Any other status forwards the server's descinfo text.
                    if (status.equals("0")){
                        onFailed.onSuccess(response);
                    } else if (status.equals("100027")){
                        onFailed.onFailed("请检查权限或升级版本");
                    } else {
                        onFailed.onFailed(responseObj.getString("descinfo"));
                    }


                } catch (Exception e) {
                    // Any failure lands here and is reported as the localized network-error
                    // string. That includes an HTTP error status (getInputStream throws for
                    // those), a non-JSON reply and a missing status key.
                    LogUtils.d("requestUnifyEvent==" + e);
                    onFailed.onFailed(context.getString(R.string.network_error));
                } finally {
                    // Disconnects in every case, including after a failure partway through.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        });

    }


    /**
     * Fills the device identifiers lazily: if the device id is still empty, device info is loaded
     * first. Any exception stops the filling and returns the object with only the keys put so far.
     * Both ua and model hold the user agent, and the oaid and the Android id are each sent
     * alongside their MD5 hash.
     */
    public JSONObject buildBaseParams() {

        JSONObject baseObj = new 
                JSONObject();
        try {
            if (StringUtil.isEmpty(DeviceInfo.getInstance().deviceId)) {
                DeviceInfo.getInstance().loadDeviceInfo();
            }
            baseObj.put("sha1", DeviceInfo.appSha1);
            baseObj.put("df", AppConstants.channel);
            baseObj.put("userid", UserInfo.userId);
            baseObj.put("sid", UserInfo.sessionId);
            baseObj.put("deviceid", DeviceInfo.getInstance().deviceId);
            baseObj.put("osid", DeviceInfo.getInstance().osId);
            baseObj.put("lg", DeviceInfo.getInstance().language);
            baseObj.put("version", DeviceInfo.getInstance().versionName);
            baseObj.put("ua", DeviceInfo.getInstance().userAgent);
            baseObj.put("model", DeviceInfo.getInstance().userAgent);
            baseObj.put("ap", "wifi");
            baseObj.put("appid", "aifish");
            baseObj.put("uag", DeviceInfo.getInstance().webUserAgent);
            baseObj.put("imei", "");
            baseObj.put("oaid", OmiApplication.getInstance().getOaid());
            baseObj.put("oaidmd5", Md5Utils.md5(OmiApplication.getInstance().getOaid()));
            baseObj.put("androidid", Utils.getAndroidId());
            baseObj.put("androididmd5", Md5Utils.md5(Utils.getAndroidId()));
            baseObj.put("ip","");
            baseObj.put("idfa", "");
        } catch (Exception e) {
        }
        return baseObj;
    }
}
