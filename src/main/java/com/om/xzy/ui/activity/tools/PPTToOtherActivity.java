/*
 * Lets the user pick a PowerPoint file and sends it to a remote service for conversion to PDF or
 * JPG. The file comes either from local storage through the system picker or from a WeChat mini
 * program upload, which arrives back as a StringPair on the RxBus "refresh" tag. Both paths fill
 * selectedFile and set sourceType. A later button press runs the session, membership and visitor
 * checks, then either uploads the local file first to get a URL or uses the returned URL directly.
 * The EventSource returned by each request is kept so the loading dialog or onDestroy can cancel
 * it, and conversionCallback turns the reply into a result screen, a top-up dialog or a message.
 */
package com.om.xzy.ui.activity.tools;

import okhttp3.sse.EventSource;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.om.xzy.utils.LogUtils;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.binding.PptToOtherBinding;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.StringPair;
import com.om.xzy.event.WorkDraft;
import com.app.manager.AigcToolsManager;
import com.app.manager.BaseDownloader;
import com.app.manager.DataCacheManager;
import com.app.manager.AiRequestManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.requests.bean.ConversionResultBean;
import com.om.xzy.requests.bean.Mp3Info;
import com.om.xzy.requests.interfaces.OnToolsListener;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PPTToOtherActivity extends BaseVBActivity<PptToOtherBinding> {

    /**
     * These values serve both as the launch intent's "key" extra and as the format passed by the
     * two buttons.
     */
    public static final int FORMAT_PDF = 0;// pdf格式
    public static final int FORMAT_JPG = 1;// jpg格式
    /**
     * SOURCE_FILE means selectedFile holds a local path that must be uploaded first; SOURCE_URL
     * means it already holds a remote URL.
     */
    private static final int SOURCE_FILE = 0;
    private static final int SOURCE_URL = 1;
    /**
     * Read from the intent extra "key", defaulting to 0 (FORMAT_PDF), and only used to derive
     * formatName.
     */
    private int formatType;
    private ActivityResultLauncher<Intent> filePickerLauncher;
    // 根据需要使用的request，对应调用
    private EventSource conversionCall;
    /**
     * Set to "PDF" or "JPG" from formatType, and left null for any other extra value; it selects
     * the request in submitConversion and is passed to the result screen as "key2".
     */
    private String formatName;
    /**
     * Holds the chosen file's URL or path, display name and formatted size; each new pick replaces
     * it.
     */
    private Mp3Info selectedFile;
    /**
     * Set just before a request so the callback knows which button started it.
     */
    private int pendingFormat = FORMAT_PDF; // 记录当前待转换的格式
    /**
     * Set when the user cancels the dialog or the activity is destroyed, so onFailed stays quiet;
     * reset after each success or failure.
     */
    private boolean cancelled = false;
    private IWXAPI wxApi;

    /**
     * Written under "CALLER_TYPE" before launching the mini program and compared with the reply's
     * second value, so only replies meant for this screen are handled.
     */
    private String callerType = "PPTToOther"; // 标记来源
    /**
     * Stays -1 until a file is accepted, and startConversion refuses to run while it is -1.
     */
    private int sourceType = -1; // 当前选择的文件来源类型

    @Override
    protected void initPage() {
        setupImmersionBar(getBinding().titleBar.titleBar, true, true);

        setMarqueeTitle("PPT工具");

        // Must run before the click listeners are bound, because openFilePicker uses
        // filePickerLauncher; AndroidX also requires registerForActivityResult before the activity
        // is started.
        initWeChatAndPicker();

        bindClickListeners();
    }

    private void initWeChatAndPicker() {
        Intent intent = getIntent();
        if (intent != null) {
            formatType = intent.getIntExtra("key", 0);
        }
        // Any extra other than 0 or 1 leaves formatName null.
        switch (formatType) {
            case FORMAT_PDF:
                formatName = "PDF";
                break;
            case FORMAT_JPG:
                formatName = "JPG";
                break;
        }

        // The API handle is registered here so launchUploadMiniProgram can use it later.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK is handled, so backing out of the picker changes nothing.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            Uri uri = data.getData();
                            handlePickedFile(uri);
                        }
                    }
                }
        );
    }

    private void bindClickListeners() {
        getBinding().addFileLayout.setOnClickListener(v -> onSelectFileClick(v));
        // submitText always converts with FORMAT_PDF and advancedSubmitText with FORMAT_JPG,
        // whatever the launch extra was.
        getBinding().submitText.setOnClickListener(v -> onPdfClick(v));
        getBinding().advancedSubmitText.setOnClickListener(v -> onJpgClick(v));
    }

    private void onSelectFileClick(View v) {
        openFilePicker();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void openFilePicker() {
        // Without the permission, an explanation is shown through Utils.goPermission and the
        // picker is not opened, so the user has to tap again after granting.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> txtList = new ArrayList<>();
            txtList.add("存储权限用于获取SD卡中需要上传的文件");
            ArrayList<String> resList = new ArrayList<>();
            resList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, txtList, resList);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 设置需要选择的文件类型
        String docType = "application/vnd.ms-powerpoint|application/vnd.openxmlformats-officedocument.presentationml.presentation";
        String[] filter = docType.split("\\|");
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, filter);
        // CATEGORY_OPENABLE asks for URIs that can be opened as streams.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        filePickerLauncher.launch(intent);
    }

    private void handlePickedFile(Uri uri) {
        String filePath = FileUtil.getPathFromUriOnKitKat(this, uri);
        // A URI that can't be resolved to a path is dropped without a message.
        if(filePath == null) return;
        // The check is case-sensitive, so "deck.PPTX" is rejected.
        if (!filePath.endsWith(".ppt") && !filePath.endsWith(".pptx")) {
            showMessage("请上传.ppt或.pptx后缀文件！");
            return;
        }
        long size = FileUtil.getFileSize(this, filePath);
        // The limit is 20 × 1024 × 1024 = 20971520 bytes, so a 21000000-byte file is refused.
        if (size > 20 * 1024 * 1024) {
            showMessage("文件大小不能超过20MB");
            return;
        }
        selectedFile = new Mp3Info();
        selectedFile.setUrl(filePath);
        selectedFile.setFileName(FileUtil.getFileName(filePath));
        selectedFile.setFileSize(com.dmcbig.mediapicker.utils.FileUtils.fileSize(size));
        // Marks the local source so startConversion uploads the file before converting it.
        sourceType = SOURCE_FILE;
        showSelectedFile();
    }

    private void showSelectedFile() {
        getBinding().tipText.setVisibility(View.GONE);
        getBinding().nameText.setText(selectedFile.getFileName());
        getBinding().fileIcon.setImageResource(R.mipmap.ic_upload_ppt);
    }

    private void onPdfClick(View v) {
        startConversion(FORMAT_PDF);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onJpgClick(View v) {
        startConversion(FORMAT_JPG);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void startConversion(int format) {
        // The checks run in order: a file is chosen, the session is valid, the user is a member,
        // then visitor login. Each failure returns before pendingFormat is touched.
        if (sourceType == -1) {
            showMessage("请选择文件");
            return;
        }
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(this);
            return;
        }
        if (!VipManager.getInstance(this).isVip()) {
            ConfirmDialog2.createMessageDialog(this, "提示", "会员功能，请开通会员再使用",
                    "取消", "开通会员", new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            // Position 1 is the "开通会员" button, which opens the VIP centre with 0
                            // and closes this screen; other positions do nothing here.
                            switch (position) {
                                case 1:
                                    Utils.goVipCenter(PPTToOtherActivity.this, 0);
                                    finish();
                                    break;
                            }
                        }
                    });
            return;
        }
        // A true result means visitor login has taken over the flow, so conversion stops.
        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
            return;
        }
        pendingFormat = format;
        if (sourceType == SOURCE_FILE) {
            uploadAndConvert(format);
        } else if (sourceType == SOURCE_URL) {
            submitConversion(selectedFile.getUrl(), format);
        }
    }

    private void uploadAndConvert(final int format) {
        // Uploads the local file along with its extension. On success, the returned URL is
        // converted with the same format, and on failure any loading dialog is closed.
        AiRequestManager.getInstance(PPTToOtherActivity.this).requestPptAsync("PPTToOther", this, selectedFile.getUrl(),
                FileUtil.getExtensionName(selectedFile.getUrl()),
                new BaseDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess(String url) {
                        LogUtils.d(url);
                        submitConversion(url, format);
                    }

                    @Override
                    public void onFailed(String value) {
                        LogUtils.d(value);
                        showMessage(value);
                        dismissLoading();
                    }
                });
    }

    private void submitConversion(String fileUrl, int format) {
        // The dialog is shown before the request so its cancel hook can reach conversionCall once
        // it is assigned.
        showLoading("转换中...");
        HashMap<String, Object> params = new HashMap<>();
        // Four requests are chosen from the pressed format and formatName: PDF with JPG gives
        // requestWordToImg, PDF with PDF gives requestWordConvert, JPG with JPG gives
        // requestWpsToJpg, and JPG with PDF gives requestWpsToPdf.
        if (format == FORMAT_PDF) {
            params.put("url", fileUrl);
            // fileType is sent as "pptx" even when the picked file is a .ppt.
            params.put("fileType", "pptx");
            if (formatName.equals("JPG")) {
                conversionCall = AigcToolsManager.getInstance().requestWordToImg(params, conversionCallback);
            } else {
                conversionCall = AigcToolsManager.getInstance().requestWordConvert(params, conversionCallback);
            }
        } else if (format == FORMAT_JPG) {
            params.put("url", fileUrl);
            // This branch also sends the file name with its extension, taken from the URL.
            params.put("filename", FileUtil.getFileNameAndEx(fileUrl));
            if (formatName.equals("JPG")) {
                conversionCall = AigcToolsManager.getInstance().requestWpsToJpg(params, conversionCallback);
            } else {
                conversionCall = AigcToolsManager.getInstance().requestWpsToPdf(params, conversionCallback);
            }
        }
    }

    private OnToolsListener conversionCallback = new OnToolsListener() {

        @Override
        public void onSuccess(String value) {
            ConversionResultBean bean = GsonUtils.jsonToBean(value, ConversionResultBean.class);
            // Code "0" is success. The URL is the first non-null of pdfurl, the first imageurls
            // entry, downloadurl and the first downloadurls entry, or "" if none is set; for
            // example, a null pdfurl and imageurls ["a","b"] give "a".
            if (bean.getCode().equals("0")) {
                String url = "";
                if (bean.getData().getPdfurl() != null) {
                    url = bean.getData().getPdfurl();
                } else if (bean.getData().getImageurls() != null) {
                    url = bean.getData().getImageurls().get(0);
                } else if (bean.getData().getDownloadurl() != null) {
                    url = bean.getData().getDownloadurl();
                } else if (bean.getData().getDownloadurls() != null) {
                    url = bean.getData().getDownloadurls().get(0);
                }
                Intent intent = new Intent(PPTToOtherActivity.this, FormatConversionResultActivity.class);
                intent.putExtra("key", url);
                intent.putExtra("key2", formatName);
                // "key3" is the base name, without extension, of the selected file's URL or path.
                intent.putExtra("key3", FileUtil.getFileNameNoEx(selectedFile.getUrl()));
                startActivity(intent);
            } else if (bean.getCode().equals("200302")) {
                ConfirmDialog2.createMessageDialog(PPTToOtherActivity.this, "提示", "剩余积分不足，可选择购买加油包生成完整作品",
                        "取消", "购买加油包", new OnItemsClickListener() {
                            @Override
                            public void onItemsClick(int position) {
                                switch (position) {
                                    case 1:
                                        Utils.goVipCenter(PPTToOtherActivity.this, 1);
                                        break;
                                }
                            }
                        });
            } else {
                showMessage(bean.getMsg());
            }
            // Runs for every parsed reply, so the flag and the dialog are reset whatever the code
            // was.
            cancelled = false;
            dismissLoading();
            // A JPG button request posts a points refresh after any parsed reply, not only after a
            // success.
            if (pendingFormat == FORMAT_JPG) {
                RxBus.get().post("refresh",
                        new WorkDraft("UPDATE_POINTS"));
            }
        }

        @Override
        public void onFailed() {
            // A failure caused by the user's own cancel, or by onDestroy, shows no error message.
            if (!cancelled) {
                showMessage("请求失败，请稍后重试");
            }
            cancelled = false;
            dismissLoading();
        }

        @Override
        public void onClose() {
            // Only closes the dialog and leaves cancelled as it is.
            dismissLoading();
        }
    };

    public void launchUploadMiniProgram() {
        // Returns with a toast when WeChat is not installed, so nothing is stored in SPUtils.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始ID
        // 打开小程序上传页面
        req.path = "pages_my/appUpload/appUploadtwo";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 正式版

        // 保存回调类型
        SPUtils.put("CALLER_TYPE", callerType);
        wxApi.sendReq(req);
    }

    @Override
    public void showLoading(String message) {
        // Posted to the UI thread because the request callbacks may arrive on other threads. A
        // single dialog is reused, and later calls only change its message.
        runOnUiThread(new Runnable() {
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(PPTToOtherActivity.this, message,
                            new LoadingDialog.LoadingDialogListener() {
                                @Override
                                public void onDismiss() {

                                }

                                @Override
                                public void onCancel() {
                                    // The flag is set before cancelling so the failure that
                                    // follows a cancel is not shown as an error, and the call is
                                    // nulled so it is not cancelled again.
                                    cancelled = true;
                                    if (conversionCall != null) {
                                        conversionCall.cancel();
                                        conversionCall = null;
                                    }
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    dismissLoading();
                                }
                            });
                } else {
                    loadingDialog.setMessage(message);
                }
                loadingDialog.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (conversionCall != null) {
            // Cancelling an in-flight request here also marks it cancelled, so its failure shows
            // no message.
            cancelled = true;
            conversionCall.cancel();
            conversionCall = null;
        }
    }

    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(StringPair dicts) {
        String value = dicts.getFirst();
        // The reply is handled only when its payload is non-empty and its second value equals
        // callerType; DataCacheManager is cleared first.
        if (value != null && !value.isEmpty() && callerType.equals(dicts.getSecond())) {
            DataCacheManager.clear();
            handleMiniProgramResult(value);
        }
    }

    private void handleMiniProgramResult(String result) {
        try {
            // The reply JSON needs "upUrl", "name" and "size". A missing key throws JSONException,
            // which is reported as a parse failure.
            JSONObject json = new JSONObject(result);
            String fileUrl = json.getString("upUrl");
            String fileName = json.getString("name");
            if (!fileUrl.endsWith(".ppt") && !fileUrl.endsWith(".pptx")) {
                showMessage("请上传.ppt或.pptx后缀文件！");
                return;
            }
            long size = json.getLong("size");
            // Mini program uploads get a tighter limit of 10 × 1024 × 1024 = 10485760 bytes, half
            // of the local limit.
            if (size > 10 * 1024 * 1024) {
                showMessage("文件大小不能超过10MB");
                return;
            }
            selectedFile = new Mp3Info();
            selectedFile.setUrl(fileUrl);
            selectedFile.setFileName(fileName);
            selectedFile.setFileSize(com.dmcbig.mediapicker.utils.FileUtils.fileSize(size));
            // 设置来源标记
            sourceType = SOURCE_URL;

            // The view update is posted to the UI thread.
            runOnUiThread(() -> {
                showSelectedFile();
            });
            // The key is removed only after a file is accepted; a rejected or unparsable reply
            // leaves it in place.
            SPUtils.remove("CALLER_TYPE");
        } catch (JSONException e) {
            e.printStackTrace();
            showMessage("解析小程序返回数据失败");
        }
    }
}
