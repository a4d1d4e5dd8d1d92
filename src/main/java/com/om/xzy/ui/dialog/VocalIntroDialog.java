/*
 * Shows a bottom, full-width informational dialog from a fixed layout whose close button dismisses
 * it and reports the click.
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

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;

public class VocalIntroDialog extends Dialog implements View.OnClickListener {
    ImageView closeButton;

    Context context;

    public VocalIntroDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Any click closes the dialog; only the close button has this listener.
     */
    @Override
    public void onClick(View view) {
        this.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vocal_intro);

        // Full width, content height, anchored to the bottom with the bottom slide animation.
        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        closeButton = (ImageView) findViewById(R.id.m_close_iv);

        closeButton.setOnClickListener(this);
    }
}
