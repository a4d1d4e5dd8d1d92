/*
 * Hands out TXUGCPublish upload objects from one shared manager reached through getInstance. The
 * no-argument getter holds its publisher only weakly, so once that object is collected the next
 * call builds a new one with the default key. The keyed getter holds its publisher strongly and
 * rebuilds it only when the key changes. destroy cancels and drops only the weakly held publisher.
 */
package com.app.manager

import com.om.app.OmiApplication
import com.tencent.ugcupload.videoupload.TXUGCPublish
import java.lang.ref.WeakReference

class TXUGCPublishManager private constructor() {
    // 默认实例使用弱引用持有
    private var publisherRef: WeakReference<TXUGCPublish>? = null
    private var currentPublisher: TXUGCPublish? = null
    private var currentLicenseKey: String? = null  // 用于检测Key是否变化

    // 获取默认实例（无需密钥，使用默认Key）
    fun getPublisher(): TXUGCPublish {
        // 优先返回已存活的默认实例
        val existingPublisher = publisherRef?.get()
        if (existingPublisher != null) {
            return existingPublisher
        }

        // 无有效默认实例时，创建新实例（使用默认Key）
        val newPublisher = TXUGCPublish(
            OmiApplication.getInstance(),
            "independence_android"  // 默认Key
        )
        publisherRef = WeakReference(newPublisher)
        return newPublisher
    }

    // 获取带指定密钥的实例
    fun getPublisher(licenseKey: String): TXUGCPublish {
        // Calling with "a" and then "b" builds a second publisher, while repeating "b" returns the
        // cached one.
        if (currentPublisher == null || currentLicenseKey != licenseKey) {
            currentPublisher = TXUGCPublish(
                OmiApplication.getInstance(),
                licenseKey
            )
            currentLicenseKey = licenseKey
        }
        return currentPublisher!!
    }

    // 取消默认实例的上传并释放其引用
    fun destroy() {
        publisherRef?.get()?.canclePublish()
        publisherRef = null
    }

    // 单例管理
    companion object {
        @Volatile
        private var INSTANCE: TXUGCPublishManager? = null

        fun getInstance(): TXUGCPublishManager {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: TXUGCPublishManager().also { INSTANCE = it }
            }
        }
    }
}
