/*
 * Binds a permission-explanation dialog to a runtime permission request made with a plain Context.
 * When the dialog's view is bound, the description is shown and the request for every listed
 * permission starts at once. The callback then closes the dialog before reporting the outcome. A
 * full grant runs onSuccess, and a partial grant or an ordinary denial runs onFailure. A permanent
 * denial instead opens a follow-up prompt that leads to the app's permission settings.
 */
package torbeVan.f8Hf8.shfiF.IHsFifHs

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyranor.cameralibrary.R.id as ViewId
import com.cyranor.utilslibrary.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView

internal class ContextDialogBinder(
    private val description: String,
    private val permissions: List<PermissionHelper.PermissionInfo>,
    private val context: Context,
    private val onSuccess: () -> Unit,
    private val onFailure: (() -> Unit)?,
    layoutId: Int
) :
    OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        v?.apply {
            // The layout passed as layoutId must contain tvDes; otherwise the non-null assertion
            // throws here.
            val tvDes = this.findViewById<TextView>(ViewId.tvDes)!!
            tvDes.text = description
            XXPermissions.with(context).permission(*permissions.map { it.permission }
                .toTypedArray()).request(object :
                OnPermissionCallback {
                // Sends the user to the system permission page for the denied list; returning
                // false lets DialogX close the message dialog after the tap.
                private fun openAppSettings(
                    context: Context,
                    denied: MutableList<String>,
                    messageDialog: MessageDialog,
                    tv: View?
                ): Boolean {
                    XXPermissions.startPermissionActivity(context, denied)
                    return false
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    dialog?.dismiss()
                    // Here permissions is the callback's denied list, which shadows the
                    // constructor property. When never is true, onFailure is not called and only
                    // the settings prompt appears.
                    if (never) {
                        MessageDialog.build().setTitle("权限被拒绝").setMessage(
                            "您已拒绝必要权限且选择“不再询问”，请前往系统设置手动开启。\n\n$description"
                        ).setCancelButton("取消").setOkButton("去设置")
                            .setCancelable(false)
                            .setMaskColor(
                                ContextCompat.getColor(context, R.color.transparent)
                            ).setDialogImplMode(
                                DialogX.IMPL_MODE.WINDOW
                            )
                            .show()
                            .setOkButton { t, v -> openAppSettings(context, permissions, t, v) }
                    } else {
                        onFailure?.invoke()
                    }
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    dialog?.dismiss()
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
