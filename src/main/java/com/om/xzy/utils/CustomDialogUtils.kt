/*
 * Shows DialogX CustomDialog popups built from a layout resource, forwarding each bound dialog and
 * its inflated view to a caller lambda, then applying a shared mask color and the cancelable flag.
 * The two functions match except that showFullScreen also turns on full-screen mode.
 */
package com.om.xzy.utils

import android.graphics.Color
import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

object CustomDialogUtils {

    /**
     * Create a CustomDialog (Non-full screen)
     */
    inline fun show(
        layoutId: Int,
        cancelable: Boolean = true,
        align: CustomDialog.ALIGN = CustomDialog.ALIGN.BOTTOM,
        crossinline onBind: (CustomDialog, View) -> Unit = { _, _ -> }
    ): CustomDialog {
        // The layout id goes to OnBindView, whose onBind hands the inflated view to the caller's
        // lambda; crossinline is required because the lambda runs inside this anonymous object.
        val customDialog = CustomDialog.show(
            object : OnBindView<CustomDialog>(layoutId) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    onBind.invoke(dialog, v)
                }
            },
            align
        )
        customDialog.setMaskColor(Color.parseColor("#99000000"))
        customDialog.setCancelable(cancelable)
        return customDialog
    }

    /**
     * Create a CustomDialog (full screen)
     */
    inline fun showFullScreen(
        layoutId: Int,
        cancelable: Boolean = true,
        align: CustomDialog.ALIGN = CustomDialog.ALIGN.BOTTOM,
        crossinline onBind: (CustomDialog, View) -> Unit = { _, _ -> }
    ): CustomDialog {
        val customDialog = CustomDialog.show(
            object : OnBindView<CustomDialog>(layoutId) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    onBind.invoke(dialog, v)
                }
            },
            align
        )
        customDialog.setMaskColor(Color.parseColor("#99000000"))
        customDialog.setCancelable(cancelable)
        // This call is the only difference from show.
        customDialog.setFullScreen(true)
        return customDialog
    }
}
