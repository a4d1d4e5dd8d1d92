/*
 * Shows one or more result images in a horizontal pager. From there the user can save the selected
 * image to the gallery, delete the work, or ask for an AI edit of it. initPage reads the launch
 * extras; the picture extra may be a comma-joined list, which loadImagePages splits into pages.
 * The page callback keeps downloadUrl on the selected page, and saving downloads that URL. Edits
 * and deletes notify other screens through RxBus posts on the "refresh" tag. A successful edit
 * replaces imageUrl and rebuilds the pager.
 */
package com.om.xzy.ui.activity.draw;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import io.reactivex.rxjava3.disposables.Disposable;
import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.om.baseutils.text.DateUtils;
import com.om.xzy.listener.ToastHelper;
import com.om.app.R;
import com.om.xzy.binding.ActivityDrawWorkResultBinding;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.BaseDownloader;
import com.app.manager.FileDownloader;
import com.app.manager.VipManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.EditImgCreateRsp;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.app.ui.adapter.PortraitAdapter;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;


import java.util.ArrayList;
import java.util.HashMap;

public class DrawWorksResultActivity extends BaseVBActivity<ActivityDrawWorkResultBinding> {

    /**
     * Intent extra keys, shared by the two launch helpers and parseIntentExtras; renaming one
     * breaks the matching read.
     */
    public static final String EXTRA_RESULT_PIC_URL = "RESULT_PIC_URL";
    public static final String EXTRA_RESULT_TITLE = "RESULT_TITLE";
    public static final String EXTRA_IS_WAN_TU = "IS_WAN_TU";
    public static final String EXTRA_ID = "ID";
    public static final String EXTRA_FCODE = "FCODE";
    public static final String EXTRA_TASK_NAME = "TASK_NAME";
    public static final String EXTRA_C_TAG = "C_TAG";
    /**
     * Holds one image URL per page; loadImagePages empties and refills it.
     */
    private PortraitAdapter pagerAdapter = new PortraitAdapter(); // 图片适配器

    /**
     * The picture extra as received, possibly comma-joined. It is sent as imgUrl for edits and as
     * the description of the delete event.
     */
    private String imageUrl;
    /**
     * URL of the page currently shown, set by pageChangeCallback and after an edit;
     * saveImageToAlbum downloads it.
     */
    private String downloadUrl;
    private Disposable disposable;
    private boolean isDestroyed = false;
    /**
     * True only when IS_WAN_TU was passed as true. That happens only through startWithDetails, so
     * the plain start leaves delete and edit hidden.
     */
    private boolean isWanTu;
    private String fCode;
    private String worksId;
    private String taskName;
    private String cTag;

