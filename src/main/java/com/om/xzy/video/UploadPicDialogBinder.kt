/*
 * Binds a dialog offering three actions: close, pick a picture, or take one with the camera. The
 * picker path builds an intent for PickerActivity limited to one item without GIFs and hands it to
 * openPicker, leaving the caller to launch it. The camera path checks the camera permission first.
 * Without it, the path asks for permission through Utils.goPermission, giving a reason text, and
 * keeps the dialog open. With it, the path dismisses the dialog, opens the camera and then calls
 * openCamera. Each click is tracked.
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

class UploadPicDialogBinder(
    private val activity: Activity,
    private val openPicker: (Intent) -> Unit,
    private val openCamera: () -> Unit
) : OnBindView<CustomDialog>(R.layout.dialog_dancing_upload_pic) {

    override fun onBind(dialog: CustomDialog?, v: View?) {
        v ?: return
        val ivClose = v.findViewById<View>(R.id.ivClose)
        val btnPicker = v.findViewById<View>(R.id.btnPicker)
        val btnCamera = v.findViewById<View>(R.id.btnCamera)

        ivClose.setOnClickListener { onCloseClick(dialog, it) }
        btnPicker.setOnClickListener { onPickerClick(dialog, it) }
        btnCamera.setOnClickListener { onCameraClick(dialog, it) }
    }

    private fun onCloseClick(dialog: CustomDialog?, v: View) {
        dialog?.dismiss()
        GravityEngineAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onPickerClick(dialog: CustomDialog?, v: View) {
        val intent = Intent()
        intent.setClass(activity, PickerActivity::class.java)
        intent.putExtra("select_mode", 100)//选择模式
        intent.putExtra("EXTRA_SHOW_GIF", false)
        intent.putExtra("max_select_count", 1)        //默认选择数
        // The caller launches the intent, so it decides how the picked result is received.
        openPicker(intent)
        dialog?.dismiss()
        GravityEngineAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onCameraClick(dialog: CustomDialog?, v: View) {
        // When the permission is missing the dialog stays open, so the user can tap the camera
        // button again once it is granted.
        if (!PermissionUtils.checkPermission(activity, Manifest.permission.CAMERA)) {
            val des: ArrayList<String> = ArrayList()
            des.add("相机权限用于拍照模块打开相机进行拍照")
            val permissions: ArrayList<String> = ArrayList()
            permissions.add(Manifest.permission.CAMERA)
            Utils.goPermission(activity, des, permissions)
        } else {
            dialog?.dismiss()
            PictureSelectorUtils.openCamera(activity)
            openCamera()
        }
        // Tracked in both branches, whether or not the camera opened.
        GravityEngineAutoTrackHelper.trackViewOnClick(v)
    }
}
