/*
 * Screen where the user types product text, picks one of two modes (product copy or product
 * review), and, once logged in and past a sensitivity check, opens ResultShowActivity with a
 * prompt id chosen by mode. A tap on create stores the input in inputText, checks that it is
 * non-empty and that the session is valid, shows a loading dialog, and runs SensitivityCheckUtils.
 * Level 0 calls launchResult directly; levels 1 and 2 go through the main-thread handler, which
 * shows tips and closes the dialog. The handler also handles codes that show a result (1000), tips
 * (2500, 3000) and a second check (4000). mode, inputText and resultText are shared between the
 * click handler, the handler and launchResult.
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
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.om.xzy.callback.ItemsClickListener;
import com.om.xzy.callback.ResultListener;
import com.om.xzy.db.UserInfo;
import com.app.manager.ClipboardHelper;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;

import java.util.List;

@Deprecated
public class AITaobaoActivity extends BaseAILoadActivity {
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
  @BindView(R.id.m_introduce_tv)
  TextView mIntroduceTv;
  @BindView(R.id.m_evaluate_tv)
  TextView mEvaluateTv;
  @BindView(R.id.m_create_tv)
  TextView mCreateTv;
  /**
   * Set only by handler message 1000 with non-empty text; copying is refused while it is null or
   * empty.
   */
  String resultText;
  /**
   * Holds "introduce" or "evaluate"; launchResult treats any value other than "introduce" as the
   * review prompt.
   */
  String mode;
  /**
   * Captured when create is tapped; launchResult reads this stored copy, so later edits to the
   * field do not change the request.
   */
  String inputText;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_ai_taobao;
  }

  @Override
  protected void initContent() {
    Utils.setStatusBar(this, mRootLl);
    mTitleTv.setText("淘宝/京东");
    // Starts in product-copy mode, with the same button text and hint that a tap on the introduce
    // tab sets.
    mode = "introduce";
    mCreateTv.setText("生成商品文案");
    mInputEt.setHint("请输入您的商品文案，例如：跑步鞋具有轻巧，透气，舒适等特点");
    mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
      @Override
      public void onTextLengthChanged(int length) {
        // The counter shows the current length out of 1000; 12 characters display as "12/1000".
        mSizeTv.setText(length + "/1000");
      }
    });
    // 通过onTouchListener让mInputEt自己处理可滚动时的滑动事件
    mInputEt.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.m_input_et) {
          // Only claims the gesture when the field has content to scroll; otherwise the parent
          // keeps its normal scrolling.
          if (Utils.canVerticalScroll(mInputEt)) {
            //true: Disallow the parent to intercept touch events. 父控件不要拦截触摸事件
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // Allow the parent to intercept touch events again. 父控件恢复拦截触摸事件
            if (event.getAction() == MotionEvent.ACTION_UP)
              v.getParent().requestDisallowInterceptTouchEvent(false);
          }
        }
        // Returning false lets the EditText still get the event, so its own scrolling and cursor
        // handling work.
        return false;
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops queued messages so no tip or result update runs against a destroyed activity.
    handler.removeCallbacksAndMessages(null);
  }

  /**
   * Created on the thread that builds the activity, so every message below is handled on the main
   * thread. 1000 shows a result, 2000 reports a sensitive word, 2500 and 3000 show tips, 4000
   * rechecks text, and 5000 reports a failed check.
   */
  Handler handler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(@NonNull Message msg) {
      // Once the activity is finishing, messages are ignored so no dialog is shown on a closing
      // window.
      if (isFinishing()) return false;
      if (msg.what == 1000) {
        String d = (String) msg.obj;
        dismissLoadingDialog();
        // An empty result counts as a content violation; message 4000 blanks its result when a
        // recheck flags it.
        if (StringUtil.isEmpty(d)) {
          Utils.showTip(AITaobaoActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
        } else {
          mCreateLl.setVisibility(View.VISIBLE);
          resultText = d;
          mResultTv.setText(d);
        }
      } else if (msg.what == 2000) {
        Utils.showTip(AITaobaoActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
        dismissLoadingDialog();

      } else if (msg.what == 2500) {
        String sensitiveWordDisplay = (String) msg.obj;
        Utils.showTip(AITaobaoActivity.this, sensitiveWordDisplay, "取消", "知道了", null);
      } else if (msg.what == 3000) {
        String inputString = (String) msg.obj;
        // Long text is shortened to its first and last six characters: "abcdefghijklmnopqrst" (20)
        // becomes "abcdef...opqrst"; a 15-character string is shown whole.
        if (inputString.length() > 15) {
          Utils.showTip(AITaobaoActivity.this, "'" + inputString.substring(0, 6) + "..." + inputString.substring(inputString.length() - 6, inputString.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
        } else {
          Utils.showTip(AITaobaoActivity.this, "'" + inputString + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
        }
      } else if (msg.what == 4000) {
        String content = (String) msg.obj;
        // Rechecks the content; level 1 or 2 replaces it with "" so message 1000 shows the
        // violation tip, and any other level shows it as the result.
        SensitivityCheckUtils.sensitivityCheck(AITaobaoActivity.this, content, new ResultListener() {
          @Override
          public void onResult(int level, List<String> sensitiveWords, String msg3) {
            String result = content;
            if (level == 1 || level == 2) {
              result = "";
            }
            Message message = new Message();
            message.what = 1000;
            message.obj = result;

            handler.sendMessage(message);

          }
        });

      } else if (msg.what == 5000) {
        // Level 2 from the create check ends here: a toast, and the loading dialog is closed so
        // the screen is usable again.
        ToastUtil.show(AITaobaoActivity.this, "检测失败,请重试或者联系客服");
        dismissLoadingDialog();
      }
      return false;
    }
  });

  /**
   * 获取创作结果
   */
  private void launchResult() {
    // Both modes send the same inputText and differ only in promptId: 21 for "introduce", 22
    // otherwise.
    ParamsInfos infos = new ParamsInfos();
    if (mode.equals("introduce")) {
      infos.content = inputText;
      infos.promptId = 21;
    } else {
      infos.content = inputText;
      infos.promptId = 22;
    }
    Intent itent = new Intent(this, ResultShowActivity.class);
    itent.putExtra("key", "14038");
    // ParamsInfos goes into the Intent as an extra, so it must be Serializable or Parcelable for
    // putExtra to accept it.
    itent.putExtra("key_index", infos);
    startActivity(itent);
    // Closes the dialog opened by the create click, since level 0 comes here without passing
    // through the handler.
    dismissLoadingDialog();
  }

  /**
   * One method handles all six ids; the binding class wraps each in a debounced listener and calls
   * this with the tapped view.
   */
  @OnClick({R.id.m_introduce_tv, R.id.m_evaluate_tv, R.id.m_create_tv, R.id.m_back_iv, R.id.m_delete_ll, R.id.m_copy_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.m_introduce_tv:
        // Switching tabs sets mode, the button text and the hint together, and swaps colors so the
        // chosen tab is white on blue and the other is dark on white.
        mode = "introduce";
        mCreateTv.setText("生成商品文案");
        mInputEt.setHint("请输入您的商品文案，例如：跑步鞋具有轻巧，透气，舒适等特点");
        mIntroduceTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        mIntroduceTv.setBackgroundResource(R.drawable.rect_blue_5);
        mEvaluateTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        mEvaluateTv.setBackgroundResource(R.drawable.rect_theme_white_5);
        break;
      case R.id.m_evaluate_tv:
        mode = "evaluate";
        mCreateTv.setText("生成商品点评");
        mInputEt.setHint("请输入您想点评的内容，例如：跑步鞋，轻便，透气，舒适");
        mIntroduceTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        mIntroduceTv.setBackgroundResource(R.drawable.rect_theme_white_5);
        mEvaluateTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        mEvaluateTv.setBackgroundResource(R.drawable.rect_blue_5);
        break;
      case R.id.m_create_tv:
        inputText = mInputEt.getText().toString();
        // The empty-input message follows the current mode, copy or review.
        if (StringUtil.isEmpty(inputText)) {
          if (mode.equals("introduce")) {
            ToastUtil.show(this, "请输入您的商品文案!");
          } else ToastUtil.show(this, "请输入您的商品点评!");
          return;
        }
        if (!UserInfo.getInstance().isSessionValid()) {
          // Index 1 is the second button, "登录", which opens login; cancel just closes the tip.
          Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemsClickListener() {
            @Override
            public void onItemsClick(int index) {
              if (index == 1) {
                Utils.goLogin(AITaobaoActivity.this);
              }
            }
          });
          return;
        }
        // Shown before the async check; the check's outcomes close it through launchResult or
        // through handler messages 2000 and 5000.
        showLoadingDialog("创作中...");
        SensitivityCheckUtils.sensitivityCheck(AITaobaoActivity.this, inputText, new ResultListener() {
          @Override
          public void onResult(int level, List<String> sensitiveWords, String msg) {
            if (level == 0) {
              launchResult();
            } else if (level == 1) {
              // Results from the check are passed to the handler, so tips and dialog changes run
              // on the main thread.
              handler.sendEmptyMessage(2000);
            } else if (level == 2) {
              handler.sendEmptyMessage(5000);
            }
          }
        });
        break;
      case R.id.m_back_iv:
        finish();
        break;
      case R.id.m_delete_ll:
        // Index 1 is the "清空" button; only that choice clears the input, which also sends a new
        // length to the counter.
        Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemsClickListener() {
          @Override
          public void onItemsClick(int index) {
            if (index == 1) {
              mInputEt.setText("");
            }
          }
        });
        break;
      case R.id.m_copy_tv:
        // Nothing has been generated on this screen until message 1000 sets resultText, so copy is
        // refused with a toast.
        if (StringUtil.isEmpty(resultText)) {
          ToastUtil.show(this, "请输入您想发布的内容!");
          return;
        }
        ClipboardHelper.getInstance(this).copyWithPermission(this,resultText);
        break;
    }
  }
}
