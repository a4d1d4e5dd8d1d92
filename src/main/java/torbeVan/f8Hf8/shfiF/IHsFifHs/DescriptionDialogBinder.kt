/*
 * Does the same work as the Context-based binder but ties the permission request and the settings
 * page to a Fragment. Binding the view fills in the description and starts requesting all listed
 * permissions right away, and each outcome first dismisses the custom dialog. All granted leads to
 * onSuccess, while a partial grant or a denial that is not marked never leads to onFailure. A
 * denial marked never shows a non-cancelable prompt whose confirm button opens the settings page.
 */
package torbeVan.f8Hf8.shfiF.IHsFifHs

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cyranor.cameralibrary.R.id as ViewId
import com.cyranor.utilslibrary.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView

internal class DescriptionDialogBinder(
    private val description: String,
    private val permissions: List<PermissionHelper.PermissionInfo>,
    private val fragment: Fragment,
    private val onSuccess: () -> Unit,
    private val onFailure: (() -> Unit)?,
    layoutId: Int
) :
    OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        v?.apply {
            // Throws if the bound layout lacks a tvDes view.
            val tvDes = this.findViewById<TextView>(ViewId.tvDes)!!
            tvDes.text = description
            XXPermissions.with(fragment).permission(*permissions.map { it.permission }
                .toTypedArray()).request(object :
                OnPermissionCallback {
                private fun openAppSettings(
                    fragment: Fragment,
                    denied: MutableList<String>,
                    messageDialog: MessageDialog,
                    tv: View?
                ): Boolean {
                    // Opens settings for exactly the permissions that were denied; the false
                    // result lets DialogX dismiss the prompt.
                    XXPermissions.startPermissionActivity(fragment, denied)
                    return false
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    dialog?.dismiss()
                    if (never) {
                        MessageDialog.build().setTitle("权限被拒绝").setMessage(
                            "您已拒绝必要权限且选择“不再询问”，请前往系统设置手动开启。\n\n$description"
                        ).setCancelButton("取消").setOkButton("去设置")
                            .setCancelable(false)
                            .setMaskColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.transparent)
                            ).setDialogImplMode(
                                DialogX.IMPL_MODE.WINDOW
                            )
                            .show()
                            .setOkButton { t, v -> openAppSettings(fragment, permissions, t, v) }
                    } else {
                        onFailure?.invoke()
                    }
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    dialog?.dismiss()
                    // all is false when only some permissions were granted, so that case goes to
                    // onFailure.
                    if (all) {
                        onSuccess.invoke()
                    } else {
                        onFailure?.invoke()
                    }
                }
            })
        }
    }
}
