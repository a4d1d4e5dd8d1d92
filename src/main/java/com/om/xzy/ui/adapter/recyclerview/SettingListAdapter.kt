/*
 * Shows video setting rows, each with a title and its current value text. settingList holds three
 * default entries with ids 1 to 3. It is a separate list and is shown only if it is supplied as
 * the adapter's data.
 */
package com.om.xzy.ui.adapter.recyclerview

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.om.xzy.requests.bean.SettingItem
import com.om.app.R

/**
 * Description: 视频设置菜单适配器
 */
class SettingListAdapter : BaseQuickAdapter<SettingItem, BaseViewHolder>(
    R.layout.item_video_create_set_list
) {

    // 设置列表数据
    val settingList: MutableList<SettingItem> = mutableListOf(
        SettingItem(1, "加水印", "无", ""),
        SettingItem(2, "导出格式", "默认", ""),
        SettingItem(3, "加封面", "无", "")
    )

    /**
     * Only title and value are bound; the id and the last field are not shown.
     */
    override fun convert(holder: BaseViewHolder, item: SettingItem) {
        // 设置设置项名称
        holder.setText(R.id.tvVideoSetName, item.title)
        // 设置设置项描述
        holder.setText(R.id.tvVideoSetDes, item.value)
    }
}
