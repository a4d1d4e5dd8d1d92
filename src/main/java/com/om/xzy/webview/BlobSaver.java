/*
 * Saves a file held behind a WebView blob URL into the works folder. buildBlobScript returns
 * JavaScript that reads the blob as a data URL and passes it to Android.getBase64FromBlobData, so
 * an instance must be exposed to the page under the name Android; it also records the MIME type
 * and file name in static fields that the later callback reads. The callback picks a free file
 * name and decodes the Base64 text on the shared background pool, reporting start, progress and
 * the finished path to the listener. The static fields are shared by all instances, so a newer
 * script replaces the name used by a pending save.
 */
package com.om.xzy.webview;

import android.content.Context;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.app.manager.BackgroundExecutor;
import com.om.xzy.utils.CommonConfig;

import com.om.xzy.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BlobSaver {

    private Context context;
    private DownloadListener listener;
    private static String mimeType = "";
    private static String fileName = "";
    /**
     * A multiple of 4, so each chunk holds whole Base64 groups and decodes on its own.
     */
    private static final int CHUNK_SIZE = 1048576; // 每次解码的Base64字符数

    public BlobSaver(Context context) {
        this.context = context;
    }

    /**
     * 生成通过Blob URL获取Base64数据的脚本
     *
     * @param blobUrl        Blob网址。
     * @param fileMimeType   文件多媒体类型（例如，application / pdf）。
     * @param urlFileNameArg 下载的文件名，缺少.pptx后缀时会补上。
     * @return 在WebView中执行的javascript脚本。
     */
    public static String buildBlobScript(String blobUrl, String fileMimeType, String urlFileNameArg) {
        String urlFileName = urlFileNameArg;
        // E.g. "report" becomes "report.pptx" and "a.pdf" becomes "a.pdf.pptx"; a name already
        // ending in .pptx is kept.
        if (!urlFileName.endsWith(".pptx")) {
            urlFileName += ".pptx";
        }
        LogUtils.d("getBase64StringFromBlobUrl blobUrl = " + blobUrl
                + ";fileMimeType = " + fileMimeType
                + ";urlFileName = " + urlFileName);
        /**
         * 如果URL是一个blob URL
         */
        if (blobUrl.startsWith("blob")) {
            /**
             * 记录Blob文件的MIME类型
             */
            mimeType = fileMimeType;
            /**
             * 记录Blob的文件名
             */
            fileName = urlFileName;
            return "javascript: var xhr = new XMLHttpRequest();" +
                    "            console.log('11111');" +
                    "xhr.open('GET', '" + blobUrl + "', true);" +
                    "xhr.setRequestHeader('Content-type','" + fileMimeType + ";charset=UTF-8');" +
                    "xhr.responseType = 'blob';" +
                    "xhr.onload = function(e) {" +
                    "    if (this.status == 200) {" +
                    "        var blobFile = this.response;" +
                    "        var reader = new FileReader();" +
                    "        reader.readAsDataURL(blobFile);" +
                    "        reader.onloadend = function() {" +
                    "            base64data = reader.result;" +
                    "            console.log('AAAAA');" +
                    "            Android.getBase64FromBlobData(base64data);" +
                    "        }" +
                    "    }" +
                    "    else {console.log('BBBB');}" +
                    "};" +
                    "xhr.send();";
        }
        // For other URLs the script only logs, and the recorded type and name stay as they were.
        return "javascript: console.log('It is not a Blob URL');";
    }

    private void writeBase64ToFile(String base64DataArg, File file) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Listener calls come from the pool thread, not the main thread.
                if (listener != null) {
                    listener.onDownloadStart();
                }
                try (FileOutputStream fos = new FileOutputStream(file, false)) {
                    // The leading "data:<type>;base64," prefix is removed, whatever its type.
                    String base64Data = base64DataArg.replaceFirst("^data:[^,]*;base64,", "");
                    // E.g. 2,500,000 characters give 3 chunks with progress 0, 33 and 66; 100 is
                    // never sent, onDownloadFinished marks the end. Empty data gives 0 chunks and
                    // an empty file.
                    int totalChunks = (int) Math.ceil(base64Data.length() / (double) CHUNK_SIZE);
                    for (int i = 0; i < totalChunks; i++) {
                        if (listener != null) {
                            listener.onDownloadProgress(((i * 100) / totalChunks));
                        }
                        int startIndex = i * CHUNK_SIZE;
                        int endIndex = Math.min(startIndex + CHUNK_SIZE, base64Data.length());
                        byte[] chunk = Base64.decode(base64Data.substring(startIndex, endIndex), Base64.DEFAULT);
                        fos.write(chunk);
                    }
                    fos.flush();
                    if (listener != null) {
                        listener.onDownloadFinished(file.getAbsolutePath());
                    }
                } catch (IOException e) {
                    // On an open or write failure the trace is printed and onDownloadFinished is
                    // not called.
                    e.printStackTrace();
                }
            }
        });
    }

    static String getMimeType() {
        return mimeType;
    }

    /**
     * Called by the page script; WebView runs such methods on a background thread, not the UI
     * thread.
     */
    @JavascriptInterface
    public void getBase64FromBlobData(String base64DataArg) {
        LogUtils.d("getBase64FromBlobData");
        saveBase64Data(base64DataArg);
    }

    private void saveBase64Data(String base64DataArg) {
        // Only the last path part of the recorded name is used.
        String saveName = new File(fileName).getName();
        // getWorksPath is joined directly to the name, so it must end with a separator.
        File saveFile = new File(CommonConfig.getWorksPath() + saveName);
        // If that name is taken, the current time in milliseconds is put before it so the old file
        // is not overwritten.
        if (saveFile.exists()) {
            saveFile = new File(CommonConfig.getWorksPath() + System.currentTimeMillis() + saveName);
        }
        LogUtils.d("路径：" + saveFile.getPath().toString());
        writeBase64ToFile(base64DataArg, saveFile);
    }

    public interface DownloadListener {
        default void onDownloadStart() {
        }

        ;

        default void onDownloadProgress(int progress) {
        }

        ;

        void onDownloadFinished(String filePath);
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }
}
