package com.cyranor.camera.utils

/** A recognized segment without punctuation and spaces, ready to match against the script. */
fun String.formatResult(): String = replace(Regex("[\\p{P}\\p{S}\\s]"), "")
