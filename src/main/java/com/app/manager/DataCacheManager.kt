package com.app.manager

import com.om.xzy.requests.bean.PortraitAndIDCardsItem

object DataCacheManager {
    @JvmStatic
    var portraitAndIDCardsItem: PortraitAndIDCardsItem? = null

    // 内部存储结构：(完整键: 值)
    private val cacheMap = mutableMapOf<String, Any?>()

    /**
     * 根据键的后缀获取数据
     * @param key 要匹配的键后缀
     * @return 如果找到则返回存储的值，否则返回null
     */
    @JvmStatic
    fun <T> get(key: String): T? {
        // Entries saved under this key match; with several, the earliest inserted wins.
        val entry = cacheMap.entries.firstOrNull { matches(it.key, it.value, key) }
        @Suppress("UNCHECKED_CAST")
        return entry?.value as T?
    }

    /**
     * 保存数据到缓存
     * @param key 基础键名
     * @param data 要存储的数据对象
     * @param <T> 数据的类型
     */
    fun <T> save(key: String, data: T?) {
        // Non-null data goes under "<class>_key", e.g. save("user", com.a.User) gives
        // "com.a.User_user". A value of another type under the same key replaces the old one.
        val fullKey = data?.let { "${it!!::class.java.name}_$key" } ?: key
        remove(key)
        cacheMap[fullKey] = data
    }

    /**
     * 根据键的后缀删除数据
     * @param key 要删除的数据的键后缀
     */
    fun remove(key: String) {
        val keysToRemove = cacheMap.entries.filter { matches(it.key, it.value, key) }.map { it.key }
        keysToRemove.forEach { cacheMap.remove(it) }
    }

    private fun matches(fullKey: String, value: Any?, key: String): Boolean =
        fullKey == (value?.let { "${it::class.java.name}_$key" } ?: key)

    /**
     * 清空所有缓存数据
     */
    @JvmStatic
    fun clear() {
        cacheMap.clear()
    }
}
