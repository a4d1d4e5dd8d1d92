package com.cyranor.camera.utils;

import com.kongzue.dialogx.dialogs.MessageDialog;

/** DialogX dialogs the module shows. */
public class DialogHelper {

    public static class Confirm {
        public static MessageDialog show(String title, String message, String ok, String cancel) {
            return MessageDialog.show(title, message, ok, cancel);
        }
    }
}
