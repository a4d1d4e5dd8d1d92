/*
 * Gives callers one shared entry point for AIGC text generation and document conversions between
 * WPS, Word, PDF and image formats. Each public method passes its parameter map and listener
 * unchanged to the matching method of the ToolsRequest2 singleton. It returns the okhttp
 * EventSource it gets back, so results arrive through the OnToolsListener as server-sent events
 * and the caller keeps a handle it can cancel.
 */
package com.app.manager;

import okhttp3.sse.EventSource;

import com.om.aifish.requests.ToolsRequest2;
import com.om.xzy.requests.interfaces.OnToolsListener;

import java.util.HashMap;

/**
 * @Desc: AIGC文案生成及文档转换请求
 */
public class AigcToolsManager {

    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile AigcToolsManager instance;
    /**
     * Captured once in the constructor; every request method forwards to this same object.
     */
    private final ToolsRequest2 toolsRequest;

    private AigcToolsManager() {
        toolsRequest = ToolsRequest2.getInstance();
    }

    public static AigcToolsManager getInstance() {
        if (instance == null) {
            synchronized (AigcToolsManager.class) {
                if (instance == null) {
                    instance = new AigcToolsManager();
                }
            }
        }
        return instance;
    }

    public EventSource requestAigcText(
            HashMap<String, Object> paramsMap,
            OnToolsListener listener
    ) {
        return toolsRequest.requestAigcText(paramsMap, listener);
    }

    /**
     * @desc wps转pdf
     */
    public EventSource requestWpsToPdf(
            HashMap<String, Object> param,
            OnToolsListener listener
    ) {
        return toolsRequest.requestWpsConvert2Pdf(param, listener);
    }

    /**
     * @desc wps转图片
     */
    public EventSource requestWpsToJpg(
            HashMap<String, Object> param,
            OnToolsListener listener
    ) {
        return toolsRequest.requestWpsConvert2Jpg(param, listener);
    }

    /**
     * @desc word转换格式
     */
    public EventSource requestWordConvert(
            HashMap<String, Object> param,
            OnToolsListener listener
    ) {
        return toolsRequest.requestWordConvert(param, listener);
    }

    /**
     * @desc word转换图片
     */
    public EventSource requestWordToImg(
            HashMap<String, Object> param,
            OnToolsListener listener
    ) {
        return toolsRequest.requestWordToImgConvert(param, listener);
    }

    /**
     * @desc pdf转换
     */
    public EventSource requestPdfConvert(
            HashMap<String, Object> param,
            OnToolsListener listener
    ) {
        return toolsRequest.requestPdfConvert(param, listener);
    }

    /**
     * @desc wps转pdf
     */
    public EventSource requestWpsPdfConvert(
            HashMap<String, Object> param,
            OnToolsListener listener
    ) {
        // Carries the same doc note as requestWpsToPdf but calls requestWpsPdfConvert instead of
        // requestWpsConvert2Pdf, so the two are separate request routes.
        return toolsRequest.requestWpsPdfConvert(param, listener);
    }

}
