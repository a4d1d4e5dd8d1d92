/*
 * Shows one AI drawing result: the image, its prompt text and an optional tag, all read from
 * Intent extras, with the image view's aspect ratio set from the loaded image's size. The save
 * button checks the storage permission, downloads the image into the works folder and registers
 * the file with the media store. The delete button appears only when a record id was passed; it
 * sends a delete request, posts a refresh event on RxBus and closes the screen. recordId is read
 * in initContent and used later by deleteRecord, so deletion depends on initContent having run.
 */
package com.om.xzy.ui.activity.home;

import android.annotation.SuppressLint;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.listener.SizeStrategy;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.DownloadUtil;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GlideUtils;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.CircleImageView;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AIDrawResultActivity extends BaseActivity implements SizeStrategy {

    @BindView(R.id.imageView)
    CircleImageView mImageView;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.call_word_tv)
    TextView mCallWordTv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    /**
     * Record id from the "key" extra; when it is null or empty the delete button is hidden, so
     * deleteRecord can only be reached with a set id.
     */
    private String recordId = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_result;
    }

    @Override
    protected void initContent() {
        setBarForView(mRootLl);
        mTitleTv.setText("绘画结果");
        // "TITLE" carries the image path or URL, "TEXT" the prompt shown under the image, and
        // "C_TAG" an optional tag label.
        String imagePath = getIntent().getStringExtra("TITLE");
        String callWord = getIntent().getStringExtra("TEXT");
        String tag = getIntent().getStringExtra("C_TAG");
        recordId = getIntent().getStringExtra("key");
        if (StringUtil.isEmpty(recordId)) {
            mRightTv.setVisibility(View.GONE);
        } else {
            mRightTv.setText("删除  ");
            mRightTv.setVisibility(View.VISIBLE);
            mRightTv.setOnClickListener(this::onDeleteClick);
        }
        // An absent or empty tag hides the tag label entirely instead of showing an empty view.
        if (tag == null || StringUtil.isEmpty(tag)) {
            findViewById(R.id.c_tag_tv).setVisibility(View.GONE);
        } else {
            findViewById(R.id.c_tag_tv).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.c_tag_tv)).setText(tag);
        }
        mCallWordTv.setText(callWord);
        // Lets a prompt longer than the view's area scroll inside the text view.
        mCallWordTv.setMovementMethod(ScrollingMovementMethod.getInstance());

        // 按图片宽高设置显示比例
        GlideUtils.INSTANCE.loadImageWithSize(mImageView, imagePath == null ? "" : imagePath, new Function2<Integer, Integer, Unit>() {
            @Override
            public Unit invoke(Integer w, Integer h) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mImageView.getLayoutParams();
                // The callback gets the loaded image's width and height; a 1024x768 image gives
                // "1024:768", and ConstraintLayout sizes the view to that shape. A null path is
                // passed as an empty string.
                layoutParams.dimensionRatio = w + ":" + h;
                mImageView.setLayoutParams(layoutParams);
                return null;
            }
        });

        findViewById(R.id.m_back_iv).setOnClickListener(this::onBackClick);
        // imagePath may be null here. In that case new URL throws MalformedURLException inside
        // saveImage, and the download failure message is shown.
        findViewById(R.id.submit_gv).setOnClickListener(v -> saveImage(imagePath, v));
    }

    private void onBackClick(View v) {
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Without the storage permission, opens the permission request with an explanation and returns
     * before any download; the click is tracked on that early return as well.
     */
    private void saveImage(String path, View view) {
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> des = new ArrayList<>();
            des.add("存储权限用于存储下载的图片，请同意授予权限!");
            ArrayList<String> per = new ArrayList<>();
            per.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, des, per);
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        showToast("下载中");
        try {
            // The name is the millisecond count followed directly by "play.png", so each save gets
            // a new file unless two saves fall in the same millisecond.
            String fileName = System.currentTimeMillis() + "play.png";
            DownloadUtil.get().download(new URL(path), CommonConfig.getWorksPath(), fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    dismissLoadingDialog();
                    // Uses the same directory and file name that were passed to download, so the
                    // media store entry refers to the file just written.
                    FileUtil.saveToMediaStore(AIDrawResultActivity.this, CommonConfig.getWorksPath() + fileName, "image/*");
                    showToast("文件已添加到相册！");
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    showToastRes(R.string.download_failed);
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
            showToastRes(R.string.download_failed);
        }
        // Tracked as soon as the download is started, whatever its later outcome.
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends the record id with case "delete" as JSON to transaction "1133". On success it posts a
     * WorkDraft("refresh_drawing_record") under the "refresh" tag so that subscribers can reload,
     * and finishes; on failure it only shows a toast and stays open.
     */
    private void deleteRecord() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", recordId);
        map.put("case", "delete");
        String jsonStr = GsonUtils.beanToJson(map);
        ApiRequests.sendTransRequest(this, "1133", jsonStr, new RequestCallback() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(String result) {
                showToast("删除成功");
                RxBus.get().post("refresh", new WorkDraft("refresh_drawing_record"));
                AIDrawResultActivity.this.finish();
            }

            @Override
            public void onFailed(String error) {
                showToast("删除失败");
            }
        });
    }

    /**
     * Deletes at once, with no confirmation step before the request.
     */
    private void onDeleteClick(View v) {
        deleteRecord();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }
}
