package com.om.xzy.manager.guide

import android.app.Activity
import android.view.View
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller

object GuideHelper {
    /**
     * 展示相册拍摄引导
     * @param activity 所在的 Activity
     * @param label 引导标签
     * @param showCounts 展示次数，默认 3
     * @param anchor 引导锚点视图
     */
    @JvmStatic
    @JvmOverloads
    fun showGalleryFilmGuide(
        activity: Activity,
        label: String,
        showCounts: Int = 3,
        anchor: View? = null
    ): Controller {

        // The label keys the stored show count, so with alwaysShow(false) the guide stops after
        // showCounts displays for that label.
        val controller = NewbieGuide.with(activity)
            .setLabel(label)
            .setShowCounts(showCounts)
            .alwaysShow(false)
            .anchor(anchor)
            .build()

        // build() displays nothing; the caller must call show() on the returned controller.
        return controller
    }
}
