/*
 * Keeps a per-day usage allowance in an MMKV store under the given id, with one shared instance
 * exposed through the companion object. isNewDay compares today's local date string with the
 * stored one and, on a mismatch, saves the new date and zeroes the usage counter, so callers
 * should run it before reading or adding time. addUsedTime accumulates milliseconds into the same
 * key that the remaining-time and limit checks read.
 */
package com.cyranor.camera.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MemberFeatureManager(
    id: String = "camera_window"
) {

    private val mmkv = MMKV.defaultMMKV(id)
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * 保存用户今日总使用时间（毫秒）
     */
    fun saveUsedTime(timeMs: Long) {
        mmkv.putLong("used_time_today", timeMs)
    }

    private fun formatMillisToTime(millis: Long): String {
        val totalSeconds = millis / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        // Example: 95500 ms gives 95 whole seconds, shown as "01:35"; leftover milliseconds are
        // dropped.
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * 保存最后的访问日期
     */
    private fun saveLastVisitDate(date: String) {
        mmkv.putString("last_visit_date", date)
    }

    /**
     * 获取上次访问日期，如果没有则为 null
     */
    private fun getLastVisitDate(): String? {
        return mmkv.getString("last_visit_date", null)
    }

    /**
     * 检查是否是新的一天（已清零或首次启动）
     */
    fun isNewDay(): Boolean {
        val today = dateFormat.format(Date())
        val lastDate = getLastVisitDate()

        // A missing stored date (first launch) also differs from today, so it takes the reset
        // branch.
        return if (today != lastDate) {
            // 是新的一天，更新日期并清零使用时长
            saveLastVisitDate(today)
            saveUsedTime(0)
            true
        } else {
            false
        }
    }

    /**
     * 获取用户今日已使用时长
     */
    fun getUsedTime(): Long {
        return mmkv.getLong("used_time_today", 0)
    }

    /**
     * 获取可使用时长
     */
    fun getUnUsedTime(): Long {
        // Remaining time is measured against a 120000 ms allowance; for example, 30000 used leaves
        // 90000.
        return 120000 - mmkv.getLong("used_time_today", 0)
    }

    fun getUnUsedTimeStr(): String {
        return formatMillisToTime(getUnUsedTime())
    }

    /**
     * 检查是否超过限制
     */
    fun isTimeExceeded(): Boolean {
        // The limit trips at 119000 ms, one second before the full 120000 allowance.
        return getUsedTime() >= 119000
    }

    /**
     * 增加使用时长
     */
    fun addUsedTime(delta: Long) {
        val newTotal = getUsedTime() + delta
        saveUsedTime(newTotal)
    }

    companion object {
        /**
         * Built on first access with the default id, then reused by every getInstance call.
         */
        private val INSTANCE by lazy { MemberFeatureManager() }

        @JvmStatic
        fun getInstance(): MemberFeatureManager = INSTANCE
    }

}
