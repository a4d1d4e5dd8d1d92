/*
 * Lets the user choose a PDF, send it to a remote conversion service, and open
 * FormatConversionResultActivity with the returned download URL. A file comes either from the
 * system picker through handlePickedUri, which marks it as local, or from a WeChat mini program
 * through the RxBus "refresh" tag and handleMiniProgramResult, which marks it as already remote.
 * startConversion checks that a file is chosen, the session, VIP status and visitor login, then
 * either uploads the local file first or passes the remote URL straight to submitConversion. The
 * "key" extra fixes formatLabel and targetExtension, which pick the endpoint and its parameters.
 * The loading dialog, conversionListener and onDestroy share conversionRequest and
 * conversionCancelled, so cancelling a request shows no failure toast.
 */
package com.om.xzy.ui.activity.tools;

import okhttp3.sse.EventSource;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import com.om.app.R;
import com.om.xzy.binding.PdfToOtherBinding;
import com.om.xzy.callback.OnDialogItemClickListener;
import com.om.xzy.event.StringPair;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.db.UserInfo;
import com.app.manager.VisitorLoginManager;
import com.app.manager.DataCacheManager;
import com.app.manager.AiRequestManager;
import com.app.manager.BaseDownloader;
import com.app.manager.VipManager;
import com.app.manager.AigcToolsManager;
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

public class PDFToOtherActivity extends BaseVBActivity<PdfToOtherBinding> {
    /**
     * Public values a caller puts in the "key" extra; initFormatAndWx maps 0 to 3 onto a format
     * label and extension.
     */
    public static final int TYPE_PPT = 0;
    public static final int TYPE_WORD = 1;
    public static final int TYPE_EXCEL = 2;
    public static final int TYPE_JPG = 3;
    /**
     * Values of sourceType: TYPE_PPT_FILE marks a local path that must be uploaded first, and
     * TYPE_WORD_FILE marks a URL from the mini program that is sent as is.
     */
    private static final int TYPE_PPT_FILE = 0;
    private static final int TYPE_WORD_FILE = 1;
    private int conversionType;
    /**
     * Set by startConversion and read in conversionListener.onSuccess; only the value 1 posts the
     * UPDATE_POINTS refresh.
     */
    private int pendingAction = 0; // 记录待执行的操作
    /**
     * Set by the loading dialog's cancel and by onDestroy so the next onFailed shows no toast;
     * every onFailed or onSuccess resets it to false.
     */
    private boolean conversionCancelled = false;
    /**
     * Saved under CALLER_TYPE before the mini program opens, and compared with the second value of
     * an incoming StringPair, so only results meant for this screen are handled.
     */
    private String callerType = "PDFToOther";
    private IWXAPI wxApi;
    private ActivityResultLauncher<Intent> filePickerLauncher;
    private Mp3Info selectedFile;
    private String formatLabel;
    private String targetExtension;
    /**
     * -1 means no file is chosen yet, and startConversion stops there with a prompt.
     */
    private int sourceType = -1;
    /**
     * The EventSource returned by AigcToolsManager, kept so the dialog's cancel or onDestroy can
     * stop it.
     */
    private EventSource conversionRequest;



    /**
     * The first button sends action 0 and the second sends action 1; submitConversion turns the
     * action into a different endpoint.
     */
    private void bindClickListeners() {
        getBinding().pickFileButton.setOnClickListener(v -> onPickFileClick(v));
        getBinding().firstConvertButton.setOnClickListener(v -> onFirstConvertClick(v));
        getBinding().secondConvertButton.setOnClickListener(v -> onSecondConvertClick(v));
    }

    @Override
    protected void initPage() {
        setupImmersionBar(getBinding().titleBar.titleBar, true, true);
        setMarqueeTitle("PDF工具");
        initFormatAndWx();
        bindClickListeners();
    }

