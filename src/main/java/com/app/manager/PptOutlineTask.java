/*
 * Uploads a document and then requests an outline from it, running as a pool task that hands the
 * work to AiRequestManager.post. The upload's response string becomes the url, and name becomes
 * the outlineId, of a PptRequests.postEditOutline call. The data field of that call's reply goes
 * to the caller. A failure at either stage reaches the callback unchanged.
 */
package com.app.manager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.om.aifish.requests.PptRequests;

import com.om.xzy.callback.ResultCallback;
import com.om.xzy.utils.FileUtil;

import com.om.xzy.utils.LogUtils;

import java.util.HashMap;

/**
 * Pool task that hands the document's upload to manager.post, then asks for the outline made from
 * the uploaded document; name is the outline's id.
 */
class PptOutlineTask implements Runnable {

    final AiRequestManager manager;
    final String name;
    final String path;
    final ResultCallback callback;
    final Context context;

    PptOutlineTask(AiRequestManager manager, String name, String path, ResultCallback callback, Context context) {
        this.manager = manager;
        this.name = name;
        this.path = path;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        // run itself only posts; both the upload and the follow-up request start from the posted
        // Runnable.
        manager.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(name + "." + FileUtil.getExtensionName(path));
                // The upload type is fixed to PPTOutline, and FileUtil derives the extension from
                // path.
                manager.uploadFile("PPTOutline", path, FileUtil.getExtensionName(path), new BaseDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess(String responseInfo) {
                        // The outline is made from the uploaded document's text (request 1060).
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("url", responseInfo);
                        param.put("outlineId", name);
                        new PptRequests(context).postEditOutline(param, new ResultCallback() {
                            @Override
                            public void onSuccess(String result) {
                                if (null != callback) {
                                    // result must be a JSON object, because parseObject throws on
                                    // other text; a missing data field passes null on.
                                    callback.onSuccess(JSON.parseObject(result).getString("data"));
                                }
                            }

                            @Override
                            public void onFailed(String msg) {
                                if (null != callback) {
                                    callback.onFailed(msg);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // A null callback is allowed and drops every outcome.
                        if (null != callback) {
                            callback.onFailed(errorMsg);
                        }
                    }
                }, context);
            }
        });

    }
}
