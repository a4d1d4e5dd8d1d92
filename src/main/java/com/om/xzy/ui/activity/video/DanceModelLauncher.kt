/*
 * Defines two preset DanceModel entries, each built from a title, a description with its point
 * cost and three image URLs, plus a helper that opens ImageToVideoActivity.
 */
package com.om.xzy.ui.activity.video

import android.app.Activity
import android.content.Intent
import com.om.xzy.requests.bean.DanceModel

val danceModels = listOf(
    DanceModel(
        "标准模式",
        "优秀的美学风格化能力，20积分/次",
        "https://cdn.example/icon/2xp.png",
        "https://cdn.example/icon/2xs.png",
        "https://cdn.example/newIcon/dance1.png"
    ),
    DanceModel(
        "高级模式",
        "支持音画同步，更具表现力，40、80积分/次",
        "https://cdn.example/icon/2xp.png",
        "https://cdn.example/icon/2xs.png",
        "https://cdn.example/newIcon/dance.png"
    )
)

/**
 * Both extras are always put, so the target reads empty strings rather than missing keys when the
 * defaults are used.
 */
fun startImageToVideoActivity(activity: Activity, childTypeId: String = "", str_name: String = "") {
    val intent = Intent(activity, ImageToVideoActivity::class.java).apply {
        putExtra("childtypeid", childTypeId)
        putExtra("str_name", str_name)
    }
    activity.startActivity(intent)
}
