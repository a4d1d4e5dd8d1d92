package com.cyranor.camera.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/** One row of the floating-window setup list, and the change it posts (EventBus). */
data class TextConfigData(
    val id: Int,
    var choice: Int = 0,
    var speed: Int = 0,
    var color: Int = 0,
    var size: Int = 0,
    var position: Int = 0
) : MultiItemEntity {
    override val itemType: Int
        get() = id

    companion object {
        const val defaultType = 0
        const val dialogType = 1
        const val speedType = 2
        const val colorType = 3
        const val sizeType = 4
        const val positionType = 5
    }
}
