/*
 * Collects a writing request from the user and launches the illustrated-article result screen,
 * offering scrolling sample titles and an image-to-text path. initContent registers with RxBus,
 * sets up the title bar, shows the tips line only to users who are not logged-in VIP members, and
 * wires the character counter and the marquee. Create checks in order that text is present, the
 * session is valid and no visitor login takes over, then hands the text to ResultShowActivity.
 * Picked images go to CropActivity, and a "camera_sysc" refresh event later copies the saved crop
 * text into the input.
 */
package com.om.xzy.ui.activity.create;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dmcbig.mediapicker.entity.Media;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.app.manager.VisitorLoginManager;
import com.app.manager.VipManager;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.CropActivity;
import com.om.xzy.ui.activity.HistoryRecordsActivity;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;
import com.om.xzy.db.UserInfo;
import com.om.xzy.callback.ItemsClickCallback;
import com.om.xzy.event.WorkDraft;
import com.om.baseutils.text.ToastUtil;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class WritingIllustrationsActivity extends BaseActivity {

    @BindView(R.id.rl_ai_create_title)
    LinearLayout mRootLl;
    @BindView(R.id.record_tv)
    TextView mRightTv;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.m_tips_tv)
    TextView mTipsTv;
    @BindView(R.id.m_prompt_tv)
    TextView mPromptTv;
    @BindView(R.id.marquee_view)
    MarqueeView marqueeView;

    /**
     * Parallel to the marquee list: the entry at index i is the text shown at marquee position i,
     * which fillSampleText relies on.
     */
    List<String> sampleTitles = new ArrayList<>();

    ArrayList<Media> selectedMedia;
    String requirement;                     //写作要求
    /**
     * Path of the first picked media item, forwarded to the crop screen.
     */
    String selectedImagePath;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_writing_illustrations;
    }

    @Override
    protected void initContent() {
        RxBus.get().register(this);
        ImmersionBar.with(this).titleBar(mRootLl).statusBarDarkFont(false).navigationBarDarkIcon(false).keyboardEnable(true).keyboardMode(16).init();

        // Tips are hidden only when both checks pass, so a logged-out user or a logged-in non-VIP
        // sees them.
        if (UserInfo.getInstance().isSessionValid() && VipManager.getInstance(WritingIllustrationsActivity.this).isVip()) {
            mTipsTv.setVisibility(View.GONE);
        } else {
            mTipsTv.setVisibility(View.VISIBLE);
        }

        setupEditListener();
        initMarquee();
    }

    /**
     * 初始化滚动字幕
     */
    private void initMarquee() {
        List<String> info = new ArrayList<>();
        info.add("春日漫步：探索城市公园的自然之美");
        sampleTitles.add("春日漫步：探索城市公园的自然之美");
        info.add("秋天的童话：记一次乡村丰收节的体验");
        sampleTitles.add("秋天的童话：记一次乡村丰收节的体验");
        info.add("海边的夏日：一个关于成长和友谊的夏天");
        sampleTitles.add("海边的夏日：一个关于成长和友谊的夏天");
        // Both lists were filled in the same order before starting, so a clicked position maps to
        // the same text in sampleTitles.
        marqueeView.startWithList(info,R.anim.anim_bottom_in,R.anim.anim_top_out);
        // 设置 item 点击事件
        marqueeView.setOnItemClickListener((position, textView) -> {
            fillSampleText( position, textView);
        });
    }

    /**
     * 填充示例文本
     */
    private void fillSampleText(int i, TextView textView) {
        // The marquee position indexes sampleTitles directly; the TextView argument is not used.
        String sample = sampleTitles.get(i);
        mInputEt.setText(sample);
        // 将光标移到文本末尾
        mInputEt.setSelection(sample.length());
    }

    @OnClick({R.id.m_back_iv, R.id.record_tv, R.id.m_delete_ll, R.id.m_prompt_tv, R.id.photo_fetch_ll, R.id.m_create_tv})
    public void onViewClicked(View v) {
        int viewId = v.getId();

        if (viewId == R.id.m_back_iv) {
            WritingIllustrationsActivity.this.finish();

        } else if (viewId == R.id.record_tv) {
            startActivity(new Intent(WritingIllustrationsActivity.this, HistoryRecordsActivity.class));

        } else if (viewId == R.id.m_prompt_tv) {
            showTipsPopup();

        } else if (viewId == R.id.m_delete_ll) {
            Utils.showTip(WritingIllustrationsActivity.this, "是否要清空文本？", "取消", "清空", new ItemsClickCallback() {
                @Override
                public void onItemsClick(int tag) {
                    // Only tag 1 clears the input; any other tag leaves the text unchanged.
                    if (tag == 1) {
                        mInputEt.setText("");
                    }
                }
            });

        } else if (viewId == R.id.photo_fetch_ll) {
            ConfirmDialog2.showSelectImageDialog(WritingIllustrationsActivity.this);

        } else if (viewId == R.id.m_create_tv) {
            // The text is captured first, so an empty input stops with a toast before the login
            // state is looked at.
            requirement = mInputEt.getText().toString();
            if (StringUtil.isEmpty(requirement)) {
                ToastUtil.show(this, "请输入您的文章需求!");
                return;
            }

            // The login prompt comes before the visitor-login check, and goToCreate runs only when
            // neither check returns early.
            if (!UserInfo.getInstance().isSessionValid()) {
                Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemsClickCallback() {
                    @Override
                    public void onItemsClick(int tag) {
                        if (tag == 1) {
                            Utils.goLogin(WritingIllustrationsActivity.this);
                        }
                    }
                });
                return;
            }

            // A true result means the visitor-login flow has taken over, so creation is not
            // started on this tap.
            if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
                return;
            }

            goToCreate();
        }
    }



    private void restoreCropText() {
        //空指针
        if(mInputEt==null){
            return;
        }
        // Reads key "crop_txt" with an empty default; an empty or missing value leaves the current
        // input untouched, but the cursor still moves to the end.
        String text = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(text)) {
            mInputEt.setText(text);
        }
        int length = mInputEt.getText().toString().length();
        if (length < 0) {
            length = 0;
        }
        mInputEt.setSelection(length);
    }

    private void showTipsPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_write_ill_tips, null);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Focusable, with a background drawable and outside-touchable, so a tap outside the popup
        // or the back key dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // Anchored below the prompt text and shifted 20 pixels to the left.
        popupWindow.showAsDropDown(mPromptTv, -20, 0);
    }

    private void goToCreate() {
        ParamsInfos paramsInfos = new ParamsInfos();
        // Conditions are left as an empty list; only content carries the user's request.
        paramsInfos.conditions = new ArrayList();
        paramsInfos.content = requirement;
        UmengUtil.useEvent("", "图文创作");
        Intent intent = new Intent(this, ResultShowActivity.class);
        intent.putExtra("key", "14079");//图文模式
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
        dismissLoadingDialog();
    }

    private void setupEditListener() {
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onTextLengthChanged(int length) {
                // The counter shows the reported length against 500; for example, 37 characters
                // give "37/500".
                mSizeTv.setText(length + "/500");
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored; only the first selected item is used,
        // and an empty selection does nothing.
        if (requestCode == 66) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    selectedImagePath = selectedMedia.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath", selectedImagePath);
                    // The crop screen is started plainly, not for a result; onRefresh is where
                    // this screen later picks up crop text.
                    startActivity(intent);
                }
            } else {
                showToast("视频文件出错，请重新选择文件！");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initContent, so the bus stops delivering refresh events to
        // a destroyed activity.
        RxBus.get().unregister(this);

    }

    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft model) {
        // Only "camera_sysc" events restore the crop text; other refresh events are ignored.
        // Calling equals on model.type requires it to be non-null.
        if (model.type.equals("camera_sysc")) {
            restoreCropText();
        }
    }
}
