/*
 * Adds a phone-type input to the message card, between the message and the button. The confirm
 * handler checks the trimmed text and keeps the dialog open when the input is invalid.
 */
package com.om.xzy.ui.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;

/** Asks for a contact phone number; only a valid mobile number is passed on. */
public class MobileDialog extends MessageDialog {

    public interface OnPhoneInputListener {
        void onPhoneInput(String phoneNum);
    }

    private final EditText phoneEt;
    private OnPhoneInputListener listener;

    public MobileDialog(Context context) {
        super(context);
        setTitle("请输入手机号");
        phoneEt = new EditText(context);
        phoneEt.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneEt.setHint("手机号");
        setMessage("");
        // Index 2 comes after the title (0) and the message (1), which pushes the button to index
        // 3.
        root.addView(phoneEt, 2);
        setConfirmButton("确定", 0, 0, this::onConfirm);
    }

    private void onConfirm(View v) {
        String phone = phoneEt.getText().toString().trim();
        if (!TextValidator.isValidPhone(phone)) {
            ToastUtil.show(getContext(), "手机号格式不正确!");
            // The dialog stays open with the entered text so the user can correct it.
            return;
        }
        dismiss();
        if (listener != null) {
            // Runs after dismiss, with the trimmed number, and only when a listener has been set.
            listener.onPhoneInput(phone);
        }
    }

    public void setOnPhoneInputListener(OnPhoneInputListener listener) {
        this.listener = listener;
    }
}
