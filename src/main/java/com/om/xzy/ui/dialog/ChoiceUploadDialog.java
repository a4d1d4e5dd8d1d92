/*
 * Shows a full-width dialog anchored to the bottom of the screen with two options and a cancel
 * control, and reports the chosen option to one ItemsListener as an index before closing. The
 * caller must set the listener before the user taps an option. The views are looked up and wired
 * in onCreate, which runs when the dialog is first shown.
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

import com.om.xzy.callback.ItemsListener;
import com.om.app.R;

/**
 * 选择拍照或者上传
 */
public class ChoiceUploadDialog extends  Dialog implements View.OnClickListener{
    Context context;
    LinearLayout takePhotoLayout,albumLayout;
    ImageView cancelView;
    ItemsListener itemsListener;
    public ChoiceUploadDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Take-photo reports 0 and album reports 1, then both dismiss. Cancel only dismisses. An
        // unmatched id reaches only the tracking call below.
        int i = view.getId();
        if (i == R.id.m_take_photo_ll) {
            itemsListener.onItemsClick(0);
            dismiss();
        } else if (i == R.id.m_album_ll) {
            itemsListener.onItemsClick(1);
            dismiss();
        } else if (i == R.id.m_cancel_iv) {
            dismiss();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_upload);

        Window window=getWindow();
        // getWindow can return null, so the full-width, bottom-gravity sizing is applied only when
        // a window exists.
        if (window!=null){
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        takePhotoLayout = findViewById(R.id.m_take_photo_ll);
        albumLayout = findViewById(R.id.m_album_ll);
        cancelView = findViewById(R.id.m_cancel_iv);
        takePhotoLayout.setOnClickListener(this);
        albumLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    public void setItemsListener(ItemsListener itemsListener) {
        this.itemsListener = itemsListener;
    }
}
