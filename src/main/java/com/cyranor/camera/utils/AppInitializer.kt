package com.cyranor.camera.utils

import android.app.Application
import com.kongzue.dialogx.DialogX

/** Start-up work of the teleprompter module: the dialog library it shows its lists and settings in. */
object AppInitializer {
    fun init(app: Application) {
        DialogX.init(app)
    }
}
