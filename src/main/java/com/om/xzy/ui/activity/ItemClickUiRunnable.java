package com.om.xzy.ui.activity;

class ItemClickUiRunnable implements Runnable {

    final ItemClickRunnable clickRunnable;

    ItemClickUiRunnable(ItemClickRunnable f) {
        this.clickRunnable = f;
    }

    /**
     * On the UI thread, the open swipe menu is closed first. Then the click-time position goes to
     * removeAt.
     */
    @Override
    public void run() {
        clickRunnable.listener.activity.recordsList.closeMenu();
        clickRunnable.adapter.removeAt(clickRunnable.position);
    }
}
