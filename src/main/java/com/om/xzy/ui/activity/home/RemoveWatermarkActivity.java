/*
 * Takes a short-video link from the text field or the clipboard, sends it to a parsing request,
 * downloads the returned video into a temp folder and saves it to the media store. Buttons are
 * wired in initContent. The play button passes visitor-login and storage-permission gates before
 * calling removeWatermark, which checks the session, a usage limit, the link and membership. The
 * request callback counts non-empty responses in preferences, parses the JSON into VideoParseInfo
 * and starts a download whose success moves to the UI thread. Each branch that ends the flow after
 * the loading dialog opens also dismisses it.
 */
package com.om.xzy.ui.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.db.UserInfo;
import com.app.manager.ClipboardHelper;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.aifish.requests.TtsRequests;
import com.om.xzy.requests.bean.VideoParseInfo;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.DownloadUtil;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.Utils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

public class RemoveWatermarkActivity extends BaseActivity {
    private static final String spKey = "RemoveWatermarkActivity";
    private TextView urlTextView;
    private int savedCount = 0;
    /**
     * Base file name of the latest download, rewritten on each successful parse.
     */
    String videoFileName;

    private void onClearClick(View view){
        urlTextView.setText("");
        showMessage("清空成功");
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    //从剪贴板粘贴视频链接
    private void onCopyUrlClick(View view){
        // The field changes only when the clipboard holds non-empty text. Otherwise a hint is
        // shown and the current link stays.
        if (ClipboardHelper.getInstance().getClipText()!=null && !ClipboardHelper.getInstance().getClipText().isEmpty()){
            urlTextView.setText(ClipboardHelper.getInstance().getClipText());
        }else{
            showMessage("请先复制视频链接");
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    //解析并下载
    private void onPlayClick(View view){
        //游客登录
        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Without MANAGE_EXTERNAL_STORAGE, goPermission receives the reason and permission lists,
        // paired by index, and no parse starts.
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            final ArrayList<String> permissionMsgList = new ArrayList<>();
            permissionMsgList.add("存储权限用于保存下载去水印后的视频!");
            final ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, permissionMsgList, permissionList);
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        removeWatermark();
        // Each click handler records tracking after its work, on every exit path.
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackClick(View view){
        onBackPressed();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    //加载去水印保存数量
    private void loadSavedCount() {
        // Reads the stored count under spKey, defaulting to 0 when absent. The cast expects
        // SPUtils to return an Integer.
        savedCount = (int)SPUtils.get(spKey,0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remove_watermark;
    }

    @Override
    protected void initContent() {
        ((TextView) findViewById(R.id.m_title_tv)).setText("去水印");
        setupBar(findViewById(R.id.m_root_ll), true, true);
        // 绑定返回按钮
        findViewById(R.id.m_back_iv).setOnClickListener(this::onBackClick);

        urlTextView=findViewById(R.id.tv_copy_url);
        //绑定播放解析
        findViewById(R.id.play_layout).setOnClickListener(this::onPlayClick);
        //绑定复制
        urlTextView.setOnClickListener(this::onCopyUrlClick);
        //绑定清空
        findViewById(R.id.m_delete_ll).setOnClickListener(this::onClearClick);
        //加载去水印保存数量
        loadSavedCount();
    }

    //解析并下载视频
    public void removeWatermark() {
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(this);
            return;
        }
        // When the usage limit applies, the method returns before any dialog is shown.
        if (Utils.limitToRemoveWatermark(this)) {
            return;
        }
        showLoadingDialog("解析中...");

        // The placeholder hint text is treated as no link, and the clipboard is tried instead. If
        // that also gives nothing, the already-open dialog is closed and the flow stops.
        if (TextUtils.isEmpty(urlTextView.getText().toString()) || "粘贴复制短视频链接".equals(urlTextView.getText().toString())) {
            urlTextView.setText(ClipboardHelper.getInstance().getClipText());
            if(TextUtils.isEmpty(urlTextView.getText())){
                Toast.makeText(RemoveWatermarkActivity.this, "请先设置视频地址", Toast.LENGTH_SHORT).show();
                dismissLoadingDialog();
                return;
            }
        }

        // Non-members never reach the request and are sent to ChargeActivity instead.
        if (VipManager.getInstance(this).isVip()) {

            //解析并下载视频
            new TtsRequests(this).removeWatermarkWithCallback(urlTextView.getText().toString(), new ResultCallback() {
                @Override
                public void onFailed(String message) {
                    dismissLoadingDialog();
                    com.socks.library.KLog.d("解析失败:"+message);
                    showMessage("解析失败:"+"暂不支持此类链接");
                }

                @Override
                public void onSuccess(String response) {
                    if (TextUtils.isEmpty(response)) {
                        dismissLoadingDialog();
                        showMessage("去水印失败");
                        return;
                    }
                    //累计去水印数量
                    int count = (int)SPUtils.get("RemoveWatermark",0);

                    SPUtils.put("RemoveWatermark",count+1);

                    //解析下载视频
                    try {
                        VideoParseInfo videoParseInfo = GsonUtils.jsonToBean(response, VideoParseInfo.class);
                        //按当前时间生成视频文件名
                        videoFileName = "mark_" + System.currentTimeMillis()/1000;
                        String videoFileNameSaved=videoFileName+".mp4";

                        // A usable result needs data and a non-empty url. Anything less reports
                        // failure.
                        if (videoParseInfo != null && videoParseInfo.getData() != null && !TextUtils.isEmpty(videoParseInfo.getData().getUrl())) {

                            // A size of exactly the string 0.0 is rejected, while a null size is
                            // allowed through.
                            if (videoParseInfo.getData().getSize()!=null && videoParseInfo.getData().getSize().equals("0.0")){
                                dismissLoadingDialog();
                                showMessage("暂不支持此链接！");
                                return;
                            }

                            //下载解析后的视频
                            DownloadUtil.get().download(new URL(videoParseInfo.getData().getUrl()), CommonConfig.getTmpPath(), videoFileNameSaved, new DownloadUtil.OnDownloadListener() {

                                // Saves the file found by concatenating the temp path with the
                                // name, which is the same location and name given to the download.
                                private void saveDownloadedVideo(File videoFile,String videoFileName) {
                                    //下载成功
                                    dismissLoadingDialog();
                                    //保存至相册
                                    FileUtil.saveToMediaStore(new File(CommonConfig.getTmpPath()+videoFileName),RemoveWatermarkActivity.this);
                                }

                                @Override
                                public void onDownloadSuccess(File videoFile) {
                                    runOnUiThread(() -> saveDownloadedVideo(videoFile,videoFileNameSaved));
                                }

                                @Override
                                public void onDownloading(int progress) {

                                }

                                @Override
                                public void onDownloadFailed(Exception e) {
                                    // Closes the dialog, reports the failure to the user and logs
                                    // the exception message.
                                    dismissLoadingDialog();
                                    showMessage("下载失败");
                                    com.socks.library.KLog.e(e.getMessage());
                                }
                            });
                        } else {
                            dismissLoadingDialog();
                            showMessage("去水印失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissLoadingDialog();
                        showMessage("去水印失败");
                    }
                }
            });
        } else {
            dismissLoadingDialog();
            showMessage("使用此功能需要开通会员");
            Intent vipIt = new Intent(this, ChargeActivity.class);
            startActivity(vipIt);
        }
    }

}
