package com.cyranor.camera.data

import evmera.data.local.db.DialogDatabaseHelper

/** The script store as the teleprompter screens read it. */
class DialogRepository private constructor() {

    fun getDialogById(id: Long): DialogEntity? = DialogDatabaseHelper.getInstance().getDialogById(id)

    fun getAllDialog(): MutableList<DialogEntity> = DialogDatabaseHelper.getInstance().getAllDialogsCreatedAt().toMutableList()

    companion object {
        private val INSTANCE by lazy { DialogRepository() }

        @JvmStatic
        fun getInstance(): DialogRepository = INSTANCE
    }
}
