/*
 * Drives extraction of audio either from a pasted short-video link or from a chosen audio or video
 * file, reporting the result to a CodeMessageListener as a code and message. In mode 0 the link is
 * validated and sent to a watermark-removal request, and the returned linkurl is sent to request
 * "13013". Modes 1 and 2 take the chosen audio or video path; wav and mp3 go straight to the split
 * download, other formats are first converted to an mp3 in a temp folder. The split download's
 * result then goes to "13013". All progress lives in fields of one shared instance, so a second
 * startExtract replaces the activity and listener that pending callbacks report to.
 */
package com.app.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.om.baseutils.text.TextValidator;
import com.om.xzy.callback.CodeMessageListener;
import com.om.xzy.callback.ResponseCallback;
import com.om.xzy.listener.ToastHelper;
import com.om.xzy.media.AudioConverter;
import com.om.xzy.media.listener.FileCallback;
import com.om.aifish.requests.ApiRequests;
import com.om.aifish.requests.TtsRequests;
import com.om.xzy.requests.bean.VideoParseInfoRsp;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class VideoExtractor implements ToastHelper {
    private static VideoExtractor instance;
    /**
     * Set by startExtract; the network callbacks report through this field.
     */
    CodeMessageListener resultListener;
    Activity activity;
    String audioUrl;
    String videoUrl;

    /**
     * Link set by setInputLink and checked only in mode 0.
     */
    String inputLink;

    /**
     * Rewritten at each stage: the chosen file, the converted temp file, or the server's linkurl.
     */
    String resolvedUrl;

    // --------------------------------------------------------
    // 私有方法 (Private Methods)
    // --------------------------------------------------------

    /**
     * 请求处理语音地址 (Request processing of the voice URL)
     */
    private void checkVoiceSafety(String voiceUrl) {

        // The voice URL is sent under request code "13013"; on success the raw response goes to
        // the listener with code 0.
        Map<String, Object> params = new HashMap<>();
        params.put("voiceUrl", voiceUrl);
        ApiRequests.sendTtsRequest(activity, "13013", params, new ResponseCallback() {
            @Override
            public void onFailed(String code, List<String> errors) {
                // A failure with an error list toasts its first entry as a sensitive word and
                // reports code 1 with a fixed message.
                showCenterToast("注意敏感词：" + errors.get(0));
                resultListener.onResult(1, "提取失败!");
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.d("##############", "13013  result==" + response);
                resultListener.onResult(0, response);
            }

            @Override
            public void onFailed(String e) {
                LogUtils.d("##############", "13013 onFailed  result==" + e);
                resultListener.onResult(1, e);
                LogUtils.saveLogFile2("13013 onFailed 注意敏感词:: " + e);
            }
        });
    }

    /**
     * 解析视频链接 (Parse video link)
     */
    private void parseVideoLink(CodeMessageListener msg) {
        TtsRequests s = new TtsRequests(activity);

        // Failures in this callback report to resultListener while parse problems report to msg;
        // from startExtract both are the same object.
        s.removeWatermarkWithCallback(inputLink, new ResponseCallback() {
            @Override
            public void onFailed(String e) {
                resultListener.onResult(1, e);
            }

            @Override
            public void onSuccess(String result) {
                // Tool usage is recorded before the response is parsed, so it is counted even when
                // parsing then fails.
                Utils.toolUsedSuccessfully();
                try {
                    Gson gson = new Gson();

                    LogUtils.d("#############", "extractCopy  result==" + result);
                    VideoParseInfoRsp rsp = GsonUtils.jsonToBean(result,
                            VideoParseInfoRsp.class);
                    // A null response, null data or empty linkurl all end as code 1 with a fixed
                    // message.
                    if (rsp == null || rsp.getData() == null || TextUtils.isEmpty(rsp.getData().getLinkurl())) {
                        msg.onResult(1, "提取失败!");
                    } else {
                        resolvedUrl = rsp.getData().getLinkurl();
                        checkVoiceSafety(resolvedUrl);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    msg.onResult(1, "提取失败!");
                }

            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                resultListener.onResult(1, errorMsg);
            }
        });
    }

    /**
     * 下载分割文件 (Download split file)
     */
    private void downloadSplitFile(String format) {
        // Names the split file from epoch seconds and the format, so at 1700000000 s with "mp3" it
        // is "split_1700000000.mp3"; only onSuccess is overridden, and its string is then checked
        // via "13013".
        AiRequestManager.getInstance(activity).requestWithCallback(activity, resolvedUrl, "split_" + (System.currentTimeMillis() / 1000) + "." + format, new ResponseCallback() {

            @Override
            public void onSuccess(String s) {
                checkVoiceSafety(s);
            }
        });
    }

    // --------------------------------------------------------
    // 单例 (Singleton)
    // --------------------------------------------------------

    public static VideoExtractor getInstance() {
        if (instance == null) {
            synchronized (VideoExtractor.class) {
                if (instance == null) {
                    instance = new VideoExtractor();
                }
            }
        }
        return instance;
    }

    // --------------------------------------------------------
    // 公共方法 (Public Methods)
    // --------------------------------------------------------

    /**
     * 验证输入 (Validate input)
     */

    public boolean validateInput(int i) {
        // Mode 0 checks the link, 1 the audio path, 2 the video path; any other value returns
        // false with no toast.
        if (i == 0) {
            if (StringUtil.isEmpty(inputLink)) {
                showCenterToast("请粘贴或输入短视频链接!");
                return false;
            } else if (!TextValidator.isValidUrl(inputLink)) {
                showCenterToast("请输入正确的链接!");
                return false;
            } else {
                return true;
            }
        } else if (i == 1) {
            if (StringUtil.isEmpty(audioUrl)) {
                showCenterToast("请选择提取的音频!");
                return false;
            } else {
                return true;
            }
        } else if (i != 2) {
            return false;
        } else {
            if (StringUtil.isEmpty(videoUrl)) {
                showCenterToast("请选择提取的视频!");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 设置挂起的 URL (Set pending URL)
     */
    String pendingUrl;

    public void setPendingUrl(String p) {
        this.pendingUrl = p;
    }

    /**
     * 获取解析后的 URL (Get resolved URL)
     */
    public String getResolvedUrl() {
        return resolvedUrl;
    }

    public void setAudioUrl(String a) {
        this.audioUrl = a;
    }

    public void setVideoUrl(String a) {
        this.videoUrl = a;
    }

    /**
     * 开始提取 (Start extraction)
     */
    public void startExtract(Activity ac, int i, CodeMessageListener msg) {
        this.activity = ac;
        this.resultListener = msg;

        // Any nonzero mode other than 1 uses videoUrl, so mode 3 behaves like 2.
        if (i != 0) {

            if (i == 1) {
                resolvedUrl = audioUrl;
            } else {
                resolvedUrl = videoUrl;
            }
            // The suffix test is case-sensitive, so a path ending in "MP3" goes through
            // conversion.
            if (resolvedUrl.endsWith("wav")) {
                downloadSplitFile("wav");
            } else if (resolvedUrl.endsWith("mp3")) {
                downloadSplitFile("mp3");
            } else {
                // The converted output always has the same name, so each conversion overwrites the
                // last one.
                final String splitPath = CommonConfig.getTmpPath3() + "split.mp3";
                AudioConverter.convert(resolvedUrl, splitPath, new FileCallback() {
                    @Override
                    public void onSuccess(int i, String url) {
                        // After conversion the local mp3 path becomes the source for the split
                        // download.
                        resolvedUrl = splitPath;
                        LogUtils.d(resolvedUrl);
                        LogUtils.d(FileUtil.isExist(resolvedUrl));
                        downloadSplitFile("mp3");

                    }

                    @Override
                    public void onError(int i, String s) {
                        // Conversion errors use code -11 and are reported only when a listener was
                        // given.
                        if (msg != null) {
                            msg.onResult(-11, s);
                        }
                        LogUtils.d("code=" + i + ";errorMessage=" + s);
                    }
                });
            }
        } else if (StringUtil.isEmpty(inputLink)) {
            showCenterToast("请粘贴或输入短视频链接!");
        } else if (!TextValidator.isValidUrl(inputLink)) {
            showCenterToast("请输入正确的链接!");
        } else {
            parseVideoLink(msg);

        }
    }

    /**
     * 设置输入链接 (Set input link)
     */
    public void setInputLink(String link) {
        inputLink = link;
    }


    public String getAudioUrl() {
        return audioUrl;
    }


    public String getPendingUrl() {
        return pendingUrl;
    }
}
