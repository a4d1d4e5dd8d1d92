/*
 * EditText that caps input length and reports each change. Every constructor adds one TextWatcher.
 * It truncates text longer than maxLength with a toast, then passes the new length and content to
 * the optional OnEditListener. After each change it writes "length/maxLength" into an optional
 * counter TextView. A maxLength of -1, the default, or of 0 disables the cap.
 */
package com.om.xzy.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.om.baseutils.text.TextValidator;
import com.om.xzy.listener.ToastHelper;

public class ChineseNumberEditText extends AppCompatEditText implements ToastHelper {
    OnEditListener editListener;


    public interface OnEditListener {
        void onTextLengthChanged(int count);

        /**
         * Default no-op, so a listener may implement only the length callback.
         */
        default void onContentChanged(String content) {
        }
    }

    public ChineseNumberEditText(Context context) {
        super(context);
        initTextWatcher();
    }
    private TextView countView;

    private void initTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the first maxLength characters and moves the cursor to the end. For
                // example, pasting 15 characters with maxLength 10 keeps 10 and shows the limit
                // toast. setText runs this watcher again with the shortened text before this call
                // continues.
                if (maxLength > 0 && getText().toString().length() > maxLength) {
                    showCenterToast("最多输入" + maxLength + "个字符");
                    setText(getText().toString().substring(0, maxLength));
                    setSelection(getText().toString().length());
                }
                // Runs on every change, including the nested call caused by the truncation above.
                if (editListener != null) {
                    editListener.onTextLengthChanged(getText().toString().length());
                    editListener.onContentChanged(getText().toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (countView!=null){
                    if (getText()!=null){
                        // Shows, for example, 7/20; without setMaxLength it reads 7/-1.
                        countView.setText(getText().toString().length() + "/" + maxLength);
                    }
                }
            }
        });
    }

    private int maxLength = -1;


    /**
     * Keeps, in order, each character whose Unicode script is Han or that either TextValidator
     * check accepts. An empty input gives an empty string.
     */
    private String filterValidChars(String input) {
        StringBuilder filtered = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char charAt = input.charAt(i);
            if (Character.UnicodeScript.of(charAt) == Character.UnicodeScript.HAN || TextValidator.isValid(String.valueOf(charAt))
                    || TextValidator.isValidChar(charAt)) {
                filtered.append(charAt);
            }
        }
        return filtered.toString();
    }


    public int getMaxLength() {
        return maxLength;
    }

    public void setCountTextView(TextView textView) {
        countView = textView;
    }

    public void setMaxLength(int maxLength) {
        // Applies from the next edit; text that is already longer is not cut until it changes.
        this.maxLength = maxLength;
    }

    public void setOnEditListener(OnEditListener editListener) {
        this.editListener = editListener;
    }


    public ChineseNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextWatcher();
    }

    public ChineseNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextWatcher();
    }


}
