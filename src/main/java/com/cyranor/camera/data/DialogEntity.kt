package com.cyranor.camera.data

/** One script (台词) row of the local store. */
data class DialogEntity(
    val id: Long,
    val content: String?,
    val wordCount: Int,
    val date: String?
)
