/*
 * Turns a switch's checked state into the visibility of a list and its header, the selected state
 * of a check image and an optional callback.
 */
package com.om.xzy.ui.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.om.xzy.ui.adapter.recyclerview.RatioSelectAdapter;

import java.util.List;

/** The video-background switch: shows the background list and header only while it is on. */
final class SettingBgBinder {
    static void onSwitchChecked(SelectionHelper.SelectionCallback callback, RecyclerView recyclerView, RatioSelectAdapter itemAdapter,
                                List itemList, View headerView, ImageView checkImage, CompoundButton buttonView, boolean isChecked) {
        // GONE rather than INVISIBLE, so the list and header give up their space in the layout
        // while the switch is off.
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        recyclerView.setVisibility(visibility);
        headerView.setVisibility(visibility);
        checkImage.setSelected(isChecked);
        // The callback is optional. With null, the views still change but nothing is told about
        // it.
        if (callback != null) {
            callback.onSelectionChanged(isChecked);
        }
    }
}
