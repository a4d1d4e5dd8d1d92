/*
 * Shows the result of an AI portrait job: the chosen local image is uploaded, and its URL is
 * submitted either as a template task or through submitTtsTask, depending on `type`. A template
 * result fills the pager adapter through showImages. The pager's page callback then keeps
 * currentImageUrl and the page counter in step. The download button saves either the current image
 * or all images. Failures show a toast and post finishRunnable on the shared main-thread handler.
 * onDestroy cancels that handler and sets it to null, so every delayed close checks the handler
 * first.
 */
package com.om.xzy.ui.activity.draw;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.om.baseutils.text.DateUtils;
import com.om.baseutils.widget.GradientView;
import com.om.app.R;
import com.om.xzy.callback.RequestCallback;
import com.app.manager.AiRequestManager;
import com.app.manager.BaseDownloader;
import com.app.manager.FileDownloader;
import com.app.manager.VipManager;
import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests;
import com.om.aifish.requests.ApiRequests2;
import com.om.xzy.requests.bean.AIDrawBean3;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.app.ui.adapter.ImageDetailsAdapter;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.ImageBatchDownloader;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.Utils;

import com.om.xzy.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class AIPortraitResultActivity extends BaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.download_gv)
    GradientView downloadGv;

    private CommonDialog.Builder<CommonDialog.Builder<?>> dialogBuilder;

    private String templatePic;
    /**
     * Chooses the flow. A value of 1 (TYPE_TEMPLATE) submits a template task and downloads
     * everything on click. Any other value, including the default 0 when the extra is missing,
     * takes the submitTtsTask path, and only 2 saves just the shown image on click.
     */
    int type;
    String imagePath;
    String title;

    @BindView(R.id.show_picture_num)
    TextView showPictureNum;
    @BindView(R.id.show_picture_view_pager)
    ViewPager2 showPictureViewPager;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    /**
     * initContent replaces this with the intent extra, which is null when the extra is absent; the
     * result is sent as-is as "templateids".
     */
    private ArrayList<String> templateIds = new ArrayList<>();

    private ImageDetailsAdapter adapter = new ImageDetailsAdapter();
    /**
     * Only pageChangeListener sets this, so it stays null until the pager reports a selected page;
     * saveSingleImage downloads it.
     */
    String currentImageUrl;
    /**
     * onDestroy sets this to null, and callbacks that can arrive later test it before posting, so
     * no close is scheduled once the screen is destroyed.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted with a delay after failures; the isFinishing check avoids calling finish again when
     * the screen is already closing.
     */
    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_portrait_result;
    }

    @Override
    protected void initContent() {
        setBarForView(mRootLl);
        if (getIntent() != null) {
            imagePath = getIntent().getStringExtra("path");
            title = getIntent().getStringExtra("title");
            type = getIntent().getIntExtra("type", 0);

            templatePic = getIntent().getStringExtra("templatePic");
            templateIds = getIntent().getStringArrayListExtra("templateIds");
        }

        mTitleTv.setText(title);
        // Runs on every creation, so the upload starts as soon as the screen opens.
        startProcess();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        if (handler != null) {
            // Drops any pending delayed close before the handler reference is cleared.
            handler.removeCallbacks(finishRunnable);
            handler = null;
        }
    }

    /**
     * Registered in showImages. For example, selecting index 1 of 3 images sets the counter to
     * "2/3" and currentImageUrl to the second URL.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            currentImageUrl = adapter.getItem(position);
            showPictureNum.setText((position + 1) + "/" + adapter.getItemCount());
        }
    };

    /**
     * The aliases below copy these values when the class loads. TYPE_PORTRAIT, MODE_PORTRAIT and
     * MODE_NAMED equal 1, and TYPE_ID_CARD, MODE_ID_CARD, MODE_UNNAMED and RESULT_TYPE equal 2.
     */
    public static int TYPE_TEMPLATE = 1;
    public static int TYPE_SAVE = 2;
    public static int TYPE_PORTRAIT = TYPE_TEMPLATE, MODE_PORTRAIT = TYPE_TEMPLATE, MODE_NAMED = TYPE_TEMPLATE;
    public static int TYPE_ID_CARD = TYPE_SAVE, MODE_ID_CARD = TYPE_SAVE, MODE_UNNAMED = TYPE_SAVE, RESULT_TYPE = TYPE_SAVE;

    @OnClick({R.id.download_gv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.download_gv) {
            // Type 2 saves only the page being viewed; every other type passes the adapter's full
            // list to downloadAll.
            if (TYPE_SAVE == type) {
                saveSingleImage(currentImageUrl);
            } else {
                //下载所有图片
                if (adapter != null)
                    downloadAll(adapter.getData());
                else showCenterToast("生成失败");
            }
        }
    }

    private void startProcess() {
        uploadImage();
    }

    private void uploadImage() {
        mTipTv.setText("正在上传中...");
        // A random UUID goes with the path as the upload's identifier, so each upload carries a
        // new one.
        UUID uuid = UUID.randomUUID();
        AiRequestManager.getInstance(this).uploadImageForAi(this, imagePath, uuid.toString(), new RequestCallback() {
            @Override
            public void onSuccess(String url) {
                LogUtils.i(url);
                // Only type 1 goes to the template task; 0, 2 and any other value go to
                // submitTtsTask.
                if (type == TYPE_TEMPLATE) {
                    submitTemplateTask(url);
                } else {
                    submitTtsTask(url);
                }
            }

            @Override
            public void onFailed(String msg) {
                Log.e("AiIdPhotoApi", "OSS upload failed: " + msg);
                // UI work from the failure callback is posted to the main thread through
                // runOnUiThread.
                runOnUiThread(() -> showUploadError(msg));
            }

            private void showUploadError(String msg) {
                // Skips the UI update and the delayed close once the screen is finishing or
                // destroyed, or once onDestroy has cleared the handler.
                if (isFinishing() || isDestroyed() || handler == null) return;
                mTipTv.setText("图片上传失败");
                showCenterToast(TextUtils.isEmpty(msg) ? "图片上传失败，请重试" : msg);
                handler.postDelayed(finishRunnable, 2000);
            }
        });
    }

    private void submitTtsTask(String url) {
        HashMap<String, Object> map = new HashMap<>();
        // A null URL is sent as a one-element list holding an empty string, never as null.
        map.put("userurls", Collections.singletonList(url == null ? "" : url));
        map.put("templateurl", templatePic);
        map.put("fcode", "fimg0001");
        ApiRequests2.requestGuarded(this, ApiPath.TUI_WEN_TTS.getUrl(), "13054", map, new RequestCallback() {
            @Override
            public void onBegin() {
                finish();
            }

            @Override
            public void onSuccess(String data) {
                // A parse failure (null bean) and any code other than "0" are handled the same
                // way, as a failed generation.
                AIDrawBean3 bean = GsonUtils.jsonToBean(data, AIDrawBean3.class);
                if (bean == null || !"0".equals(bean.getCode())) {
                    dismissLoadingDialog();
                    showCenterToast("图片生成失败");
                    if (handler != null) handler.postDelayed(finishRunnable, 2000);
                } else {
                    // On success the results are not shown here: the user goes to AllWorkActivity
                    // with argument 1 and this screen closes.
                    AllWorkActivity.start(AIPortraitResultActivity.this, 1);
                    finish();
                }
            }

            @Override
            public void onFailed(String msg) {
                Log.e("AiIdPhotoApi", "13054 failed: " + msg);
                dismissLoadingDialog();
                showCenterToast(TextUtils.isEmpty(msg) ? "证件照任务提交失败" : msg);
                // An empty message leaves the generic toast up longer, waiting 5000 ms before
                // closing instead of 2000 ms.
                if (handler != null) handler.postDelayed(finishRunnable, TextUtils.isEmpty(msg) ? 5000 : 2000);
            }
        });
    }

    private void submitTemplateTask(String imageUrl) {
        if (mTipTv != null) {
            mTipTv.setText("正在上传中...");
        }
        showLoadingDialog("请稍后");
        HashMap<String, Object> map = new HashMap<>();
        map.put("imageurl", imageUrl);
        map.put("templateids", templateIds);
        ApiRequests.sendMapRequest(this, "17110", map, new RequestCallback() {
            @Override
            public void onBegin() {
                finish();
            }

            @Override
            public void onSuccess(String data) {
                dismissLoadingDialog();
                AIDrawBean3 imgRsp = GsonUtils.jsonToBean(data, AIDrawBean3.class);
                // Success needs code "0". imgurl may hold several comma-separated URLs, which
                // showImages splits.
                if (imgRsp != null && TextUtils.equals(imgRsp.getCode(), "0")) {
                    String newUrl = imgRsp.getData().imgurl;
                    if (!TextUtils.isEmpty(newUrl)) {
                        mTipTv.setVisibility(View.GONE);
                        showImages(newUrl);
                        downloadGv.setVisibility(View.VISIBLE);
                        showPictureNum.setVisibility(View.VISIBLE);
                    } else {
                        // Code "0" with an empty URL is reported as a failed face check, and the
                        // screen closes after 2000 ms.
                        showCenterToast("图片生成异常:人脸检测不通过");
                        if (handler != null) handler.postDelayed(finishRunnable, 2000);
                    }
                } else {
                    showCenterToast("图片生成失败");
                    if (handler != null) handler.postDelayed(finishRunnable, 2000);
                }
            }

            @Override
            public void onFailed(String msg) {
                dismissLoadingDialog();
                showCenterToast(msg);
                if (handler != null) handler.postDelayed(finishRunnable, TextUtils.isEmpty(msg) ? 5000 : 2000);
            }
        });
    }

    private void showImages(String imgUrl) {
        // For example, "a,b,c" splits into three pages and sets the offscreen limit to 3, so all
        // of them stay loaded. A URL without a comma gives one page. Items are appended, so a
        // second call would add to the earlier ones.
        if (imgUrl.contains(",")) {
            String[] split = imgUrl.split(",");
            showPictureViewPager.setOffscreenPageLimit(split.length);
            for (String string : split) {
                adapter.addData(string);
            }
        } else {
            showPictureViewPager.setOffscreenPageLimit(1);
            adapter.addData(imgUrl);
        }
        showPictureViewPager.setAdapter(adapter);
        showPictureViewPager.setUserInputEnabled(true);
        showPictureViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // This callback alone sets currentImageUrl and the counter, so both stay unset until it
        // reports a page.
        showPictureViewPager.registerOnPageChangeCallback(pageChangeListener);
        showPictureViewPager.setCurrentItem(0);
    }

    private void saveSingleImage(String path) {
        // The checks run in order: storage permission first, then VIP status. If either fails, the
        // user is sent elsewhere and the method returns without downloading.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> descList = new ArrayList<>();
            descList.add("存储权限用于保存图片");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, descList, permissionList);
            return;
        }
        if (!VipManager.getInstance(this).isVip()) {
            Utils.goVipCenter(this, 0);
            showCenterToast("请开通会员");
            return;
        }
        showLoadingDialog("请稍后...");
        FileDownloader downloader = FileDownloader.getInstance();
        String workPath = CommonConfig.getWorksPath();
        // The name joins a timestamp and the extension taken from the URL. The full path below is
        // plain concatenation, so it relies on the works path ending with a separator.
        String fileName = DateUtils.timestampName() + "." + FileUtil.getExtensionNameFromUrl(path);
        downloader.startDownload(path, workPath, fileName, new BaseDownloader.DownloadCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i(workPath + fileName);
                // The downloaded file is passed to FileUtil.saveToMediaStore as an image before
                // the success toast.
                FileUtil.saveToMediaStore(AIPortraitResultActivity.this, workPath + fileName, "image/*");
                dismissLoadingDialog();
                showTextToast("成功导出到相册");
            }

            @Override
            public void onFailed(String info) {
                dismissLoadingDialog();
                LogUtils.e("下载失败:info = " + info);
                showCenterToast("下载失败");
            }
        });
    }

    private void downloadAll(List<String> imageUrls) {
        // Each outcome dismisses the loading dialog; on a failure, the toast names the failing
        // URL.
        ImageBatchDownloader.startDownload(this, imageUrls, new ImageBatchDownloader.Callback() {
            @Override
            public void onAllSuccess() {
                dismissLoadingDialog();
                showCenterToast("全部下载完成，已保存到相册！");
            }

            @Override
            public void onFailed(String url, Exception e) {
                dismissLoadingDialog();
                showCenterToast("下载失败：" + url);
            }
        });
    }
}
