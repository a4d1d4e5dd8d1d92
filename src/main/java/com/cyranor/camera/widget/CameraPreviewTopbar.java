package com.cyranor.camera.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The camera page's top bar: close on the left, then the actions music (0), speed (1), effects (2)
 * and settings (3), and the switch button on the right.
 */
public class CameraPreviewTopbar extends LinearLayout {

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnSwitchListener {
        void onSwitch();
    }

    public interface OnActionListener {
        void onAction(int actionId);
    }

    private static final String[] ACTIONS = {"选择音乐", "快慢", "特效", "设置"};

    private final TextView closeView;
    private final TextView switchView;
    private final TextView[] actionViews = new TextView[ACTIONS.length];
    private OnCloseListener onCloseListener;
    private OnSwitchListener onSwitchListener;
    private OnActionListener onActionListener;

    public CameraPreviewTopbar(Context context) {
        this(context, null);
    }

    public CameraPreviewTopbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        closeView = addItem("关闭");
        closeView.setOnClickListener(v -> {
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        });
        for (int i = 0; i < ACTIONS.length; i++) {
            final int actionId = i;
            actionViews[i] = addItem(ACTIONS[i]);
            actionViews[i].setOnClickListener(v -> {
                if (onActionListener != null) {
                    onActionListener.onAction(actionId);
                }
            });
        }
        switchView = addItem("切换");
        switchView.setOnClickListener(v -> {
            if (onSwitchListener != null) {
                onSwitchListener.onSwitch();
            }
        });
    }

    private TextView addItem(String text) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return item;
    }

    public CameraPreviewTopbar setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
        return this;
    }

    public CameraPreviewTopbar setOnSwitchListener(OnSwitchListener listener) {
        this.onSwitchListener = listener;
        return this;
    }

    public CameraPreviewTopbar setOnActionListener(OnActionListener listener) {
        this.onActionListener = listener;
        return this;
    }

    public void setSelectedMusic(String name) {
        actionViews[0].setText(name);
    }

    /** Hides the actions and the switch while recording; close stays. */
    public void hideViews() {
        for (TextView action : actionViews) {
            action.setVisibility(View.INVISIBLE);
        }
        switchView.setVisibility(View.INVISIBLE);
    }

    public void hideAllViews() {
        hideViews();
        closeView.setVisibility(View.INVISIBLE);
    }
}
