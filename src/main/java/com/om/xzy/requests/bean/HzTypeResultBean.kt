/*
 * Every property has a non-null default, so a fresh instance holds empty strings, empty lists and
 * unchecked flags.
 */
package com.om.xzy.requests.bean

/** 换装分类（1261）：分类 type，每个分类下的子项 list（typeid 用于拉取模板） */
data class HzTypeResultBean(val code: String = "", val data: HzTypeData = HzTypeData())

data class HzTypeData(val type: MutableList<TypeHz> = mutableListOf())

/**
 * checked is a var, so a selection can change in place without copying the object.
 */
data class TypeHz(
    val name: String = "",
    var checked: Boolean = false,
    val list: MutableList<TypeHzItem> = mutableListOf()
)

data class TypeHzItem(val name: String = "", val typeid: String = "", var checked: Boolean = false)
