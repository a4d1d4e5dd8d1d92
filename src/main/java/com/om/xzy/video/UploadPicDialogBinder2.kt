/*
 * Binds a picture-upload dialog with three actions: close it, pick one image through a picker
 * Intent that the caller launches, or take a photo once camera permission is granted.
 */
package com.om.xzy.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.dmcbig.mediapicker.PickerActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.om.app.R
import com.om.xzy.utils.PermissionUtils
import com.om.xzy.utils.PictureSelectorUtils
import com.om.xzy.utils.Utils

class UploadPicDialogBinder2(
    private val activity: Activity,
    private val openPicker: (Intent) -> Unit,
    private val openCamera: () -> Unit
) : OnBindView<CustomDialog>(R.layout.upload_pic) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        if (v != null) {
            v.findViewById<View>(R.id.ivClose).setOnClickListener {
                dialog?.dismiss()
                GravityEngineAutoTrackHelper.trackViewOnClick(it)
            }
            v.findViewById<View>(R.id.btnPicker).setOnClickListener {
                // The picker is limited to one image with GIFs hidden, and the dialog closes right
                // after the Intent is handed off.
                val intent = Intent().apply {
                    setClass(activity, PickerActivity::class.java)
                    putExtra("select_mode", 100)
                    putExtra("EXTRA_SHOW_GIF", false)
                    putExtra("max_select_count", 1)
                }
                openPicker(intent)
                dialog?.dismiss()
                GravityEngineAutoTrackHelper.trackViewOnClick(it)
            }
            v.findViewById<View>(R.id.btnCamera).setOnClickListener {
                // Without camera permission the dialog stays open and a permission request is
                // shown, with the description at each index explaining the permission at that
                // index.
                if (!PermissionUtils.checkPermission(activity, Manifest.permission.CAMERA)) {
                    val permissions = ArrayList<String>().apply { add(Manifest.permission.CAMERA) }
                    val des = ArrayList<String>().apply { add("相机权限用于拍照模块打开相机进行拍照") }
                    Utils.goPermission(activity, des, permissions)
                } else {
                    // With permission the dialog closes, the camera is opened through
                    // PictureSelectorUtils, and then the caller's callback runs.
                    dialog?.dismiss()
                    PictureSelectorUtils.openCamera(activity)
                    openCamera()
                }
                GravityEngineAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
