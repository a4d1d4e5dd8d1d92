/*
 * Hosts a single ChatFragment under a title taken from the launching intent, and adds a reset
 * button to the title bar. initContent sets up the bars and reads the TITLE and TEXT extras. It
 * then reuses a fragment found by its tag, or creates and adds a new one. handleReset and its
 * confirm dialog call into that fragment. onActivityResult takes the first picked media item and
 * opens CropActivity with its path.
 */
package com.om.xzy.ui.activity.tools;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.app.manager.VisitorLoginManager;
import com.dmcbig.mediapicker.entity.Media;
import com.gyf.immersionbar.ImmersionBar;
import com.om.app.R;
import com.om.xzy.requests.bean.ChatTextBean;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.CropActivity;
import com.om.xzy.ui.dialog.ConfirmDialog;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.om.xzy.ui.fragment.ChatFragment;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;

public class ChatActivity extends BaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;// 重置

    /**
     * Set in initContent, either from the fragment manager or newly created, and used by
     * handleReset, so reset clicks rely on initContent having run.
     */
    private ChatFragment chatFragment;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initContent() {
        ImmersionBar.with(this)
                .titleBar(mRootLl)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();

        mRightTv.setText("重置");
        Utils.setLeftDrawable(this, mRightTv, R.mipmap.ic_reset, com.dmcbig.mediapicker.utils.ScreenUtils.dp2px(ChatActivity.this, 17.0F), com.dmcbig.mediapicker.utils.ScreenUtils.dp2px(ChatActivity.this, 17.0F));

        Intent intent = getIntent();
        // The TITLE extra must be present, since contains is called on it. Any title containing
        // 百晓生 is shown as just that word, but the fragment still receives the full title.
        String title = intent.getStringExtra("TITLE");
        if (title.contains("百晓生")) {
            setTitleText("百晓生");
        } else {
            setTitleText(title);
        }
        ChatTextBean chatTextBean = intent.getParcelableExtra("TEXT");
        initBackButton();
        FragmentManager fragmentManager= getSupportFragmentManager();
        // After the activity is recreated, the fragment manager already holds the fragment under
        // this tag, so looking it up first avoids adding a second copy.
        chatFragment = (ChatFragment) fragmentManager.findFragmentByTag("ChatFragment");
        if (chatFragment == null) {
            chatFragment = ChatFragment.newInstance(title,chatTextBean);
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            beginTransaction.add(R.id.content_fl, chatFragment, "ChatFragment");
            beginTransaction.commit();
        }
        mRightTv.setOnClickListener((view)->{handleReset(view);});
    }

    private void handleReset(View view) {
        // If tryVisitorLogin returns true, the reset is dropped after the click is tracked.
        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Reset is offered only while the fragment is neither answering nor busy; otherwise a wait
        // message is shown and no dialog opens.
        if (!chatFragment.isAnswering() && !chatFragment.isBusy()) {
            ConfirmDialog2.showTitledDialog(this, "温馨提示", "是否要进行重置？", "重置", "取消", new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The null check guards the confirm callback, which runs later than the check
                    // above.
                    if (chatFragment != null)
                        chatFragment.resetChat();
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            showMessage("正在回答中，请稍后重置");
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    String filePath;//选择的图片路径
    //选择结果集
    ArrayList<Media> selectedMedia;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 66 are handled here; others get just the superclass call
        // above.
        if (66 == requestCode) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {

                    // Only the first selected item is used, and its path is passed to CropActivity
                    // as imagePath; an empty list does nothing.
                    filePath = selectedMedia.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(ChatActivity.this, CropActivity.class);
                    intent.putExtra("imagePath", filePath);
                    startActivity(intent);
                }
            } else {
                showMessage("视频文件出错，请重新选择文件！");
            }

        }
    }
}
