/*
 * Full-screen text editor dialog. Before showing it, the caller sets the starting text and a
 * TextListener. onCreate loads the text, keeps a live character count against a 1000-character
 * cap, and toggles the soft keyboard. Confirm sends the edited text to the listener and dismisses,
 * cancel dismisses without telling anyone, and delete only empties the field.
 */
package com.om.xzy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.om.xzy.callback.TextListener;
import com.om.app.R;
import com.om.xzy.listener.KeyboardHelper;

public class EditDialog extends Dialog implements KeyboardHelper {
    Context context;
    @BindView(R.id.m_input_et)
    EditText mInputEt;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    TextListener listener;
    String text;

    /**
     * The text watcher enforces this cap, but the counter label spells out 1000 separately, so the
     * two must change together.
     */
    private int maxLength = 1000;

    public EditDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * text is read only in onCreate, so it must be set before the dialog is first shown to appear
     * in the field.
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setListener(TextListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        ButterKnife.bind(this);
        Window win = getWindow();
        if (win != null) {
            win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);//使dialog充满屏幕
            win.setWindowAnimations(R.style.BottomAnimStyle);//添加进出动画效果
            win.setGravity(Gravity.BOTTOM);//底部弹出
        }
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: pasting to reach 1005 characters cuts the text to 1000. That setText
                // runs this watcher again with exactly 1000 characters, which shows 1000/1000
                // without cutting again, and the outer call then sets the same label.
                String text = mInputEt.getText().toString();
                if (text.length() > maxLength) {
                    String newText = text.substring(0, maxLength);
                    mInputEt.setText(newText);
                }
                mSizeTv.setText(mInputEt.getText().length()+"/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This runs after the watcher is attached, so the counter shows the starting length; a
        // null text leaves the field empty and shows 0/1000.
        mInputEt.setText(text);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state rather than forcing it open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @OnClick({R.id.m_cancle_tv, R.id.m_sure_tv, R.id.m_delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_cancle_tv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                // The listener must be set before confirming, or this call throws
                // NullPointerException.
                this.text = mInputEt.getText().toString();
                listener.onTextChanged(this.text);
                dismiss();
                break;
            case R.id.m_delete_tv:
                // Empties the stored text and the field but neither notifies nor dismisses; the
                // watcher then sets the counter to 0/1000.
                this.text = "";
                mInputEt.setText("");
                break;
        }
    }
}
