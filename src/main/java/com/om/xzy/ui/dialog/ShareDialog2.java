/*
 * Shows a bottom share dialog with three options and a close button. Each option passes a fixed
 * code to the item callback and closes the dialog. The share type decides whether the poster
 * option is shown. Both setters must be called before the dialog is shown: onCreate reads
 * shareType once, and each option click calls the callback.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.xzy.callback.ItemClickCallback;
import com.om.app.R;

public class ShareDialog2 extends Dialog {
    LinearLayout wxLayout,posterLayout,linkLayout;
    ImageView closeButton;
    /**
     * Value 1 hides the poster option; any other value shows it.
     */
    int shareType;
    ItemClickCallback itemClickListener;

    Context context;

    public ShareDialog2(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    private void onCloseClick(View view){
        this.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onLinkClick(View view) {
        // Codes passed to the callback: 1 poster, 2 wx, 3 link.
        itemClickListener.onItemsClick(3);
        this.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPosterClick(View view) {
        itemClickListener.onItemsClick(1);
        this.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onWxClick(View view) {
        itemClickListener.onItemsClick(2);
        this.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    public void setShareType(int type){
        this.shareType = type;
    }

    public void setItemClickListener(ItemClickCallback listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share2);

        wxLayout = (LinearLayout) findViewById(R.id.m_wx_ll);
        posterLayout = (LinearLayout) findViewById(R.id.m_poster_ll);
        linkLayout = (LinearLayout) findViewById(R.id.m_link_ll);
        closeButton = (ImageView) findViewById(R.id.m_close_iv);
        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        // Read only here, so a later setShareType call has no effect on a dialog already created.
        if (shareType == 1){
            posterLayout.setVisibility(View.GONE);
        } else {
            posterLayout.setVisibility(View.VISIBLE);
        }

        // Each option calls the callback before closing the dialog, then reports the click to the
        // tracking helper.
        wxLayout.setOnClickListener(view -> onWxClick(view));
        posterLayout.setOnClickListener(view -> onPosterClick(view));
        linkLayout.setOnClickListener(view -> onLinkClick(view));
        closeButton.setOnClickListener(view -> onCloseClick(view));
    }
}
