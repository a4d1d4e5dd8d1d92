package com.om.xzy.utils

import android.app.Activity
import com.om.baseutils.text.ToastUtil

object PicCheckUtils {

    /** A picked picture is usable when it decodes and its size is within the allowed range; result on the main thread. */
    fun detectPicture(activity: Activity, path: String, result: (Boolean) -> Unit) {
        Thread {
            val ok = ImageResolutionChecker.checkByPath(path)
            activity.runOnUiThread {
                if (!ok) ToastUtil.show(activity, "图片尺寸不符合要求，请重新选择")
                result(ok)
            }
        }.start()
    }
}
