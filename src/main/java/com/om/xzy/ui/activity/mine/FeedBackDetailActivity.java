package com.om.xzy.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hjq.toast.ToastUtils;
import com.mingyang.common.widget.GridViewForScrollView;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.app.Callbacks;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.app.manager.BaseDownloader;
import com.app.manager.AiRequestManager;
import com.om.aifish.requests.FeedbackSubmitter;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.PicAdapter;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我要投诉详情
 */
public class FeedBackDetailActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleView, commitView, typeView;
    private EditText feedbackInput, contactInput;
    private GridViewForScrollView picGrid;
    private View backView;
    private ImageView picView;

    String feedbackType;
    String problemDesc;
    String contactValue;
    String imageUrls;
    String pendingText;

    PicAdapter picAdapter;
    List<String> localPicList = new ArrayList<>();
    List<String> picUrlList = new ArrayList<>();
    ArrayList<Media> selectedMedia;
    int uploadedCount = 0;

    /**
     * Submit results arrive here. 1000 opens the result screen and closes this one. 2000 shows the
     * text in obj and makes the commit button clickable again. Returning false also lets the
     * Handler's own handleMessage run.
     */
    Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    dismissLoadingDialog();

                    startActivity(new Intent(FeedBackDetailActivity.this, FeedBackResActivity.class));
                    finish();

                    break;
                case 2000:
                    dismissLoadingDialog();
                    String data = (String) msg.obj;
                    ToastUtil.show(FeedBackDetailActivity.this, data);

                    // This undoes the setClickable(false) done before uploading. The success case
                    // has no need because it finishes the activity.
                    commitView.setClickable(true);
                    break;

            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_detail;
    }

    private void bindViews(View rootView) {
        titleView = rootView.findViewById(R.id.m_title_tv);
        rootLayout = rootView.findViewById(R.id.m_root_ll);
        feedbackInput = rootView.findViewById(R.id.m_feedback_et);
        contactInput = rootView.findViewById(R.id.m_mobile_et);
        picGrid = rootView.findViewById(R.id.m_pic_gv);
        picView = rootView.findViewById(R.id.m_pic_iv);
        commitView = rootView.findViewById(R.id.m_commit_tv);
        typeView = rootView.findViewById(R.id.tv_type);
        backView = rootView.findViewById(R.id.m_back_iv);

        // Each listener runs onClick first and then reports the click to GravityEngine tracking.
        backView.setOnClickListener(v -> onBackViewClick(v));
        picView.setOnClickListener(v -> onPicViewClick(v));
        commitView.setOnClickListener(v -> onCommitViewClick(v));
    }

    @Override
    protected void initContent() {
        View rootView = getWindow().getDecorView();

        bindViews(rootView);

        Utils.setStatusBar(this, rootLayout);

        Intent intent = getIntent();
        if (intent != null) {
            feedbackType = intent.getStringExtra("type");
        }

        // A missing or empty "type" extra falls back to "其他问题", the same title as the last entry
        // in FeedBackNewActivity's list.
        if (StringUtil.isEmpty(feedbackType)) {
            feedbackType = "其他问题";
        }
        typeView.setText("描述【" + feedbackType + "】的具体情况");
        titleView.setText("我要投诉");

        picAdapter = new PicAdapter(FeedBackDetailActivity.this);
        // Both lists are removed by the same position because onActivityResult appends to them
        // together, so index i in one matches index i in the other. Showing picView again lets a
        // picture be added once the count drops below three.
        picAdapter.setItemClickListener(new Callbacks.OnItemsClickListener() {
            @Override
            public void onItemsClick(int position) {
                localPicList.remove(position);
                picUrlList.remove(position);
                picAdapter.setData(localPicList);
                picAdapter.notifyDataSetChanged();

                picView.setVisibility(View.VISIBLE);
            }
        });
        picGrid.setAdapter(picAdapter);
    }

    private void onBackViewClick(View v) {
        onClick(v);

        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * This dispatches by view id, so the back, commit and picture buttons share the same handler.
     */
    private void onClick(View v) {

        int id = v.getId();

        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_commit_tv) {
            problemDesc = feedbackInput.getText().toString();
            contactValue = contactInput.getText().toString();

            if (StringUtil.isEmpty(problemDesc)) {
                ToastUtil.show(FeedBackDetailActivity.this, "请输入您的问题描述!");
                return;
            }

            if (StringUtil.isEmpty(contactValue)) {
                ToastUtil.show(FeedBackDetailActivity.this, "请输入您的联系方式!");
                return;
            }

            // Picture URLs are joined with CRLF, for example "a" and "b" give "a\r\nb". With no
            // pictures the result stays "".
            imageUrls = "";
            for (int i = 0; i < picUrlList.size(); i++) {
                if (i == 0) {
                    imageUrls = picUrlList.get(i);
                } else {
                    imageUrls = imageUrls + "\r\n" + picUrlList.get(i);
                }

            }

            // The login check comes after the empty-field checks, so missing input is reported
            // before the user is sent to log in.
            if (!UserInfo.getInstance().isSessionValid()) {
                Utils.goLogin(FeedBackDetailActivity.this);
                ToastUtil.show("请先登录");
                return;
            }

            if (StringUtil.isEmpty(contactValue)) {
                ToastUtil.show(this, "请留下您的联系方式!");
                return;
            }

            if (!TextValidator.isValid(contactValue)) {
                ToastUtil.show(this, "请输入正确的联系方式!");

                return;
            }

            if (StringUtil.isEmpty(problemDesc)) {
                ToastUtil.show(this, "请输入您问题的描述!");
                return;
            }
            if (!TextValidator.isValid(problemDesc)) {
                ToastUtil.show(this, "请输入正确的描述!");
                return;
            }

            // The button stays unclickable until a 2000 message arrives, so further
            // taps cannot start a second upload or submission.
            commitView.setClickable(false);

            // Config files are uploaded only when the storage permission check passes. Otherwise
            // the feedback is submitted at once without them.
            if (PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                try {
                    List<File> files = FileUtil.readfile(CommonConfig.getConfPath());

                    // The count is reset on every commit. Submission happens when the count equals
                    // files.size(), for example after the third onSuccess for three files.
                    // Backslashes are stripped from each path and name before upload.
                    uploadedCount = 0;
                    if (files != null && !files.isEmpty()) {
                        // Upload the config files first; the feedback is submitted once all of them succeeded
                        for (int i = 0; i < files.size(); i++) {
                            AiRequestManager.getInstance(FeedBackDetailActivity.this).requestWithCallback(
                                    FeedBackDetailActivity.this,
                                    files.get(i).getPath().replace("\\", ""),
                                    files.get(i).getName().replace("\\", ""),
                                    new Callbacks.RequestCallback() {
                                        @Override
                                        public void onSuccess(String data) {
                                            uploadedCount++;
                                            if (uploadedCount == files.size()) {
                                                // Only the response of the upload that completes the
                                                // count is appended. "abc" becomes "abc | " followed
                                                // by FileUtil.getPath(data).
                                                problemDesc = problemDesc + " | " + FileUtil.getPath(data);
                                                submitFeedback();
                                            }
                                        }

                                        @Override
                                        public void onFailed(String e) {
                                            Message message = new Message();
                                            message.what = 2000;
                                            message.obj = e;
                                            resultHandler.sendMessage(message);
                                        }
                                    });

                        }
                    } else {
                        submitFeedback();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    submitFeedback();
                }
            } else {
                submitFeedback();
            }
        } else if (id == R.id.m_pic_iv) {
            // Without storage permission, goPermission is given the reason text and the permission
            // to request. The request code 1000 branch in onActivityResult checks again and then
            // opens the picker.
            if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> msgs = new ArrayList<>();
                msgs.add("存储权限用于举报模块获取手机本地图片，以便用户进行选择图片上传!");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(FeedBackDetailActivity.this, msgs, permissions);
                return;
            }
            openPicker();

        }
    }

    private void onPicViewClick(View v) {
        onClick(v);

        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCommitViewClick(View v) {
        onClick(v);

        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Mode 100 with a maximum of 1 means each round adds at most one picture. The result comes
     * back under request code 900.
     */
    private void openPicker() {
        Intent intent = new Intent();
        intent.setClass(FeedBackDetailActivity.this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 1);
        startActivityForResult(intent, 900);
    }

    /**
     * Both outcomes are posted to resultHandler, so the view changes happen in handleMessage and
     * not in this callback.
     */
    private void submitFeedback() {
        showLoadingDialog("提交中...");

        new FeedbackSubmitter(FeedBackDetailActivity.this).submit("意见反馈", "举报", problemDesc, contactValue,
                imageUrls, new Callbacks.RequestCallback() {
                    @Override
                    public void onFailed(String data) {
                        Message message = new Message();
                        message.what = 2000;
                        message.obj = data;
                        resultHandler.sendMessage(message);
                    }

                    @Override
                    public void onSuccess(String data) {
                        resultHandler.sendEmptyMessage(1000);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the first selected item is uploaded as "png". It is listed only after the upload
        // succeeds.
        if (requestCode == 900) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");

                if (selectedMedia.size() > 0) {
                    AiRequestManager.getInstance(FeedBackDetailActivity.this).requestOpinion(
                            FeedBackDetailActivity.this,
                            selectedMedia.get(0).path,
                            "png",
                            new BaseDownloader.DownloadCallback() {
                                @Override
                                public void onSuccess() {
                                    localPicList.add(selectedMedia.get(0).path);
                                    // "== 3" hides the add button on reaching exactly three
                                    // pictures. Removing one shows it again.
                                    if (localPicList.size() == 3) {
                                        picView.setVisibility(View.GONE);
                                    }

                                    picAdapter.setData(localPicList);
                                    picAdapter.notifyDataSetChanged();

                                    String picUrl = CommonSetting.instance().getFeedBackUrl();
                                    // The URL is read when the upload succeeds, and one entry is
                                    // added per picture so this list stays the same length as
                                    // localPicList.
                                    picUrlList.add(picUrl);

                                }
                            }
                    );

                }

            }
        } else if (requestCode == 1000) {
            if (PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                openPicker();
            } else {
                ToastUtil.show(FeedBackDetailActivity.this, "本功能需要SD卡写入读取权限");
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pending messages are dropped so that a late submit result cannot start
        // FeedBackResActivity or show a toast after this activity is destroyed.
        resultHandler.removeCallbacksAndMessages(null);
    }
}
