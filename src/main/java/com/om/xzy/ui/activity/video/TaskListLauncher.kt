/*
 * Adds a Context extension that opens the all-works screen through AllWorkActivity.start.
 */
package com.om.xzy.ui.activity.video

import android.content.Context
import com.om.xzy.ui.activity.AllWorkActivity

/**
 * 打开全部作品页；fragment 参数当前未使用。
 */
fun Context.startTaskListActivity(fragment: String = "CreativeVideoWorksFragm") {
    AllWorkActivity.start(this)
}
