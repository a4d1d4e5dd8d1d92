/*
 * Runs on the executor once a favorite record's delete future completes, and hands row removal
 * over to the UI thread through an ItemClickUiRunnable.
 */
package com.om.xzy.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ItemClickRunnable implements Runnable {
    final ItemClickListener listener;
    final BaseQuickAdapter adapter;
    final Object item;

    ItemClickRunnable(ItemClickListener listActivity, BaseQuickAdapter adapter, Object item) {
        this.listener = listActivity;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void run() {
        listener.activity.runOnUiThread(new ItemClickUiRunnable(this));
    }
}
