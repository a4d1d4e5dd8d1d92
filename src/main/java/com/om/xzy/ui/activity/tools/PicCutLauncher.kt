/*
 * Builds the intent that opens PicCutActivity but does not start it. The caller launches it and
 * reads the cropped image's URI from the result.
 */
package com.om.xzy.ui.activity.tools

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.om.xzy.utils.CommonConfig
import java.io.File

fun Context.startPicCutActivity(
    source: Uri,  // 必传
    destination: Uri = Uri.fromFile(File(CommonConfig.getCropPath())), // 裁剪后的输出
    isSingle: Boolean = false,
    ratio: Float = 1f, // 裁剪比例，仅在 isSingle 为 true 时传入
): Intent {
    val intent = Intent(this, PicCutActivity::class.java)
    intent.putExtra(PicCutActivity.INPUT_URI, source)
    intent.putExtra(PicCutActivity.OUTPUT_URI, destination)
    intent.putExtra(PicCutActivity.IS_SINGLE, isSingle)
    // The ratio is sent only in single mode, the only case where the activity reads it.
    if (isSingle) intent.putExtra(PicCutActivity.RATIO, ratio)
    return intent
}
