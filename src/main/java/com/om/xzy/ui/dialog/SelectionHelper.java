package com.om.xzy.ui.dialog;

/** Callbacks of the background/ratio selection in the video settings dialogs. */
public class SelectionHelper {
    public interface SelectionCallback {
        void onSelectionChanged(boolean selected);
    }
}