    /**
     * Launches without id, fCode or task name, so those fields stay null.
     */
    public static void start(Activity context, String picUrl, String title, String cTag) {
        Intent intent = new Intent(context, DrawWorksResultActivity.class);
        intent.putExtra(EXTRA_RESULT_PIC_URL, picUrl);
        intent.putExtra(EXTRA_RESULT_TITLE, title);
        intent.putExtra(EXTRA_C_TAG, cTag);
        context.startActivity(intent);
    }
    public static void startWithDetails(Activity context, String picUrl, String title,
                                        boolean isWanTu, String id, String fCode, String taskName, String cTag) {
        Intent intent = new Intent(context, DrawWorksResultActivity.class);
        intent.putExtra(EXTRA_RESULT_PIC_URL, picUrl);
        intent.putExtra(EXTRA_RESULT_TITLE, title);
        intent.putExtra(EXTRA_IS_WAN_TU, isWanTu);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_FCODE, fCode);
        intent.putExtra(EXTRA_TASK_NAME, taskName);
        intent.putExtra(EXTRA_C_TAG, cTag);
        context.startActivity(intent);
    }

    /**
     * The adapter is attached before parseIntentExtras, because that call fills the adapter and
     * registers the page callback on the pager.
     */
    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().titleBar.titleBar);
        setMarqueeTitle(getIntent().getStringExtra(EXTRA_RESULT_TITLE));

        getBinding().picturePager.setAdapter(pagerAdapter);
        parseIntentExtras();
        bindListeners();
    }

    private void parseIntentExtras() {
        if (getIntent() != null) {
            imageUrl = getIntent().getStringExtra(EXTRA_RESULT_PIC_URL);
            isWanTu = getIntent().getBooleanExtra(EXTRA_IS_WAN_TU, false);
            fCode = getIntent().getStringExtra(EXTRA_FCODE);
            worksId = getIntent().getStringExtra(EXTRA_ID);
            taskName = getIntent().getStringExtra(EXTRA_TASK_NAME);
            cTag = getIntent().getStringExtra(EXTRA_C_TAG);
            if (isWanTu) {
                getBinding().deleteTv.setVisibility(View.VISIBLE);
                getBinding().updateTv.setVisibility(View.VISIBLE);
            }
            // The tag label shows only for a non-empty cTag, and this same rule is applied again
            // after an edit.
            if(StringUtil.isEmpty(cTag)){
                getBinding().markTv.setVisibility(View.GONE);
            }else{
                getBinding().markTv.setVisibility(View.VISIBLE);
                getBinding().markTv.setText(cTag);
            }

            // With no picture extra, the pager stays empty and downloadUrl stays null.
            if (imageUrl != null) {
                loadImagePages(imageUrl);
            } else {
                LogUtils.d("mImagePath is null");
            }

        }
    }

    /**
     * Rebuilds the pager from a URL string, for example "a.png,b.png" gives two pages and "a.png"
     * gives one. Every page is kept offscreen, so swiping does not reload images.
     */
    private void loadImagePages(String url) {
        if (url == null) {
            LogUtils.d("picUrl is null, cannot process");
            return;
        }
        // The data is cleared first, so a reload after an edit replaces the old pages instead of
        // adding to them.
        pagerAdapter.getData().clear();

        // split drops trailing empty strings, so "a,b," gives two pages. An empty middle entry
        // such as "a,,b" becomes a page with an empty URL.
        if (url.contains(",")) {
            String[] images = url.split(",");
            getBinding().picturePager.setOffscreenPageLimit(images.length);
            for (String image : images) {
                pagerAdapter.addData(image);
            }
        } else {
            getBinding().picturePager.setOffscreenPageLimit(1);
            pagerAdapter.addData(url);
        }
        pagerAdapter.notifyDataSetChanged();

        getBinding().picturePager.setUserInputEnabled(true);
        getBinding().picturePager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        getBinding().picturePager.registerOnPageChangeCallback(pageChangeCallback);

        getBinding().picturePager.setCurrentItem(0);
    }

    /**
     * Keeps downloadUrl and the page counter in step with the swipe position.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback =
            new ViewPager2.OnPageChangeCallback() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    downloadUrl = pagerAdapter.getItem(position);
                    // Shown one-based, for example position 1 of 3 pages displays "2/3".
                    getBinding().pictureNum.setText(
                            (position + 1) + "/" + pagerAdapter.getItemCount()
                    );
                }
            };

    private void bindListeners() {
        getBinding().downloadTv.setOnClickListener(v -> {
            onSaveButtonClick(v);
        });

        getBinding().deleteTv.setOnClickListener(v -> {
            onDeleteButtonClick(v);
        });

        getBinding().updateTv.setOnClickListener(v -> {
            onEditButtonClick(v);
        });

    }

    /**
     * Each button handler does its action first, then reports the click to the analytics helper.
     */
    private void onSaveButtonClick(View v) {
        saveImageToAlbum();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onDeleteButtonClick(View v) {
        showDeleteConfirm();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }
    private void showDeleteConfirm() {
        MessageDialog.show("提示", "确认删除图片？", "删除", "取消").setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                deleteWork();
                // Returning false lets the dialog close as usual after the delete starts.
                return false;
            }
        });
    }

    private void onEditButtonClick(View v) {
        onEditClick();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onEditClick() {
        // gai tu
        showRenameDialog();
    }

    /**
     * Bottom-sheet dialog where the user writes how the image should be edited; submit sends that
     * text to the edit request.
     */
    private void showRenameDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        CommonDialog.Builder configuredBuilder = builder.setContentView(R.layout.dialog_gaitu)
                .setGravity(Gravity.BOTTOM).setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);

        EditText renameEt = (EditText) builder.findViewById(R.id.rename_et);
        // The hint is chosen by fCode: one text for "fimg0005", another for "fimg0004", and the
        // layout default otherwise.
        if(fCode.equals("fimg0005")){
            renameEt.setHint("请输入您希望如何编辑这张图片");
        }else if(fCode.equals("fimg0004")){
            renameEt.setHint("请输入您希望如何编辑这张海报");
        }
        TextView textNumTv = (TextView) builder.findViewById(R.id.text_num_tv);
        renameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500, for example "42/500". This only displays
                // the count and does not cut the text.
                textNumTv.setText(s.length()+"/"+500);
            }
        });

        configuredBuilder.setOnClickListener(R.id.cancel_tv, (dialog, view) -> {
            // Cancel only clears the typed text.
            renameEt.setText("");

        }).setOnClickListener(R.id.submit_tv, (dialog, view) -> {
            onRenameSubmit(renameEt, dialog, view);

        });

        builder.show();
    }

    /**
     * Checks the text and, if it passes, starts the edit and closes the dialog; the request keeps
     * running after the dialog is gone.
     */
    private void onRenameSubmit(EditText renameEt, CommonDialog dialog, View view) {
        String content = renameEt.getText().toString();
        // Input made only of whitespace is refused with a toast, and the dialog stays open.
        if (StringUtil.isEmpty(content.trim())) {
            showToast("请输入您希望如何编辑这张图片");
            return;
        }
        requestImageEdit(content);
        dialog.dismiss();
    }

    /**
     * Posts the edit to the server with the current imageUrl, the user's description and fCode.
     * styleId is empty and addLogo is false.
     */
    private void requestImageEdit(String content) {
        showLoading("生成中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("imgUrl", imageUrl);
        map.put("styleId", "");
        map.put("description", content);
        map.put("addLogo", false);
        map.put("isAdvanced", true);
        map.put("writeDb", true);
        map.put("fcode", fCode);

        // Both callbacks dismiss the loading dialog, so it closes whether the request fails or
        // succeeds.
        ApiRequests.sendTtsRequest(this,"13068" , map, new RequestCallback() {
            @Override
            public void onFailed(String errorMsg) {
                showToast(errorMsg);
                dismissLoading();
            }

            @Override
            public void onSuccess(String json) {
                LogUtils.d("result:" + json);
                dismissLoading();

                EditImgCreateRsp result = GsonUtils.jsonToBean(json,EditImgCreateRsp.class);
                // The edit counts as successful only when the response parses and carries a
                // non-empty picUrl; anything else shows a failure toast.
                if (result != null && result.getData()!=null && !StringUtil.isEmpty(result.getData().getPicUrl())) {//成功
                    String picUrl = result.getData().getPicUrl();
                    // Either way cTag takes the response's ctag, so an empty or null value hides
                    // the tag label below.
                    if (result.getData()!=null && !StringUtil.isEmpty(result.getData().getCtag())) {
                        cTag = result.getData().getCtag();
                    }else{
                        cTag = result.getData().getCtag();
                    }

                    LogUtils.d("picUrl:" + picUrl);
                    // Tells list screens subscribed to "refresh" to reload, since the server
                    // stored the new image.
                    RxBus.get().post("refresh", new WorkDraft("REFRESH_WORK_LIST"));

                    // Both are replaced, so a later save downloads the edited image and a later
                    // edit builds on it.
                    imageUrl = picUrl;
                    downloadUrl = picUrl;

                    if(StringUtil.isEmpty(cTag)){
                        getBinding().markTv.setVisibility(View.GONE);
                    }else{
                        getBinding().markTv.setVisibility(View.VISIBLE);
                        getBinding().markTv.setText(cTag);
                    }
                    loadImagePages(imageUrl);

                } else {

                    showToast("生成失败");
                }

            }
        });

    }
    /**
     * Posts a list refresh right away. After a one-second delay it posts a delete event carrying
     * imageUrl, then closes the screen. The loading dialog stays up during the delay.
     */
    private void deleteWork(){
        showLoading("删除中...");
        RxBus.get().post("refresh", new WorkDraft("REFRESH_WORK_LIST"));

        postDelayed(new Runnable() {
            @Override
            public void run() {
                WorkDraft event = new WorkDraft("DELETE_WORK_LIST");
                // The delete event names the work by its image URL, so receivers must match on
                // that value.
                event.setDescription(imageUrl);
                RxBus.get().post("refresh", event);
                dismissLoading();
                finish();
            }
        }, 1000);
    }

    /**
     * Saving has three gates in order: storage permission, a valid login, then VIP status. Each
     * failed gate sends the user to the fitting screen and stops.
     */
    private void saveImageToAlbum() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> alerts = new ArrayList<>();
            alerts.add("存储权限用于保存图片");

            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, alerts, permissions);

            return;
        }
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(this);
            return;
        }else{
            if(!VipManager.getInstance(this).isVip()){//不是vip
                showToast("当前功能需要开通会员使用");
                this.startActivity(new Intent(this, ChargeActivity.class));
                return;
            }
            showLoading("请稍后...");
            // Logic to download and save the displayed image
            FileDownloader mDownloadManager = FileDownloader.getInstance();
            final String worksPath = CommonConfig.getWorksPath();

            // The file name is a time-based name plus the extension read from downloadUrl. For a
            // URL ending in ".jpg" the name ends in ".jpg".
            final String fileName = DateUtils.currentTimeName() + "."
                    + FileUtil.getExtensionNameFromUrl(downloadUrl);
            LogUtils.d("abc0101","onPageSelected: mDownloadUrl = "
                    + downloadUrl);
            // Downloads into the works folder, then adds the file to the media store so it shows
            // up in the gallery.
            mDownloadManager.startDownload(downloadUrl, worksPath,
                    fileName, new BaseDownloader.DownloadCallback() {

                        @Override
                        public void onSuccess() {
                            LogUtils.i(worksPath + fileName);
                            // The path is built by plain joining, so worksPath must end with a
                            // separator.
                            FileUtil.saveToMediaStore(DrawWorksResultActivity.this, worksPath + fileName, "image/*");
                            dismissLoading();
                            showToast("成功导出到相册");

                        }

                        @Override
                        public void onFailed(String errorMsg) {
                            dismissLoading();
                            LogUtils.d("下载失败:info = " + errorMsg);
                            showToast("下载失败");
                        }

                    });

        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroyed = false;

        // Disposes the subscription only if one exists and is still active.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
