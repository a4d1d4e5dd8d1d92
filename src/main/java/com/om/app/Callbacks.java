package com.om.app;

/**
 * The callback kinds the feedback screens use.
 */
public final class Callbacks {

    private Callbacks() {
    }

    public interface OnItemsClickListener extends com.om.xzy.callback.OnItemsClickListener {
    }

    public interface RequestCallback extends com.om.xzy.callback.ResultCallback {
    }
}
