/*
 * Lets the user pick a Word document, either a local .doc/.docx file or one uploaded through a
 * WeChat mini program, and sends it to a remote conversion service. Button clicks go through
 * startConversion, which checks login, VIP status and visitor login before sending the file. Local
 * files are uploaded first and then submitted by their returned address, while mini-program files
 * are submitted by URL directly. Results come back to toolsListener, which opens the result screen
 * or reports errors. The fields selectedFile, fileSource, conversionMode, requestCall and
 * cancelled are shared by the picking, submitting, cancelling and callback steps.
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

import com.app.manager.AigcToolsManager;
import com.om.xzy.db.UserInfo;
import com.app.manager.AiRequestManager;
import com.app.manager.BaseDownloader;
import com.app.manager.DataCacheManager;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.app.R;
import com.om.xzy.binding.ActivityWordToOtherBinding;
import com.om.xzy.callback.OnItemClickListener;
import com.om.xzy.event.StringPair;
import com.om.xzy.event.WorkDraft;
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
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WordToOtherActivity extends BaseVBActivity<ActivityWordToOtherBinding> {
    private static final int SOURCE_URL = 1;   // Submit via URL link
    private static final int SOURCE_LOCAL = 0;  // Upload local file and submit
    public static final int DEFAULT_MODE = 0;
    

    
    private EventSource requestCall;
    private String outputFormat;
    private int conversionMode = DEFAULT_MODE;
    private Mp3Info selectedFile;
    private boolean cancelled = false;
    /**
     * Stays -1 until a file is accepted, and startConversion refuses to run while it is -1.
     */
    private int fileSource = -1;
    /**
     * Read from the "key" intent extra; only the value 0 sets outputFormat, so for other values
     * outputFormat stays null when it is passed on as "key2".
     */
    private int sourceType;
    /**
     * Stored under CALLER_TYPE before the mini program opens and compared in onRefresh, so that
     * only uploads started from this screen are accepted.
     */
    private String callerType="WordToOther";

    private ActivityResultLauncher<Intent> filePickerLauncher;
    private IWXAPI wxApi;

    private OnToolsListener toolsListener = new OnToolsListener() {
        @Override
        public void onClose() {
            dismissLoading();
        }

        @Override
        public void onFailed() {
            // When the user cancelled the dialog or the activity was destroyed, the failure is
            // expected, so no error toast is shown; the flag is then reset for the next request.
            if(!cancelled){
                showMessage("请求失败，请稍后重试");
            }
            cancelled=false;
            dismissLoading();
        }

        @Override
        public void onSuccess(String result) {
            ConversionResultBean conversionResult = GsonUtils.jsonToBean(result, ConversionResultBean.class);

            // Code "0" means success, and "200302" means there are not enough points.
            if (conversionResult.getCode().equals("0")) {
                String resultUrl = "";
                // The first non-null link wins, checked in this order: pdfurl, the first imageurls
                // entry, downloadurl, then the first downloadurls entry; if all are null an empty
                // string is passed on.
                if (conversionResult.getData().getPdfurl() != null) {
                    resultUrl = conversionResult.getData().getPdfurl();
                } else if (conversionResult.getData().getImageurls() != null) {
                    resultUrl = conversionResult.getData().getImageurls().get(0);
                } else if (conversionResult.getData().getDownloadurl() != null) {
                    resultUrl = conversionResult.getData().getDownloadurl();
                } else if (conversionResult.getData().getDownloadurls() != null) {
                    resultUrl = conversionResult.getData().getDownloadurls().get(0);
                }

                Intent resultIntent = new Intent(WordToOtherActivity.this, FormatConversionResultActivity.class);
                resultIntent.putExtra("key", resultUrl);
                resultIntent.putExtra("key2", outputFormat);
                // selectedFile is set before any request can start, so it holds the file that was
                // just converted.
                resultIntent.putExtra("key3", FileUtil.getFileNameNoEx(selectedFile.getUrl()));
                startActivity(resultIntent);
            } else if (conversionResult.getCode().equals("200302")) {
                ConfirmDialog2.createMessageDialog(WordToOtherActivity.this,
                        "提示",
                        "剩余积分不足，可选择购买加油包生成完整作品",
                        "取消",
                        "购买加油包",
                        new OnItemClickListener() {
                            @Override
                            public void onItemsClick(int tag) {
                                // Tag 1 is the confirm button; the cancel button only closes the
                                // dialog.
                                if (tag == 1) {
                                    Utils.goVipCenter(WordToOtherActivity.this, 1);
                                }
                            }
                        });
            } else {
                showMessage(conversionResult.getMsg());
            }
            cancelled=false;
            dismissLoading();

            // Notify the point balance to refresh
            if (conversionMode == 1) {
                RxBus.get().post("refresh", new WorkDraft("UPDATE_POINTS"));
            }
        }
    };

    @Override
    protected void initPage() {
        // Initialize with title bar
        setupImmersionBar(getBinding().titleInclude.titleBar,true,true);
        setMarqueeTitle("Word工具");
        
        // Initialize WeChat API and file picker
        initWeChatAndPicker();

        
        // Setup button listeners
        bindClickListeners();
    }

    /**
     * Initialize WeChat API and file picker
     */
    private void initWeChatAndPicker() {
        // Get module type from intent
        Intent intent = getIntent();
        if (intent != null) {
            sourceType = intent.getIntExtra("key", 0);
        }

        // sourceType defaults to 0 when the extra is missing or the intent is null, so PDF is the
        // default output.
        if (sourceType==0){
            outputFormat="PDF";
        }
        
        // Initialize WeChat API
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        
        // Register file picker for Word documents
        filePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Uri uri = result.getData().getData();
                        setPickedDocument(uri);
                    }
                }
            });
    }
    
    private void bindClickListeners() {
        getBinding().pickFileButton.setOnClickListener(this::onPickFileClick);
        getBinding().pdfButton.setOnClickListener(this::onPdfButtonClick);
        getBinding().urlButton.setOnClickListener(this::onUrlButtonClick);
    }

    private void onPickFileClick(View view) {
        pickDocument();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPdfButtonClick(View view) {
        // Mode 0 selects the Word convert request in submitConversion, and mode 1 selects the
        // WPS-to-PDF request.
        startConversion(0);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    

    
    private void onUrlButtonClick(View view) {
        startConversion(1);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void pickDocument() {

        // Without the permission, the user is sent to the permission screen with a one-line reason
        // and the picker is not opened, so they must tap again after granting it.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add("存储权限用于获取SD卡中需要上传的文件");
            ArrayList<String> permissionArray = new ArrayList<>();
            permissionArray.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissionList, permissionArray);
            return;
        }
        
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The "|" is escaped in the split because split takes a regex; the two entries are the
        // MIME types for .doc and .docx.
        String mimeTypesStr = "application/msword|application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        String[] mimeTypes = mimeTypesStr.split("\\|");
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        filePickerLauncher.launch(intent);
    }

    private void setPickedDocument(Uri uri) {
        String localPath = FileUtil.getPathFromUriOnKitKat(this, uri);

        // A URI that cannot be resolved to a file path is ignored without any message.
        if (localPath==null){
            return;
        }
        
        if (!localPath.endsWith(".doc") && !localPath.endsWith(".docx")) {
            showMessage("请上传.doc或.docx后缀文件！");
            return;
        }
        
        long fileSize = FileUtil.getFileSize(this, localPath);

        // 20971520 bytes is 20 × 1024 × 1024, the 20 MB limit in the message; for example, a
        // 21,000,000-byte file is rejected.
        if (fileSize> 20971520L){
            showMessage("文件大小不能超过20MB");
            return;
        }
        
        selectedFile = new Mp3Info();
        selectedFile.setUrl(localPath);
        selectedFile.setFileName(FileUtil.getFileName(localPath));
        selectedFile.setFileSize(com.dmcbig.mediapicker.utils.FileUtils.fileSize(fileSize));
        // Marking the file as local makes startConversion upload it before submitting.
        fileSource = SOURCE_LOCAL;
        
        showSelectedFile();
    }

    private void startConversion(int mode) {
        if (fileSource == -1) {
            showMessage("请选择文件");
            return;
        }
        
        // The checks run in order: a file is chosen, the session is valid, the user is VIP, then
        // visitor login; the first one that fails stops the conversion.
        if (!com.om.xzy.db.UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(this);
            return;
        }
        
        if (!VipManager.getInstance(this).isVip()) {
            ConfirmDialog2.createMessageDialog(this,
                "提示",
                "会员功能，请开通会员再使用",
                "取消",
                "开通会员",
                new OnItemClickListener() {
                    @Override
                    public void onItemsClick(int tag) {
                        if (tag == 1) {
                            Utils.goVipCenter(WordToOtherActivity.this, 0);
                            // The activity closes after sending the user to the VIP center, so
                            // they return to the previous screen rather than this one.
                            finish();
                        }
                    }
                });
            return;
        }
        
        // Try visitor login
        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
            return;
        }
        
        // Saved before the asynchronous request so that onSuccess can tell which mode finished.
        conversionMode = mode;

        if (fileSource == SOURCE_LOCAL) {
            uploadAndConvert(mode);

        } else if (fileSource == SOURCE_URL) {
            submitConversion(selectedFile.getUrl(), mode);
        }
    }
    
    /**
     * Upload file and convert
     */
    private void uploadAndConvert(final int mode) {
        // The upload callback's filePath is the uploaded file's address, and that address becomes
        // the url parameter of the conversion request; an upload failure shows the error and ends
        // here.
        AiRequestManager.getInstance(this).requestPptAsync("PPTToOther",this, selectedFile.getUrl(), FileUtil.getExtensionName(selectedFile.getUrl()),new BaseDownloader.DownloadCallback() {
            @Override
            public void onSuccess(String filePath) {
                LogUtils.d(filePath);
                submitConversion(filePath, mode);
            }

            @Override
            public void onFailed(String error) {
                LogUtils.d(error);
                showMessage(error);
                dismissLoading();
            }
        });

    }
    
    private void submitConversion(String fileUrl, int mode) {
        // The loading dialog is shown only now, so it covers the conversion request but not the
        // upload before it.
        showLoading("转换中...");
        
        HashMap<String, Object> params = new HashMap<>();
        if (mode == 0) {
            params.put("url", fileUrl);
            params.put("fileType", "docx");
            // The returned EventSource is kept so the dialog's cancel and onDestroy can stop the
            // request.
            requestCall = AigcToolsManager.getInstance().requestWordConvert(params, toolsListener);
        } else if (mode == 1) {
            params.put("url", fileUrl);
            params.put("filename", FileUtil.getFileNameAndEx(fileUrl));
            requestCall = AigcToolsManager.getInstance().requestWpsToPdf(params, toolsListener);
        }
    }
    
    private void showSelectedFile() {
        getBinding().uploadHint.setVisibility(View.GONE);
        getBinding().fileNameText.setText(selectedFile.getFileName());
        getBinding().uploadIcon.setImageResource(R.mipmap.ic_upload_word);
    }
    
    public void openMiniProgram() {
        // Without WeChat installed there is no way to reach the mini program, so only a toast is
        // shown.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "pages_my/appUpload/appUploadtwo";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        
        // Saving the caller type before sending lets the upload result later be matched back to
        // this screen in onRefresh.
        SPUtils.put("CALLER_TYPE", callerType);
        
        wxApi.sendReq(req);
    }
    
    private void handleMiniProgramUpload(String productionUrl) {
        // The payload must be JSON with "upUrl", "name" and "size"; a missing key makes getString
        // or getLong throw JSONException, which shows a parse-error message.
        try {
            JSONObject json = new JSONObject(productionUrl);
            String pdfUrl = json.getString("upUrl");
            String fileName = json.getString("name");

            if (!pdfUrl.endsWith(".doc") && !pdfUrl.endsWith(".docx")) {
                showMessage("请上传.doc或.docx后缀文件！");
                return;
            }

            long fileSize = json.getLong("size");

            // 10485760 bytes is 10 × 1024 × 1024, so mini-program uploads have a 10 MB limit, half
            // the 20 MB allowed for local files.
            if (fileSize>10485760L){
                showMessage("文件大小不能超过10MB");
                return;
            }
            
            selectedFile = new Mp3Info();
            selectedFile.setUrl(pdfUrl);
            selectedFile.setFileName(fileName);
            selectedFile.setFileSize(com.dmcbig.mediapicker.utils.FileUtils.fileSize(fileSize));
            
            fileSource = SOURCE_URL;
            // The view update is posted to the UI thread because showSelectedFile touches views.
            runOnUiThread(() -> showSelectedFile());
            // CALLER_TYPE is cleared only after a file is accepted; on rejection or a parse error
            // it stays stored.
            SPUtils.remove("CALLER_TYPE");
            
        } catch (JSONException e) {
            e.printStackTrace();
            showMessage("解析小程序返回数据失败");
        }
    }
    
    @Override
    public void showLoading(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog and its cancel listener are created once and then reused, and later
                // calls only change the message text.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(WordToOtherActivity.this, message, new LoadingDialog.LoadingDialogListener() {
                        @Override
                        public void onCancel() {
                            // Setting cancelled before cancelling the request makes the onFailed
                            // that follows skip its error toast.
                            cancelled=true;
                            if (requestCall != null) {
                                requestCall.cancel();
                                requestCall = null;
                            }
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            dismissLoading();
                        }
                        
                        @Override
                        public void onDismiss() {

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
        
        if (requestCall != null) {
            // The flag is set first so that a failure callback caused by this cancel stays silent.
            cancelled=true;
            requestCall.cancel();
            requestCall = null;
        }
    }
    @Subscribe(thread = EventThread.MAIN_THREAD,tags ={ @Tag("refresh")} )
    public void onRefresh(StringPair pair) {
        String productionUrl = pair.getFirst();
        // pair's first value is the mini-program JSON payload and its second value is the caller
        // type; empty payloads and other callers are ignored.
        if (productionUrl != null && !productionUrl.isEmpty()) {
            // Check if the caller type matches
            if (callerType.equals(pair.getSecond())) {
                DataCacheManager.clear();
                handleMiniProgramUpload(productionUrl);
            }
        }
    }
}
