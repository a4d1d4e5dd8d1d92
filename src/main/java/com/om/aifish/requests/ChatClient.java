package com.om.aifish.requests;

import HSfSi8h8Ih.FHfisiIs;
import HSfSi8h8Ih.H8FS;
import HSfSi8h8Ih.S8ssSiFihI;
import HSfSi8h8Ih.fIiHFSii8F;
import HSfSi8h8Ih.ffSf8ihS_2;
import HSfSi8h8Ih.fsiS8.IHsFifHs_2;
import HSfSi8h8Ih.fsiS8.torbeVan_2;
import HSfSi8h8Ih.fsiS8.is8if_2;
import HSfSi8h8Ih.issh8fs;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.om.app.DeviceInfo;
import com.om.app.OmiApplication;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.callback.UploadCallback;
import com.om.xzy.db.UserInfo;
import com.app.manager.BanManager;
import com.om.xzy.requests.bean.IllegalBean;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.requests.dialog.DialogHelper;
import com.om.xzy.utils.Base64DES;
import com.om.xzy.utils.CryptoHelper;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.Utils;

import com.om.aifish.requests.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatClient {
    private volatile static ChatClient instance = null;

    private S8ssSiFihI httpClient;
    private IHsFifHs_2 eventSource;

    Context context;

    private ChatClient() {
    }

    private void buildHttpClient() {
        if (httpClient == null) {
            S8ssSiFihI.shfiF_2 builder = new S8ssSiFihI
                    .shfiF_2();
            int timeOut = 180;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            httpClient = builder
                    .ffSf8ihS(timeOut, timeUnit)
                    .F8fFSIfF(timeOut, timeUnit)
                    .siIisf(timeOut, timeUnit)
                    .ssHI(new ffSf8ihS_2(20, 5, TimeUnit.MINUTES))
                    .f8Hf8();
        }
    }

    public static ChatClient getInstance() {
        if (instance == null) {
            synchronized (ChatClient.class) {
                if (instance == null) {
                    instance = new ChatClient(OmiApplication.getInstance());
                }
            }
        }
        return instance;
    }

    private ChatClient(Context context) {
        this.context = context;
    }


    /**
     * AI文字聊天
     */
    public void streamChat(Activity activity, String content, String system, UploadCallback callback) {
        String requestBodyObject = "";
        String requestUrl = "https://api.chat-service.example/chat/api/c=14013&v=9.1&a=aifish";
        requestUrl = requestUrl + "&t=" + System.currentTimeMillis() / 1000;
        Logger.log(requestUrl);

        HashMap<String,Object> requestBodyJson = new HashMap<>();
        requestBodyJson.put("cmd", "bdStreamNew");
        requestBodyJson.put("base", ChatApiClient.getInstance().getBaseParams());
        // 文本消息参数
        Map<String, String> textMessageParam = new HashMap<>();

        textMessageParam.put("content", content);
        textMessageParam.put("system", system);
        requestBodyJson.put("param", textMessageParam);
        String json = new Gson().toJson(requestBodyJson);
        String strSendparams = CryptoHelper.INSTANCE.encrypt(json, "14013", "aifish", System.currentTimeMillis() / 1000 + "");
        Logger.log(json);
        Logger.log(strSendparams);
        requestBodyObject = strSendparams;

        buildHttpClient();

        FHfisiIs formBody = FHfisiIs.create(issh8fs.HSfSi8h8Ih("application/json"), requestBodyObject);
        fIiHFSii8F request = new fIiHFSii8F.shfiF_2()
                .S8ssSiFihI(requestUrl)
                .fSsSs(formBody)
                .IHsFifHs();
        try {
            eventSource = torbeVan_2.shfiF(httpClient)
                    .shfiF(request, new is8if_2() {
                        @Override
                        public void IHsFifHs(IHsFifHs_2 eventSource, String id, String type,
                                            String data) {
                            Logger.log(data);
                            activity.runOnUiThread(()-> {
                                if (data.startsWith("{")) {
                                    try {
                                        JSONObject jsonObj = new JSONObject(data);
                                        String code = jsonObj.getString("code");
                                        String msg = jsonObj.getString("msg");



                                        if (!"0".equals(code)&&!"400".equals(code)) {
                                            if(!DialogHelper.getInstance().handleApiError(activity, "14013", code, msg)){
                                                callback.onFailed();
                                                return;
                                            }
                                            if (msg.contains("内容包含敏感词")) {
                                                BanManager.getInstance().saveLastRequest(GsonUtils.beanToJson(requestBodyJson));
                                                IllegalBean illegalBean = GsonUtils.jsonToBean(jsonObj.getString("data"),IllegalBean.class);
                                                if(illegalBean.getIllegalTexts()!=null&&illegalBean.getResult()!=null){
                                                    callback.onResult("400", illegalBean.getIllegalTexts(),illegalBean.getResult());
                                                }else {
                                                    callback.onResult(code,null,msg);
                                                }
                                            }else {
                                                callback.onResult(code,null,msg);
                                            }

                                            eventSource.cancel();

                                        } else {
                                            BanManager.getInstance().saveLastRequest("");
                                            callback.onSubmit(eventSource, content, id, data);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            });



                        }

                        @Override
                        public void torbeVan(IHsFifHs_2 eventSource, H8FS response) {
                            Logger.log("onOpen");
                        }

                        @Override
                        public void is8if(IHsFifHs_2 eventSource, Throwable t,
                                              H8FS response) {
                            Logger.log("onFailure");
                            if (t != null) {
                                Logger.log("onFailure  " + t.getMessage());
                            }
                            if (response != null) {
                                Logger.log("onFailure  " + response.Ihf8hf());
                            }
                            callback.onFailed();
                        }

                        @Override
                        public void shfiF(IHsFifHs_2 eventSource) {
                            Logger.log("onClosed");
                            if (callback != null) {
                                callback.onClose();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * AIGC文本请求
     */
    public void requestAiText( ResultCallback callback) {
        String requestBodyObject = "";
        String requestUrl = "https://api.chat-service.example/chat/api/c=1113&v=4&a=aifish";
        Logger.log(requestUrl);

        ParamsInfos params = new ParamsInfos();
        params.cmd = "aigcText";

        ParamsInfos baseParam = new ParamsInfos();
        params.base = baseParam;
        baseParam.sha1 = "844838ea7fa37d1b8ca50e811cb740570d9e380b";
        baseParam.userid = UserInfo.userId;
        String deviceId= UserInfo.getInstance().isSessionValid() ? UserInfo.getInstance().storedDeviceId : Utils.getDeviceId(context);
        baseParam.deviceid = deviceId;
        baseParam.sid = "";
        baseParam.osid = "android";
        baseParam.lg = "zh_hans";
        baseParam.df = Utils.getAppChannel();
        params.base.version = Utils.getVersionName();
        params.base.ua = DeviceInfo.getInstance().userAgent;
        baseParam.ap = "wifi";
        baseParam.apiVersion = "2";
        baseParam.appId = "aifish";
        baseParam.pid = "mix";
        baseParam.thirduid = OmiApplication.getGravityClientId();
        params.base.installfrom = OmiApplication.getInstallerPackageName();

        String jsonTextDY = new Gson().toJson(params);
        String requestBodyJsonEn = Base64DES.encrypt2(jsonTextDY, "1113");
        requestBodyObject = requestBodyJsonEn;

        buildHttpClient();

        FHfisiIs formBody = FHfisiIs.create(issh8fs.HSfSi8h8Ih("application/json"), requestBodyObject);
        fIiHFSii8F request = new fIiHFSii8F.shfiF_2()
                .S8ssSiFihI(requestUrl)
                .fSsSs(formBody)
                .IHsFifHs();
        try {
            H8FS response = new S8ssSiFihI().IHsFifHs(request).execute();
            String bodyString = response.iHsHf8ii().string();
            response.close();
            callback.onSuccess(bodyString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送流式请求
     */
    public void sendBdStream(String content, UploadCallback callback) {
        String requestBodyObject = "";
        String requestUrl = "https://api.chat-service.example/chat/api/c=1012&v=4&a=aifish";
        Logger.log(requestUrl);

        ParamsInfos params = new ParamsInfos();
        params.cmd = "bdStream";

        ParamsInfos baseParam = new ParamsInfos();
        params.base = baseParam;
        baseParam.sha1 = "d576d7cd54b69d30e84d03a36f6fbf268d8d0940";
        baseParam.userid = UserInfo.userId;
        String deviceId= UserInfo.getInstance().isSessionValid() ? UserInfo.getInstance().storedDeviceId : Utils.getDeviceId(context);
        baseParam.deviceid = deviceId;
        baseParam.sid = "";
        baseParam.osid = "android";
        baseParam.lg = "zh_hans";
        baseParam.df = Utils.getAppChannel();
        params.base.version = Utils.getVersionName();
        params.base.ua = DeviceInfo.getInstance().userAgent;
        baseParam.ap = "wifi";
        baseParam.apiVersion = "2";
        baseParam.appId = "aifish";
        baseParam.pid = "mix";
        baseParam.thirduid = OmiApplication.getGravityClientId();
        params.base.installfrom = OmiApplication.getInstallerPackageName();

        params.param = new ParamsInfos();
        params.param.content = content;

        String params2Json = new Gson().toJson(params);
        String requestBodyJsonEn = Base64DES.encrypt2(params2Json, "1012");
        Logger.log(params2Json);
        Logger.log(requestBodyJsonEn);
        requestBodyObject = requestBodyJsonEn;

        buildHttpClient();

        FHfisiIs formBody = FHfisiIs.create(issh8fs.HSfSi8h8Ih("application/json"), requestBodyObject);
        fIiHFSii8F request = new fIiHFSii8F.shfiF_2()
                .S8ssSiFihI(requestUrl)
                .fSsSs(formBody)
                .IHsFifHs();
        try {
            eventSource = torbeVan_2.shfiF(httpClient)
                    .shfiF(request, new is8if_2() {
                        @Override
                        public void IHsFifHs(IHsFifHs_2 eventSource, String id, String type,
                                            String data) {
                            Logger.log(data);

                            if (data.startsWith("{")) {
                                callback.onSubmit(eventSource, content, id, data);
                            }
                        }

                        @Override
                        public void torbeVan(IHsFifHs_2 eventSource, H8FS response) {
                            Logger.log("onOpen");
                        }

                        @Override
                        public void is8if(IHsFifHs_2 eventSource, Throwable t,
                                              H8FS response) {
                            Logger.log("onFailure");
                            if (t != null) {
                                Logger.log("onFailure  " + t.getMessage());
                            }
                            if (response != null) {
                                Logger.log("onFailure  " + response.Ihf8hf());
                            }
                            callback.onFailed();
                        }

                        @Override
                        public void shfiF(IHsFifHs_2 eventSource) {
                            Logger.log("onClosed");
                            if (callback != null) {
                                callback.onClose();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelStream() {
        if (eventSource != null) {
            eventSource.cancel();
        }
        if (httpClient != null) {
            httpClient.I8fishH().IHsFifHs();
        }
    }
}
