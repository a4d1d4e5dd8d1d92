package com.cyranor.camera.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/** One row of the teleprompter settings list, and the change it posts (EventBus). */
class TextFloatConfigData(val type: Int) : MultiItemEntity {
    var position: Int = 0
    var progress: Int = 0
    var color: Int = 0
    var size: Int = 0

    override val itemType: Int
        get() = type

    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_SPEED = 1
        const val TYPE_COLOR = 2
        const val TYPE_SIZE = 3
        const val TYPE_ROTATE = 4
    }
}
