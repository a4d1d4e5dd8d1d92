package com.om.xzy.ui.activity;

class ItemClickUiRunnable implements Runnable {

    final ItemClickRunnable clickRunnable;

    ItemClickUiRunnable(ItemClickRunnable f) {
        this.clickRunnable = f;
    }

    /**
     * On the UI thread, the open swipe menu is closed first. Then the deleted item is removed
     * wherever it is now, since an earlier delete may have moved it.
     */
    @Override
    public void run() {
        clickRunnable.listener.activity.recordsList.closeMenu();
        clickRunnable.adapter.remove(clickRunnable.item);
    }
}
