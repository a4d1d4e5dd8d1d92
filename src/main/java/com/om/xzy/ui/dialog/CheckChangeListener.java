/*
 * A checked-change listener that holds a selection callback, a list, its adapter, a header view
 * and an image, and hands them to SettingBgBinder.onSwitchChecked. It passes the toggled button
 * and its new state along on every change.
 */
package com.om.xzy.ui.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.om.xzy.ui.adapter.recyclerview.RatioSelectAdapter;

import java.util.List;

import com.om.xzy.ui.dialog.SelectionHelper;

    /**
     * All references are fixed at construction, so each listener instance is tied to one list and
     * one header.
     */
    public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final SelectionHelper.SelectionCallback callback;
        public final RecyclerView recyclerView;
        public final RatioSelectAdapter itemAdapter;
        public final List itemList;
        public final View headerView;
        public final ImageView checkImage;

        public CheckChangeListener(
                SelectionHelper.SelectionCallback callback,
                RecyclerView recyclerView,
                RatioSelectAdapter itemAdapter,
                List itemList,
                View headerView,
                ImageView checkImage
        ) {
            this.callback = callback;
            this.recyclerView = recyclerView;
            this.itemAdapter = itemAdapter;
            this.itemList = itemList;
            this.headerView = headerView;
            this.checkImage = checkImage;
        }

        /**
         * Does no work itself; the effect of a toggle depends entirely on
         * SettingBgBinder.onSwitchChecked.
         */
        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            SettingBgBinder.onSwitchChecked(callback, recyclerView, itemAdapter, itemList, headerView, checkImage, buttonView, isChecked);
        }
    }
