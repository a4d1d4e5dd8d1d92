/*
 * Builds a vertical list of two channel rows when the dialog is first shown. A tap closes the
 * dialog and then passes that row's channel number to the single stored listener.
 */
package com.om.xzy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.utils.Utils;

/**
 * Picks the pay channel: 1 支付宝, 2 微信. The listener gets the channel and the dialog closes.
 */
public class PayDialog extends Dialog {
    private OnItemsClickListener listener;

    public PayDialog(Context context) {
        super(context);
    }

    public void setCallback(OnItemsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the same field as setCallback, so whichever setter ran last supplies the listener.
     */
    public void setOnChannelSelected(OnItemsClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        addChannel(layout, "支付宝支付", 1);
        addChannel(layout, "微信支付", 2);
        setContentView(layout);
    }

    private void addChannel(LinearLayout layout, String name, int channel) {
        TextView item = new TextView(getContext());
        int padding = Utils.dip2px(getContext(), 16);
        item.setPadding(padding, padding, padding, padding);
        item.setText(name);
        item.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs. With no listener, a tap only
            // closes it.
            dismiss();
            if (listener != null) {
                listener.onItemsClick(channel);
            }
        });
        layout.addView(item);
    }
}
