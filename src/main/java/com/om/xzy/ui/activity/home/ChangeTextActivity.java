/*
 * Converts typed Chinese text to its simplified or traditional form. A button click reads the
 * text, rejects empty input and runs a sensitivity check; the check's callback sends a message
 * with the checked text to resultHandler. The handler converts the text, shows the result and
 * keeps it for copying, or reports a sensitive word or a failed check. Traditional conversion also
 * requires VIP status. The clear button empties the input and hides the result.
 */
package com.om.xzy.ui.activity.home;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.ResultListener;
import com.om.app.R;
import com.app.manager.VipManager;
import com.app.manager.ClipboardHelper;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import han.convert.text.util.HanConvertUtil;

import java.util.List;

public class ChangeTextActivity extends BaseAILoadActivity {

    /**
     * inputText is the text most recently read on a click. resultText is the last converted
     * output: null before any conversion, and it is what copy uses.
     */
    String inputText;
    String resultText;

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_input_et)
    EditText mInputEt;
    @BindView(R.id.m_change_ll)
    LinearLayout mChangeLl;
    @BindView(R.id.m_change_tv)
    TextView mChangeTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_text;
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("简繁体转换");

        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // length() counts UTF-16 units, so a character outside the Basic Multilingual
                // Plane counts as two.
                mSizeTv.setText("字数 " + mInputEt.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued results. A result sent after this point is still ignored by the isFinishing
        // check in the handler.
        resultHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.m_back_iv, R.id.m_simple_tv, R.id.m_complicated_tv, R.id.m_delete_ll, R.id.m_copy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv://返回
                finish();
                break;
            case R.id.m_simple_tv://简体
                // The checked text travels with the result message, so a later click does not
                // change the text that a pending result converts.
                inputText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtil.show(this, "请输入文案!");
                    break;
                }
                final String simpleText = inputText;
                SensitivityCheckUtils.sensitivityCheck(this, inputText, new ResultListener() {
                    @Override
                    public void onResult(int code, List<String> resultList, String message) {

                        if (code == 0) { // 检测出正常文案
                            // Code 1000 carries the checked text as obj, and the handler converts
                            // it to simplified form.
                            resultHandler.obtainMessage(1000, simpleText).sendToTarget();
                        } else if (code == 1) { //检查出敏感字
                            resultHandler.sendEmptyMessage(3000);

                        } else if (code == 2) { // 检测失败
                            resultHandler.sendEmptyMessage(4000);

                        }
                    }
                });
                break;
            case R.id.m_complicated_tv://繁体
                inputText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtil.show(this, "请输入文案!");
                    break;
                }
                // VIP status is checked before any sensitivity check, so a non-VIP user only gets
                // the toast.
                if (VipManager.getInstance(this).isVip()) {
                    final String traditionalText = inputText;
                    SensitivityCheckUtils.sensitivityCheck(this, inputText, new ResultListener() {
                        @Override
                        public void onResult(int code, List<String> resultList, String message) {

                            if (code == 0) { // 检测出正常文案
                                resultHandler.obtainMessage(2000, traditionalText).sendToTarget();
                            } else if (code == 1) { //检查出敏感字
                                resultHandler.sendEmptyMessage(3000);

                            } else if (code == 2) { // 检测失败
                                resultHandler.sendEmptyMessage(4000);

                            }
                        }
                    });
                } else {
                    ToastUtil.show(this, "您还不是会员,此功能需开通会员才可使用!");
                }
                break;
            case R.id.m_delete_ll://清空
                // The empty text also fires the watcher, which resets the count to zero.
                mInputEt.setText("");
                resultText = "";
                mChangeLl.setVisibility(View.GONE);
                break;
            case R.id.m_copy_tv://复制
                // Copy is refused before any conversion and after a clear.
                if (StringUtil.isEmpty(resultText)) {
                    ToastUtil.show(this, "转换文案为空!");
                    break;
                }
                ClipboardHelper.getInstance(this).copyWithPermission(this, resultText);
                break;
            default:
        }
    }

    /**
     * Created on the activity's thread, so every result is applied on that thread's looper,
     * whatever thread the check callback runs on.
     */
    Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Once the activity is finishing, messages no longer touch the views.
            if (isFinishing()) return false;
            switch (msg.what) {
                case 1000:
                    // For example, code 1000 with the text sent by the simplified button yields
                    // the simplified form, which is shown and stored for copy.
                    resultText = HanConvertUtil.toSimplified((String) msg.obj);
                    mChangeLl.setVisibility(View.VISIBLE);
                    mChangeTv.setText(resultText);
                    break;
                case 2000:
                    resultText = HanConvertUtil.toTraditional((String) msg.obj);
                    mChangeLl.setVisibility(View.VISIBLE);
                    mChangeTv.setText(resultText);
                    break;
                case 3000:
                    Utils.showTip(ChangeTextActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                    // Only the sensitive-word case closes the loading dialog.
                    dismissLoadingDialog();
                    break;
                case 4000:
                    // A failed check only shows a toast; the earlier result stays visible.
                    ToastUtil.show(ChangeTextActivity.this, "检测失败,请重试或者联系客服");
                    break;
            }
            return false;
        }
    });
}
