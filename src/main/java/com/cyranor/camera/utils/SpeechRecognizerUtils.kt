/*
 * Reports whether speech recognition is available; the check unconditionally returns true.
 */
package com.cyranor.camera.utils

object SpeechRecognizerUtils {
    /**
     * 返回是否可用语音识别
     */
    fun isRecognitionAvailable(): Boolean {
        return true
    }
}
