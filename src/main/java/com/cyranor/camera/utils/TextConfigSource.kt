package com.cyranor.camera.utils

import com.cyranor.camera.entity.TextConfigData
import com.cyranor.camera.entity.TextFloatConfigData

/** The settings rows the teleprompter starts with; the speed row only in script mode (TEXT_TYPE 1). */
object TextConfigSource {
    fun getDefaultConfigs(): List<TextFloatConfigData> {
        val list = mutableListOf(TextFloatConfigData(TextFloatConfigData.TYPE_TEXT))
        if (MMKV.defaultMMKV().getIntOrDefault("TEXT_TYPE", 0) == 1) {
            list.add(TextFloatConfigData(TextFloatConfigData.TYPE_SPEED))
        }
        list.add(TextFloatConfigData(TextFloatConfigData.TYPE_COLOR))
        list.add(TextFloatConfigData(TextFloatConfigData.TYPE_SIZE))
        return list
    }

    /** The floating-window setup rows: mode, (speed,) colour, size, the app to open. */
    fun loadAll(): List<TextConfigData> = listOf(
        TextConfigData(TextConfigData.dialogType),
        TextConfigData(TextConfigData.speedType),
        TextConfigData(TextConfigData.colorType),
        TextConfigData(TextConfigData.sizeType),
        TextConfigData(TextConfigData.positionType)
    )
}
