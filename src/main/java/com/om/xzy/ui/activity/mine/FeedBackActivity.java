/*
 * Runs a report screen where the user attaches up to three pictures, writes a description and a
 * contact, then submits. The picture button checks storage permission and opens a single-choice
 * media picker. onActivityResult uploads the chosen file and, on success, appends its path to
 * picPaths and a URL to picUrlList, and the grid shows picPaths. The commit button validates the
 * input, joins the URLs, disables itself and calls submitFeedback. Its callback posts a message to
 * handler, which closes the screen on success or shows the error and re-enables the button.
 */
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.R;
import com.om.xzy.callback.ItemClickListener;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.db.UserInfo;
import com.app.manager.BaseDownloader;
import com.app.manager.AiRequestManager;
import com.om.aifish.requests.FeedbackSubmitter;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.PicAdapter;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;

    @BindView(R.id.m_feedback_et)
    EditText mFeedbackEt;
    @BindView(R.id.m_mobile_et)
    EditText mMobileEt;
    @BindView(R.id.m_pic_gv)
    GridViewForScrollView mPicGv;
    @BindView(R.id.m_pic_iv)
    ImageView mPicIv;
    @BindView(R.id.m_commit_tv)
    TextView mCommitTv;

    /**
     * picPaths and picUrlList grow together, one entry per uploaded picture, so a grid position
     * indexes both lists.
     */
    List<String> picPaths = new ArrayList<>();
    List<String> picUrlList = new ArrayList<>();
    PicAdapter picAdapter;
    /**
     * Set in initContent and passed unchanged as the report type on submit.
     */
    String reportType;
    String feedbackContent;
    String contact;
    String imageUrls;
    int selectCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    // 1000: submit succeeded, 2000: submit failed with an error message
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    dismissLoadingDialog();
                    ToastUtil.show(FeedBackActivity.this, "反馈已提交");
                    finish();
                    break;
                case 2000:
                    dismissLoadingDialog();
                    String error = (String) msg.obj;
                    ToastUtil.show(FeedBackActivity.this, error);
                    // Re-enables the button that onClick disabled before submitting, so the user
                    // can retry.
                    mCommitTv.setClickable(true);
                    break;
            }
            return false;
        }
    });


    @Override
    protected void initContent() {
        mTitleTv.setText("举报");
        Utils.setStatusBar(this, mRootLl);
        reportType = "举报";
        picAdapter = new PicAdapter(this);
        picAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // Removes the same position from both lists to keep them aligned, then shows the
                // add button again because the count is now below three.
                picPaths.remove(position);
                picUrlList.remove(position);
                picAdapter.setData(picPaths);
                picAdapter.notifyDataSetChanged();
                mPicIv.setVisibility(View.VISIBLE);
            }
        });
        mPicGv.setAdapter(picAdapter);
    }

    ArrayList<Media> selectedMedia;
    private static final int REQ_CODE_INPUT = 900;
    private static final int REQ_CODE_PERMISSION = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the picker started in openPicker; a null intent is ignored.
        if (requestCode == REQ_CODE_INPUT) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    // Only the first item is used, matching the picker's limit of one selection.
                    final String path = selectedMedia.get(0).path;
                    AiRequestManager.getInstance(this).requestOpinion(this, path, "png", new BaseDownloader.DownloadCallback() {
                        @Override
                        public void onSuccess() {
                            picPaths.add(path);
                            // Hides the add button once the third picture is in, so the button can
                            // add no more than three.
                            if (picPaths.size() == 3) {
                                mPicIv.setVisibility(View.GONE);
                            }
                            picAdapter.setData(picPaths);
                            picAdapter.notifyDataSetChanged();
                            // The URL is read from CommonSetting only after the upload reports
                            // success.
                            String url = CommonSetting.instance().getFeedBackUrl();
                            picUrlList.add(url);
                        }
                    });


                }
            }
        } else if (requestCode == REQ_CODE_PERMISSION) {
            // Permission is checked again on return and the picker opens only if it is now
            // granted.
            if (PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                openPicker();
            } else {
                ToastUtil.show(this, "本功能需要SD卡写入读取权限");
            }
        }

    }

    private void openPicker() {
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        // Limits the picker to one item per pick, so each round trip adds at most one picture.
        intent.putExtra("max_select_count", 1);
        startActivityForResult(intent, REQ_CODE_INPUT);

    }


    /**
     * Dispatches by view id and calls trackViewOnClick exactly once on every path: either just
     * before an early return or at the end.
     */
    @OnClick({2131362909, 2131362466, 2131363664, 2131363855, 2131363136, 2131362957})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.m_back_iv) {
            finish();
        } else if (i == R.id.m_pic_iv) {
            if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> desc = new ArrayList<>();
                desc.add("存储权限用于举报模块获取手机本地图片，以便用户进行选择图片上传!");
                ArrayList<String> permission = new ArrayList<>();
                permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                // Hands the rationale text and permission list to Utils.goPermission and stops;
                // this click does not open the picker.
                Utils.goPermission(this, desc, permission);
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                return;
            }
            openPicker();
        } else if (i == R.id.m_commit_tv) {
            feedbackContent = mFeedbackEt.getText().toString();
            contact = mMobileEt.getText().toString();
            // Joins the URLs with CRLF, for example a, b, c gives "a\r\nb\r\nc", and no pictures
            // gives an empty string.
            imageUrls = "";
            for (int i1 = 0; i1 < picUrlList.size(); i1++) {
                if (i1 == 0) {
                    imageUrls = picUrlList.get(i1);
                } else {
                    imageUrls = imageUrls + "\r\n" + picUrlList.get(i1);
                }
            }
            // Login is checked before any field; in the prompt, choice 1 goes to login and any
            // other choice only closes it.
            if (!UserInfo.getInstance().isSessionValid()) {
                Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            Utils.goLogin(FeedBackActivity.this);
                        }
                    }
                });
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                return;
            }
            // Checks run in order (contact empty, contact invalid, description empty, description
            // invalid); the first failure shows its toast and returns.
            if (StringUtil.isEmpty(contact)) {
                ToastUtil.show(this, "请留下您的联系方式!");
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                return;
            }
            if (!TextValidator.isValid(contact)) {
                ToastUtil.show(this, "请输入正确的联系方式!");
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                return;
            }
            if (StringUtil.isEmpty(feedbackContent)) {
                ToastUtil.show(this, "请输入您问题的描述!");
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                return;
            }

            if (!TextValidator.isValid(feedbackContent)) {
                ToastUtil.show(this, "请输入正确的描述!");
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                return;
            }
            // Disabling the button blocks duplicate submissions until the failure branch of
            // handler re-enables it.
            mCommitTv.setClickable(false);
            submitFeedback();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }

    /**
     * Uses the feedbackContent, contact and imageUrls fields that onClick filled just before, so
     * it must not run before them.
     */
    private void submitFeedback() {
        showLoadingDialog("提交举报中...");
        FeedbackSubmitter submitter = new FeedbackSubmitter(FeedBackActivity.this);
        submitter.submit("意见反馈", reportType, feedbackContent, contact, imageUrls, new ResultCallback() {
            @Override
            public void onFailed(String error) {
                // Results are posted to handler rather than handled here, so UI work always runs
                // on handler's thread.
                Message msg = new Message();
                msg.what = 2000;
                msg.obj = error;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(String url) {
                handler.sendEmptyMessage(1000);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any result message still queued so it is not handled after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

}
