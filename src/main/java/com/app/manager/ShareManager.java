/*
 * Exports a record's document file to other apps. exportRecord first writes the record's text to a
 * .docx file in the works folder when no existing file is named, then routes by target to the
 * WeChat path or a generic share chooser; the other targets export nothing. The share paths build
 * content URIs through FileProvider with the authority package name plus ".fileprovider", which
 * needs a provider declared with that authority. getInstance keeps one shared object but swaps in
 * the caller's context on every call, and that context is used to start activities.
 */
package com.app.manager;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.om.xzy.requests.bean.RecordData;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.StringUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.om.xzy.utils.LogUtils;

import java.io.File;

/**
 * 分享管理类，用于处理记录文件的导出和分享
 */
public class ShareManager {

    /** 日志标签 */
    private static final String TAG = "ShareManager";

    /** 导出到微信的标识 */
    public static final String EXPORT_WX_KEY = "export_wx_ppt";

    /** 导出到外部存储的标识 */
    public static final String EXPORT_SD_KEY = "export_sd_ppt";

    /** 导出目标 */
    private ExportTarget exportTarget;

    /** 当前的应用上下文 */
    private Context context;

    /** 单例实例 */
    private static ShareManager instance;

    public ShareManager(Context context) {
        this.context = context;
    }

    /**
     * 分享文件到其他应用
     * @param path 文件路径
     */
    private void shareToOther(String path) {
        File file = new File(path);
        // 获取文件URI，Android 7.0及以上使用FileProvider
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file) :
                Uri.fromFile(file);

        // 构建分享意图
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType(FileUtil.getReturnsTheTypeBasedOnTheSuffixName(file.getName()));
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the chosen app open the content URI, which it could not otherwise
        // read.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // 创建选择器
        Intent shareIntent = Intent.createChooser(sendIntent, "分享到:");
        context.startActivity(shareIntent);
    }

    /**
     * 分享到微信
     *
     * @param path 文件路径
     * @param name 文件名
     */
    private void shareToWeChat(String path, String name) {
        // From Android 7.0 the file goes by an explicit intent straight to WeChat's share screen.
        // Older versions use the WeChat Open SDK with a plain file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(path);
            String type = FileUtil.getReturnsTheTypeBasedOnTheSuffixName(name);
            Intent chooseFileIntent = new Intent(Intent.ACTION_SEND);
            chooseFileIntent.setType(type);
            Uri uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider", file);
            chooseFileIntent.putExtra(Intent.EXTRA_STREAM, uri);
            chooseFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooseFileIntent.setComponent(new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI"));
            context.startActivity(chooseFileIntent);
        } else {
            String wxAppKey = "YOUR_WECHAT_APP_ID";
            IWXAPI wxApi = WXAPIFactory.createWXAPI(context, wxAppKey, true);
            wxApi.registerApp(wxAppKey);

            // 创建文件对象
            WXFileObject fileObject = new WXFileObject();
            fileObject.setFilePath(path);

            // 创建消息对象
            WXMediaMessage message = new WXMediaMessage();
            message.description = name;
            message.mediaObject = fileObject;
            message.mediaTagName = name;
            message.title = name;

            // Because title equals name here, this only fires for a name ending in "pptx" without
            // the dot: "reportpptx" loses its last four characters and becomes "report.pptx".
            if (!name.endsWith(".pptx") && message.title.endsWith("pptx")) {
                message.title = name.substring(0, name.length() - 4) + ".pptx";
            }

            // 创建请求
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timestamp keeps the transaction id distinct for each request.
            req.transaction = "file" + System.currentTimeMillis();
            // The session scene sends the file into a chat.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            req.message = message;

            boolean success = wxApi.sendReq(req);

            // When sendReq returns false, a dialog is shown whose confirm button opens the export
            // help page. Both buttons report the click to the tracking helper.
            if (!success) {
                AlertDialog.Builder iosDialogBuilder = new AlertDialog.Builder(context);
                iosDialogBuilder.setTitle("微信导出失败");
                iosDialogBuilder.setMessage("导出文件大于过大，需要直接从微信应用里面导出，是否查看导出教程?");
                iosDialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri contentUrl = Uri.parse("http://www.help.example/app/android/help/zh_hans/export_help.html?app=sample");
                        intent.setData(contentUrl);
                        context.startActivity(intent);
                        GravityEngineAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                iosDialogBuilder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GravityEngineAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                iosDialogBuilder.show();
            }
        }
    }

    /**
     * 获取ShareManager的单例实例
     * @param context 应用上下文
     * @return ShareManager的单例实例
     */
    public synchronized static ShareManager getInstance(Context context) {
        // Creates the object once; later calls replace its context, so the most recent caller's
        // context is the one used for FileProvider lookups and startActivity.
        if (instance == null) {
            instance = new ShareManager(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    /**
     * 导出的目标位置
     */
    public enum ExportTarget {
        ExportToSD,
        ExportToQQ,
        ExportToWX,
        ExportToUStorage,
        ExportToOther
    }

    /**
     * 导出记录
     *
     * @param target 导出目标
     * @param data 记录数据
     */
    public void exportRecord(ExportTarget target, RecordData data) {
        LogUtils.d(new Gson().toJson(data));
        // Writes a document only when there is text and either no file name or no file with that
        // name in the works folder. The new name is getFileNameNoEx of the old name plus ".docx",
        // and the text length is stored, e.g. 3 for "abc". data must be non-null.
        if ((StringUtil.isEmpty(data.getTxtFileName()) || !FileUtil.isExist(CommonConfig.getWorksPath() + data.getTxtFileName())) && !StringUtil.isEmpty(data.getText())) {
            data.setTxtFileName(FileUtil.getFileNameNoEx(data.getTxtFileName()) + ".docx");
            FileUtil.saveDocxWithMetadata(CommonConfig.getWorksPath() + data.getTxtFileName(), data.getText());
            data.setTextLength(data.getText().length());
        }
        LogUtils.d(CommonConfig.getWorksPath() + data.getTxtFileName());
        // Both cases pass the full works-folder path. The WeChat case also passes the bare file
        // name, which sets the MIME type and the message text.
        switch (target) {
            case ExportToWX:
                // 分享到微信
                shareToWeChat(CommonConfig.getWorksPath() + data.getTxtFileName(), data.getTxtFileName());
                break;
            case ExportToOther:
                shareToOther(CommonConfig.getWorksPath() + data.getTxtFileName());
            default:
                break;
        }
    }

}
