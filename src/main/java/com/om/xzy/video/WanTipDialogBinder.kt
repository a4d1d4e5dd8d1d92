/*
 * Binds a tip dialog with two ways out. The text button only dismisses it, while the close icon
 * also sets the show-wan flag in CommonSetting to true before dismissing. Both report the click.
 */
package com.om.xzy.video

import android.view.View
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.om.app.R
import com.om.xzy.utils.CommonSetting

class WanTipDialogBinder :
    OnBindView<CustomDialog>(R.layout.dialog_wan_tip) {

    override fun onBind(dialog: CustomDialog?, v: View?) {
        v ?: return
        // The !! makes a missing view fail here at bind time instead of later.
        val tvClose = v.findViewById<View>(R.id.tvClose)!!
        val ivClose = v.findViewById<View>(R.id.ivClose)!!

        tvClose.setOnClickListener { dismissOnClick(dialog, it) }
        ivClose.setOnClickListener { confirmAndDismiss(dialog, it) }
    }

    private fun dismissOnClick(dialog: CustomDialog?, view: View) {
        dialog?.dismiss()
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }

    private fun confirmAndDismiss(dialog: CustomDialog?, view: View) {
        CommonSetting.instance().setIsShowWan(true)
        dialog?.dismiss()
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }
}