    /**
     * With no intent the type stays at its default of 0, which is PPT/pptx. For example, key 2
     * gives "Excel" and "xlsx". For JPG the extension is "pdf", because it goes to the image
     * endpoints as a fileType.
     */
    private void initFormatAndWx() {
        Intent data=getIntent();
        if (data!=null){
            conversionType=data.getIntExtra("key",0);
        }
        if (conversionType==0){
            formatLabel="PPT";
            targetExtension="pptx";
        }else if (conversionType==1){
            formatLabel="Word";
            targetExtension="docx";
        }else if (conversionType==2){
            formatLabel="Excel";
            targetExtension="xlsx";
        }else if (conversionType==3){
            formatLabel="JPG";
            targetExtension="pdf";
        }
        // The WeChat API is registered here because launchMiniProgram needs wxApi to be ready.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // 初始化文件选择器（AndroidX Activity Result API）
        filePickerLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultCallback<ActivityResult>() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                // A cancelled pick returns another result code and is ignored, so
                                // the screen keeps any earlier selection.
                                if (result.getResultCode() == RESULT_OK) {
                                    Uri uri = result.getData().getData();
                                    handlePickedUri(uri);
                                }
                            }
                        }
                );
    }

    /**
     * Without MANAGE_EXTERNAL_STORAGE it only opens the permission flow and returns; the user has
     * to tap again after granting it.
     */
    private void pickFile() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionTipList = new ArrayList<>();
            permissionTipList.add("存储权限用于获取SD卡中需要上传的文件");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(PDFToOtherActivity.this,permissionTipList,permissionList);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        String mimeTypes="application/pdf";
        String[] mimeTypeArray = mimeTypes.split("\\|");
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypeArray);

        intent.addCategory(Intent.CATEGORY_OPENABLE);
        filePickerLauncher.launch(intent);
    }

    /**
     * Accepts a pick only if its path resolves (null returns silently), ends with ".pdf" (the
     * check is case-sensitive, so "a.PDF" is rejected) and is at most 20*1024*1024 = 20971520
     * bytes. It then stores the file and sets TYPE_PPT_FILE so startConversion will upload it.
     */
    private void handlePickedUri(Uri uri) {
        String p= FileUtil.getPathFromUriOnKitKat(this,uri);
        if (p==null){
            return;
        }
        if (!p.endsWith(".pdf")) {
            showMessage("请上传.pdf后缀文件！");
            return;
        }

        long len=FileUtil.getFileSize(this,p);
        if (len>20*1024*1024){
            showMessage("文件大小不能超过20MB");
            return;
        }

        Mp3Info file = new Mp3Info();
        file.setUrl(p);
        file.setFileName(FileUtil.getFileName(p));
        file.setFileSize(com.dmcbig.mediapicker.utils.FileUtils.fileSize(len));
        selectedFile = file;
        sourceType=TYPE_PPT_FILE;

        getBinding().hintView.setVisibility(View.GONE);
        getBinding().fileNameText.setText(selectedFile.getFileName());
        getBinding().fileIcon.setImageResource(R.mipmap.ic_upload_pdf);
    }

    /**
     * Does the same view update as the end of handlePickedUri; the mini-program path calls it once
     * a remote file is accepted.
     */
    private void showSelectedFile() {
        getBinding().hintView.setVisibility(View.GONE);
        getBinding().fileNameText.setText(selectedFile.getFileName());
        getBinding().fileIcon.setImageResource(R.mipmap.ic_upload_pdf);
    }

    private void onPickFileClick(View view) {
        pickFile();

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onFirstConvertClick(View view) {
        startConversion(0);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSecondConvertClick(View view) {
        startConversion(1);

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The checks run in order: file chosen, valid session, VIP, visitor login. Choosing to open
     * VIP in the dialog also finishes this screen. Only after every check passes is the action
     * stored, and sourceType decides between uploading first and converting directly.
     */
    private void startConversion(int action) {
        if(sourceType==-1){
            showMessage("请选择文件");
            return;
        }
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(this);
            return;
        }
        if (!VipManager.getInstance(PDFToOtherActivity.this).isVip()){
            ConfirmDialog2.createMessageDialog(PDFToOtherActivity.this, "提示", "会员功能，请开通会员再使用", "取消",
                    "开通会员", new OnDialogItemClickListener() {
                        @Override
                        public void onItemsClick(int index) {
                            if (index == 1){//跳转会员中心
                                Utils.goVipCenter(PDFToOtherActivity.this,0);
                                finish();
                            }
                        }
                    });
            return;
        }
        //检查是否为访客模式
        if (VisitorLoginManager.getInstance().tryVisitorLogin(PDFToOtherActivity.this)) {
            return;
        }
        pendingAction = action;
        if (sourceType==TYPE_WORD_FILE){
            submitConversion(selectedFile.getUrl(), action);
        }else if (sourceType==TYPE_PPT_FILE){
            uploadAndConvert(action);
        }
    }

    /**
     * Uploads the local file through AiRequestManager; the success content is taken as the remote
     * file URL and passed on to submitConversion with the same action.
     */
    private void uploadAndConvert(int action) {
        AiRequestManager.getInstance(PDFToOtherActivity.this).requestPptAsync("PDFToOther",PDFToOtherActivity.this, selectedFile.getUrl(), FileUtil.getExtensionName(selectedFile.getUrl()), new BaseDownloader.DownloadCallback() {
            @Override
            public void onSuccess(String content) {
                com.socks.library.KLog.d(content);
                submitConversion(content,action);
            }
            @Override
            public void onFailed(String error) {
                com.socks.library.KLog.d(error);
                showMessage(error);
                dismissLoading();
            }
        });
    }

    /**
     * Chooses one of four endpoints. Action 0 with JPG calls requestWordToImg with fileType; other
     * formats call requestPdfConvert with type and ocr "1". Action 1 with JPG calls
     * requestWpsToJpg with the file name; other formats call requestWpsPdfConvert with officetype.
     * For example, Word with action 1 sends officetype "docx".
     */
    private void submitConversion(String fileUrl,int action) {
        showLoading("转换中...");

        HashMap<String, Object> parms = new HashMap<>();
        if (action == 0) { // 第一个按钮
            parms.put("url", fileUrl);
            if (formatLabel.equals("JPG")) {
                parms.put("fileType", targetExtension);
                conversionRequest = AigcToolsManager.getInstance().requestWordToImg(parms, conversionListener);
            } else {
                parms.put("type", targetExtension);
                parms.put("ocr", "1");
                conversionRequest = AigcToolsManager.getInstance().requestPdfConvert(parms, conversionListener);
            }
        } else if (action == 1) { // 第二个按钮
            parms.put("url", fileUrl);
            if (formatLabel.equals("JPG")) {
                parms.put("filename", FileUtil.getFileNameAndEx(fileUrl));
                conversionRequest = AigcToolsManager.getInstance().requestWpsToJpg(parms, conversionListener);
            } else {
                parms.put("officetype", targetExtension);
                conversionRequest = AigcToolsManager.getInstance().requestWpsPdfConvert(parms, conversionListener);
            }
        }
    }

    /**
     * One listener serves all four conversion requests, so its handling of success, failure and
     * points refresh is shared.
     */
    private OnToolsListener conversionListener = new OnToolsListener() {
        @Override
        public void onClose() {
            dismissLoading();
        }

        @Override
        public void onFailed() {
            if (!conversionCancelled) {
                showMessage("请求失败，请稍后重试");
            }
            conversionCancelled = false;
            dismissLoading();
        }

        @Override
        public void onSuccess(String data) {
            // Code "0" is success. The download URL is the first non-null of fileurl, the first
            // imageurls entry, downloadurl and the first downloadurls entry, and stays "" if all
            // are null.
            ConversionResultBean bean = GsonUtils.jsonToBean(data, ConversionResultBean.class);
            if (bean.getCode().equals("0")) {
                String downloadUrl = "";
                if (bean.getData().getFileurl() != null)
                    downloadUrl = bean.getData().getFileurl();
                else if (bean.getData().getImageurls() != null)
                    downloadUrl = bean.getData().getImageurls().get(0);
                else if (bean.getData().getDownloadurl() != null)
                    downloadUrl = bean.getData().getDownloadurl();
                else if (bean.getData().getDownloadurls() != null)
                    downloadUrl = bean.getData().getDownloadurls().get(0);
                Intent intent = new Intent(PDFToOtherActivity.this, FormatConversionResultActivity.class);
                intent.putExtra("key", downloadUrl);
                intent.putExtra("key2",formatLabel);
                // The result screen gets the source file's name without extension, taken from
                // selectedFile's URL.
                intent.putExtra("key3",FileUtil.getFileNameNoEx(selectedFile.getUrl()));
                startActivity(intent);
            } else if (bean.getCode().equals("200302")) {//余额不足
                ConfirmDialog2.createMessageDialog(PDFToOtherActivity.this, "提示", "剩余积分不足，可选择购买加油包生成完整作品", "取消",
                        "购买加油包", new OnDialogItemClickListener() {
                            @Override
                            public void onItemsClick(int index) {
                                if (index == 1) {//跳转会员中心
                                    Utils.goVipCenter(PDFToOtherActivity.this, 1);
                                }
                            }
                        });
            } else {
                showMessage(bean.getMsg());
            }
            conversionCancelled = false;

            dismissLoading();
            // Only the second button's conversions post UPDATE_POINTS on "refresh", so other
            // screens can reload the points balance.
            if (pendingAction == 1) {
                RxBus.get().post("refresh", new WorkDraft("UPDATE_POINTS"));
            }
        }
    };

    /**
     * Checks that WeChat is installed, then stores callerType under CALLER_TYPE before opening the
     * mini program upload page, so the result can be sent back to this screen.
     */
    public void launchMiniProgram() {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 小程序原始ID
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // 子页面路径
        req.path = "pages_my/appUpload/appUploadtwo";
        // 正常态为0，测试态为1，体验态为2
        req.miniprogramType = 0;
        SPUtils.put("CALLER_TYPE", callerType);
        wxApi.sendReq(req);
    }

    /**
     * Ignores null or empty results and those tagged for another caller. The data cache is cleared
     * before a matching result is parsed.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(StringPair callBack) {
        String result=callBack.getFirst();
        if(result!=null&&!result.isEmpty()&&callerType.equals(callBack.getSecond())){
            DataCacheManager.clear();
            handleMiniProgramResult(result);
        }
    }

    /**
     * The result needs the "upUrl", "name" and "size" keys; a missing key raises JSONException and
     * shows the parse error message. The limit here is 10*1024*1024 = 10485760 bytes, half the
     * picker's limit. An accepted file gets TYPE_WORD_FILE, so no upload follows.
     */
    private void handleMiniProgramResult(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String pdfUrl = jsonObject.getString("upUrl");
            String fileName=jsonObject.getString("name");
            if (!pdfUrl.endsWith(".pdf")) {
                showMessage("请上传.pdf后缀文件！");
                return;
            }
            long size=jsonObject.getLong("size");
            if (size>10*1024*1024){
                showMessage("文件大小不能超过10MB");
                return;
            }

            Mp3Info file = new Mp3Info();
            file.setUrl(pdfUrl);
            file.setFileName(fileName);
            file.setFileSize(com.dmcbig.mediapicker.utils.FileUtils.fileSize(size));
            selectedFile = file;
            sourceType=TYPE_WORD_FILE;
            runOnUiThread(() -> showSelectedFile());
            // CALLER_TYPE is cleared only once a file is accepted; a rejected suffix or size
            // leaves it set.
            SPUtils.remove("CALLER_TYPE");
        } catch (JSONException e) {
            e.printStackTrace();
            showMessage("解析小程序返回数据失败");
        }
    }

    @Override
    public void showLoading(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(PDFToOtherActivity.this, message, new LoadingDialog.LoadingDialogListener() {
                        @Override
                        public void onCancel() {
                            // 设置取消标志
                            conversionCancelled = true;

                            // 取消正在进行的请求
                            if (conversionRequest != null) {
                                conversionRequest.cancel();
                                conversionRequest = null;
                            }

                            // 关闭取消Loading对话框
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

    /**
     * Stops any running conversion when the screen goes away, setting the cancel flag first so a
     * failure reported for that request shows no toast.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Activity销毁时取消请求
        if (conversionRequest != null) {
            conversionCancelled = true;
            conversionRequest.cancel();
            conversionRequest = null;
        }
    }

}
