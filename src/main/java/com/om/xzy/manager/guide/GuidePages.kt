/*
 * Replaces a guide Controller's internal guidePages field with the given list through reflection
 * and returns the same Controller for chaining.
 */
package com.om.xzy.manager.guide

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import java.lang.reflect.Field

/**
 * 将 GuidePage 列表写入 Controller。
 * 通过反射访问内部字段 guidePages。
 */
fun Controller.addGuidePages(guidePageList: List<GuidePage>): Controller{
    val field: Field = this::class.java.getDeclaredField("guidePages")
    field.isAccessible = true
    // With an empty list this loop never runs, so the field keeps its earlier value.
    guidePageList.forEach { gp ->
        field.set(this, guidePageList)
    }
    return this
}
