/*
 * Takes marketing text from the user, checks the login session and screens the text for sensitive
 * words, then opens ResultShowActivity with it. onViewClicked starts this flow. The check's
 * callback either opens the result page itself or posts a code to the handler, which shows the
 * matching tip and hides the loading dialog. The handler also takes codes that show generated
 * text, a flagged word or an error message. Code 4000 re-checks a string and posts the outcome
 * back as code 1000. inputText and generatedContent carry text between these steps.
 */
package com.om.xzy.ui.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.callback.ResultListener;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.app.manager.ClipboardHelper;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;

import java.util.List;

/**
 * 大众/美团
 */
@Deprecated
public class AIMeituanActivity extends BaseAILoadActivity {

  @BindView(R.id.m_root_ll)
  LinearLayout mRootLl;
  @BindView(R.id.m_title_tv)
  TextView mTitleTv;
  @BindView(R.id.m_size_tv)
  TextView mSizeTv;
  @BindView(R.id.m_input_et)
  ChineseNumberEditText mInputEt;
  @BindView(R.id.m_create_ll)
  LinearLayout mCreateLl;
  @BindView(R.id.m_result_tv)
  EditText mResultTv;
  /**
   * Copied from the input on each create click; openResultPage reads this copy, not the live
   * field, once the asynchronous check returns.
   */
  String inputText;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_ai_meituan;
  }

  @Override
  protected void initContent() {
    Utils.setStatusBar(this, mRootLl);
    mTitleTv.setText("大众/美团");

    mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
      @Override
      public void onTextLengthChanged(int length) {
        // A length of 37 shows as "37/1000".
        mSizeTv.setText(length + "/1000");
      }
    });

    // 输入框可滚动时，阻止父布局拦截滑动事件
    mInputEt.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // While the input can scroll, the parent is told not to intercept, so a vertical drag
        // scrolls the text instead of the page. The lock is released on ACTION_UP. Returning false
        // lets the EditText still handle the touch itself.
        if (v.getId() == R.id.m_input_et) {
          if (Utils.canVerticalScroll(mInputEt)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
              v.getParent().requestDisallowInterceptTouchEvent(false);
            }
          }
        }
        return false;
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // A null token matches everything, so every queued message and callback is dropped and none
    // can touch views after destruction.
    handler.removeCallbacksAndMessages(null);
  }

  @OnClick({R.id.m_back_iv, R.id.m_delete_ll, R.id.m_create_tv, R.id.m_copy_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.m_back_iv:
        finish();
        break;

      case R.id.m_delete_ll:
        Utils.showTip(this, "是否要清空文本？", "取消", "清空", new OnItemsClickListener() {
          @Override
          public void onItemsClick(int position) {
            // Only position 1 clears the input; any other choice leaves it unchanged.
            if (position == 1) {
              mInputEt.setText("");
            }
          }
        });
        break;

      case R.id.m_create_tv:
        inputText = mInputEt.getText().toString();
        // Empty input and a missing session both return before the loading dialog is shown, so
        // neither path leaves a dialog open.
        if (StringUtil.isEmpty(inputText)) {
          ToastUtil.show(AIMeituanActivity.this, "请输入您的电商营销内容!");
          return;
        }
        if (!UserInfo.getInstance().isSessionValid()){
          Utils.showTip(AIMeituanActivity.this, "您尚未登录，请先登录!",
                  "取消", "登录", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                      if (position == 1) {
                        Utils.goLogin(AIMeituanActivity.this);
                      }
                    }
                  });
          return;
        }
        showLoadingDialog("创作中...");
        // 创作前先检测输入内容是否含有敏感词
        SensitivityCheckUtils.sensitivityCheck(this, inputText, new ResultListener() {
          @Override
          public void onResult(int code, List<String> wordList, String correctLabel) {
            // Code 0 opens the result page directly. Codes 1 and 2 go through the handler as 2000
            // and 5000, and both of those dismiss the dialog. Any other code posts nothing.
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

      case R.id.m_copy_tv:
        // generatedContent is set only by a 1000 message carrying a non-empty result.
        if (StringUtil.isEmpty(generatedContent)) {
          ToastUtil.show(AIMeituanActivity.this, "请输入您的活动内容!");
          return;
        }
        ClipboardHelper.getInstance(AIMeituanActivity.this).
                copyWithPermission(AIMeituanActivity.this, generatedContent);
        break;
    }
  }

  private void openResultPage() {
    ParamsInfos paramsInfos = new ParamsInfos();
    paramsInfos.content = inputText;
    // promptId and the "key" extra are constants here; the input text reaches ResultShowActivity
    // inside ParamsInfos under "key_index".
    paramsInfos.promptId = 14;
    Intent intent = new Intent(AIMeituanActivity.this, ResultShowActivity.class);
    intent.putExtra("key", "14038");
    intent.putExtra("key_index", paramsInfos);
    startActivity(intent);
    dismissLoadingDialog();
  }

  String generatedContent;

  /**
   * It is created without a Looper argument, so it binds to the looper of the thread constructing
   * the activity, the main thread, and posted results can update views. Returning false also runs
   * Handler's own handleMessage, which is empty.
   */
  Handler handler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(@NonNull Message msg) {
      // Once the activity is finishing, every message is ignored, so late results show no dialogs
      // over a closing screen.
      if (isFinishing()) {
        return false;
      }
      if (msg.what == 1000) {
        String result = (String) msg.obj;
        dismissLoadingDialog();
        // An empty result is treated as rejected content and shows a tip instead of text. Code
        // 4000 sends an empty result when the re-check returns 1 or 2.
        if (StringUtil.isEmpty(result)) {
          Utils.showTip(AIMeituanActivity.this, "创作内容违规，请重试!",
                  "取消", "知道了", null);
        } else {
          mCreateLl.setVisibility(View.VISIBLE);
          generatedContent = result;
          mResultTv.setText(generatedContent);
        }
      } else if (msg.what == 2000) {
        Utils.showTip(AIMeituanActivity.this, "检测到敏感词，请重新输入!",
                "取消", "知道了", null);
        dismissLoadingDialog();
      } else if (msg.what == 2500) {
        String errorMsg = (String) msg.obj;
        Utils.showTip(AIMeituanActivity.this, errorMsg,
                "取消", "知道了", null);
        dismissLoadingDialog();
      } else if (msg.what == 3000) { // 提示含有违规内容
        String sensitiveWord = (String) msg.obj;
        // Words longer than 15 characters are shortened to their first and last six. For example,
        // a 20-character word shows characters 1 to 6, then "...", then 15 to 20.
        if (sensitiveWord.length() > 15) {
          Utils.showTip(AIMeituanActivity.this, "'" +
                          sensitiveWord.substring(0, 6) + "..." + sensitiveWord.substring(sensitiveWord.length()-6, sensitiveWord.length()) + "'以上内容含有违规，请修改后重试!",
                  "取消", "知道了", null);
        } else {
          Utils.showTip(AIMeituanActivity.this, "'" +
                          sensitiveWord + "'以上内容含有违规，请修改后重试!",
                  "取消", "知道了", null);
        }
      } else if (msg.what == 4000) {
        String params = (String) msg.obj;
        // The callback does not touch views. It wraps the outcome in a new 1000 message, passing
        // params through unchanged unless the code is 1 or 2.
        SensitivityCheckUtils.sensitivityCheck(AIMeituanActivity.this, params, new ResultListener() {
          @Override
          public void onResult(int code, List<String> wordList, String correctLabel) {
            Message msg = new Message();
            msg.what = 1000;
            String result;
            if (code == 1 || code == 2) {
              result = "";
            } else {
              result = params;
            }
            msg.obj = result;
            handler.sendMessage(msg);
          }
        });
      } else if (msg.what == 5000) { // 敏感词检测失败
        ToastUtil.show(AIMeituanActivity.this, "检测失败,请重试或者联系客服");
        dismissLoadingDialog();
      }
      return false;
    }
  });
}
