/*
 * Groups items under each type's childtypeid and returns null if either list is null.
 */
package com.om.xzy.requests.bean

/**
 * 对PhotoSingingDataItem进行分类
 */
fun classifyData(types: List<PhotoSingingDataItemType>?, items: List<PhotoSingingDataItem>?): Map<String, List<PhotoSingingDataItem>>? {
    // 空检查
    if (types == null || items == null) return null

    // 创建结果容器
    val result = mutableMapOf<String, List<PhotoSingingDataItem>>()

    // 遍历所有类型
    types.forEach { type ->
        // 1. 获取当前类型的ID（空值安全处理）
        val typeId = type.childtypeid ?: ""

        // 2. 筛选属于当前类型的项目
        val filteredItems = items.filter { item ->
            item.childtypeid?.split(",")?.contains(typeId) == true
        }

        // 3. 将结果存入Map
        result[typeId] = filteredItems
    }

    // For example, an item with "1,2" is listed under keys "1" and "2". A type with no match maps
    // to an empty list, and a repeated type ID overwrites the earlier entry.
    return result
}
