/*
 * Bottom-anchored dialog with close, export and copy buttons. Close dismisses it. Export and copy
 * pass the codes 0 and 2 to the listener set by setItemClickListener, and the dialog stays open.
 */
package com.om.xzy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;
import com.om.xzy.callback.OnItemsClickListener;

public class ExportDialog extends Dialog implements View.OnClickListener {
    Context context;
    ImageView closeButton;
    TextView exportButton;
    TextView copyButton;
    /**
     * Must be set before export or copy is tapped, because onClick calls it with no null check.
     */
    OnItemsClickListener itemClickListener;

    public ExportDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.m_close_iv) {
            dismiss();
        } else if (id == R.id.m_export_tv) {
            itemClickListener.onItemsClick(0);
        } else if (id == R.id.m_copy_tv) {
            itemClickListener.onItemsClick(2);
        }
        // Every click, including close, is reported to the tracking helper after it has been
        // handled.
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vocal_export);
        Window window = getWindow();
        if (window != null) {
            // Full width and content height, pinned to the bottom and shown with the bottom slide
            // animation style.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        closeButton = findViewById(R.id.m_close_iv);
        exportButton = findViewById(R.id.m_export_tv);
        copyButton = findViewById(R.id.m_copy_tv);

        // One listener serves all three buttons, and onClick tells them apart by view id.
        closeButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
    }

    public void setItemClickListener(OnItemsClickListener callback) {
        this.itemClickListener = callback;
    }
}
