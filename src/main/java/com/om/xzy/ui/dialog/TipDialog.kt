/*
 * Shows a centred DialogX custom dialog built from the tip layout, whose close icon, close text
 * and submit text each dismiss it.
 */
package com.om.xzy.ui.dialog

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.om.app.R

/** The tip shown from the video screens; any of its buttons closes it. */
object TipDialog {
    fun show() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_tip) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                // onBind can get a null view. In that case no click handlers are set.
                v ?: return
                for (id in intArrayOf(R.id.m_close_iv, R.id.m_close_tv, R.id.m_submit_tv)) {
                    // The dialog parameter is nullable, so with a null dialog a click does
                    // nothing.
                    v.findViewById<View>(id).setOnClickListener { dialog?.dismiss() }
                }
            }
        }).setAlign(CustomDialog.ALIGN.CENTER)
    }
}
