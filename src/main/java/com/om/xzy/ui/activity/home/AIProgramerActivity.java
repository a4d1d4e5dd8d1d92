/*
 * A screen that takes a programming request, checks it and opens ResultShowActivity with the input
 * and prompt id 16. The create button requires non-empty input and a valid session, then shows a
 * loading dialog and runs a sensitive-word check. A clean result opens the next screen, while the
 * other results reach the views through the numeric message codes of the handler field. inputText
 * and generatedText carry state between clicks, callbacks and the handler, and most outcomes
 * dismiss the loading dialog.
 */
package com.om.xzy.ui.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.om.xzy.requests.bean.ParamsInfos;
import com.app.manager.ClipboardHelper;
import com.om.app.R;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.callback.ResultListener;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.util.List;

@Deprecated
public class AIProgramerActivity extends BaseAILoadActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_programer;
    }

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    @BindView(R.id.m_size_tv)
    TextView mSizeTv;

    @BindView(R.id.m_input_et)
    EditText mInputEt;

    @BindView(R.id.m_create_ll)
    LinearLayout mCreateLl;

    @BindView(R.id.m_result_tv)
    EditText mResultTv;

    /**
     * Snapshot of the input taken when create is pressed. The async check and openResultPage both
     * read this snapshot, not the live field.
     */
    String inputText;
    /**
     * Set only by the 1000 branch when it gets non-empty text. The copy button refuses to copy
     * while it is null or empty.
     */
    String generatedText;

    /**
     * Built during field initialisation on the main thread, so messages run there. Codes: 1000
     * shows a result, 2000 reports a sensitive word, 2500 shows msg.obj as a tip, 3000 names an
     * offending key, 4000 checks msg.obj and reposts it as 1000, and 5000 reports a failed check.
     */
    Handler handler = new Handler(new Handler.Callback() {


        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Skips UI work once the activity is finishing.
            if (isFinishing()) {
                return false;
            }
            if (msg.what == 1000) {
                String generatedText = (String) msg.obj;
                // The dialog is closed before either outcome, so the tip or the result is not
                // hidden behind it.
                dismissLoadingDialog();
                if (StringUtil.isEmpty(generatedText)) {
                    Utils.showTip(AIProgramerActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    mCreateLl.setVisibility(View.VISIBLE);
                    AIProgramerActivity.this.generatedText = generatedText;
                    mResultTv.setText(generatedText);
                }

            } else if (msg.what == 2000) {
                //有敏感词
                Utils.showTip(AIProgramerActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                dismissLoadingDialog();
            } else if (msg.what == 2500) {
                String message = (String) msg.obj;
                Utils.showTip(AIProgramerActivity.this, message, "取消", "知道了", null);
                dismissLoadingDialog();
            } else if (msg.what == 3000) {
                String key = (String) msg.obj;
                // Keys longer than 15 characters are shortened. A 16-character key shows
                // characters 0–5, "...", then characters 10–15.
                if (key.length() > 15) {
                    Utils.showTip(AIProgramerActivity.this, "'" + key.substring(0, 6) + "..." + key.substring(key.length() - 6, key.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(AIProgramerActivity.this, "'" + key + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }

            } else if (msg.what == 4000) {
                String text = (String) msg.obj;
                SensitivityCheckUtils.sensitivityCheck(AIProgramerActivity.this, text, new ResultListener() {
                    @Override
                    public void onResult(int code, List<String> keyList, String allTxt) {
                        // Codes 1 and 2 blank the text, and the 1000 branch treats blank text as a
                        // violation.
                        String generatedContent = code == 1 || code == 2 ? "" : text;
                        //隐藏加载
                        Message message = new Message();
                        message.what = 1000;
                        message.obj = generatedContent;
                        handler.sendMessage(message);
                    }
                });
            } else if (msg.what == 5000) {
                ToastUtil.show(AIProgramerActivity.this, "检测失败,请重试或者联系客服");
                dismissLoadingDialog();
            }
            // Returning false also runs the Handler's own handleMessage, which does nothing here.
            return false;
        }
    });


    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);

        mTitleTv.setText("程序员");

        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the whole current text on every change, for example "120/1000". It also
                // calls SensitivityCheckUtils.clearKeyWord each time, including when the delete
                // dialog empties the field.
                mSizeTv.setText(mInputEt.getText().toString().length() + "/1000");
                SensitivityCheckUtils.clearKeyWord();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // While the input can scroll, the parent is kept from intercepting touches until
                // ACTION_UP.
                if (v.getId() == R.id.m_input_et && Utils.canVerticalScroll(mInputEt)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);

                    }
                }
                return false;
            }


        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages. Later posts are still stopped by the isFinishing guard.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.m_back_iv, R.id.m_delete_ll, R.id.m_create_tv, R.id.m_copy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;

            case R.id.m_copy_tv:
                if (StringUtil.isEmpty(generatedText)) {
                    ToastUtil.show(AIProgramerActivity.this, "请输入您的活动内容!");
                    return;
                }
                ClipboardHelper.getInstance(this).copyWithPermission(this, generatedText);
                break;
            case R.id.m_create_tv:
                // Captured before the checks, so edits during the async check do not change what
                // is sent.
                inputText = mInputEt.getText().toString();


                if (StringUtil.isEmpty(inputText)) {
                    ToastUtil.show(AIProgramerActivity.this, "请输入您的需求!");
                    return;
                }

                // Stops before the loading dialog, so a missing login never leaves a dialog open.
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.showTip(AIProgramerActivity.this, "您尚未登录，请先登录!", "取消", "登录", new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int index) {
                            if (index == 1) {
                                Utils.goLogin(AIProgramerActivity.this);
                            }
                        }
                    });
                    return;
                }


                // The dialog opens before the asynchronous check. It is closed in openResultPage
                // or by the 2000 or 5000 handler branch.
                showLoadingDialog("创作中...");
                //检查是否有敏感词
                SensitivityCheckUtils.sensitivityCheck(AIProgramerActivity.this, inputText, new ResultListener() {
                    @Override
                    public void onResult(int code, List<String> keyList, String allTxt) {
                        // Code 0 opens the result page straight from the callback. Codes 1 and 2
                        // go through the handler, and any other code changes nothing.
                        if (code == 0) {
                            openResultPage();
                        } else if (code == 1) {
                            handler.sendEmptyMessage(2000);
                        } else if (code == 2) {
                            handler.sendEmptyMessage(5000);
                        }
                    }
                });
                break;
            case R.id.m_delete_ll:
                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int index) {
                        if (index == 1) {
                            mInputEt.setText("");
                        }
                    }
                });
                break;
        }
    }


    private void openResultPage() {
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = inputText;
        // The values 16 and "14038" are fixed. ParamsInfos travels as an Intent extra, so it must
        // be Serializable or Parcelable.
        paramsInfos.promptId = 16;

        Intent intent = new Intent(AIProgramerActivity.this, ResultShowActivity.class);
        intent.putExtra("key", "14038");
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
        // Closes the dialog opened before the check, once the next screen has been requested.
        dismissLoadingDialog();

    }


}
