/*
 * Keeps app-wide selection state in a singleton: for each tab a selected position and example URL,
 * plus mirrored current values. Writing a tab's position or URL updates its map entry, and also
 * exampleUrl or selectedPosition when that tab equals selectedTabIndexHz.
 * updateCurrentTabSelection switches tabs and reloads both mirrors from the maps. Setters never
 * notify listeners, so callers must call notifyHzSelectionChanged after changing state. reset
 * clears the maps and mirrors, while resetHz clears only exampleUrlHz, selectedPositionHz and
 * selectedTabIndex.
 */
package com.app.manager

object GlobalSelectionManager {
    /**
     * Callbacks are run in registration order by notifyHzSelectionChanged.
     */
    private val hzSelectionListeners = mutableListOf<() -> Unit>()

    // 全局变量
    var exampleUrl: String? = null
    var exampleUrlHz: String? = null

    var selectedPosition: Int = -1
    var selectedPositionHz: Int = -1

    var selectedTabIndex: Int = 0
    var selectedTabIndexHz: Int = 0

    // 每个 tab 独立的 map（key = tabIndex, value = Position）
    private val tabPositionMapHz = mutableMapOf<Int, Int>()
    private val tabExampleUrlMapHz = mutableMapOf<Int, String?>()

    // 注册/移除监听器
    fun registerHzSelectionListener(listener: () -> Unit) {
        // contains and remove compare function objects, so the same lambda instance must be passed
        // to unregister for removal to find it.
        if (!hzSelectionListeners.contains(listener)) {
            hzSelectionListeners.add(listener)
        }
    }

    fun unregisterHzSelectionListener(listener: () -> Unit) {
        hzSelectionListeners.remove(listener)
    }

    // 切换 tab 时调用
    fun updateCurrentTabSelection(tabIndex: Int) {
        selectedTabIndexHz = tabIndex
        // A tab never written yields -1 and null, e.g. switching to tab 3 with no entries clears
        // the current selection.
        selectedPosition = getSelectedPositionForTab(tabIndex)
        exampleUrl = getExampleUrlForTab(tabIndex)
    }

    // 设置指定 tab 的选中项
    fun setSelectedPositionForTab(tabIndex: Int, position: Int) {
        tabPositionMapHz[tabIndex] = position
        // 如果正是当前 tab，也同步更新全局的 selectedPosition
        if (tabIndex == selectedTabIndexHz) {
            selectedPosition = position
        }
    }

    // 获取指定 tab 的选中项
    fun getSelectedPositionForTab(tabIndex: Int): Int {
        // -1 stands for no selection, matching the initial and reset values.
        return tabPositionMapHz[tabIndex] ?: -1
    }

    // 每个 tab 单独的 URL
    fun setExampleUrlForTab(tabIndex: Int, url: String?) {
        tabExampleUrlMapHz[tabIndex] = url
        if (tabIndex == selectedTabIndexHz) {
            exampleUrl = url // 同步当前 tab
        }
    }

    fun getExampleUrlForTab(tabIndex: Int): String? = tabExampleUrlMapHz[tabIndex]

    // 手动触发通知
    fun notifyHzSelectionChanged() {
        hzSelectionListeners.forEach { it() }
    }

    fun reset() {
        exampleUrl = null
        selectedPosition = -1
        selectedTabIndexHz = 0
        tabPositionMapHz.clear()
        tabExampleUrlMapHz.clear()
    }

    /**
     * Leaves the per-tab maps and selectedTabIndexHz untouched.
     */
    fun resetHz() {
        exampleUrlHz = null
        selectedPositionHz = -1
        selectedTabIndex = 0
    }
}
