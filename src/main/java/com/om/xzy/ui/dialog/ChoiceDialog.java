package com.om.xzy.ui.dialog;

import android.app.Activity;
import android.content.Context;

import com.app.manager.VipManager;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.utils.Utils;

/**
 * Shown when the free uses of a feature are used up: it offers the VIP centre. The listener runs
 * only for a user who is VIP by the time the button is pressed.
 */
public class ChoiceDialog extends MessageDialog {
    private OnItemsClickListener listener;

    public ChoiceDialog(Context context) {
        super(context);
        setTitle("温馨提示");
        setMessage("今日免费次数已用完，开通会员即可继续使用");
        setConfirmButton("开通会员", 0, 0, v -> {
            dismiss();
            if (VipManager.getInstance(context).isVip()) {
                if (listener != null) {
                    listener.onItemsClick(0);
                }
            } else if (context instanceof Activity) {
                Utils.goVipCenter(context, 0);
            }
        });
    }

    public void setListener(OnItemsClickListener listener) {
        this.listener = listener;
    }
}
