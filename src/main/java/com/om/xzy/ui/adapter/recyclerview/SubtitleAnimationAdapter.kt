/*
 * Renders subtitle animation previews. Each row shows its title, a Glide-loaded preview with 10dp
 * rounded corners and a selected or unselected background. Highlighting follows each item's own
 * isSelected flag, so changing the selection means updating those flags and refreshing the
 * affected rows.
 */
package com.om.xzy.ui.adapter.recyclerview

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.om.xzy.requests.bean.SubTitlesAnimation
import com.om.app.R
import com.om.xzy.utils.Utils

/**
 * @description: 字幕动画列表适配器
 */
class SubtitleAnimationAdapter : BaseQuickAdapter<SubTitlesAnimation, BaseViewHolder>(
    R.layout.adapter_subtitles_animation
) {
    var selectPosition = 0
    override fun convert(holder: BaseViewHolder, item: SubTitlesAnimation) {
        val subtitlerAnim = holder.getView<ImageView>(R.id.show_subtitle_anim)
        val subtitlerText = holder.getView<TextView>(R.id.show_subtitle_text)
        val bgSelect  = holder.getView<ImageView>(R.id.show_subtitles_bg)

        subtitlerText.text = item.title
        // The preview kind is chosen by URL suffix, and endsWith is case-sensitive, so "a.GIF"
        // falls into the still-image branch.
        if (item.imgUrl.endsWith(".gif")){
            // An animated GIF gets only 2dp padding, so it nearly fills the frame.
            subtitlerAnim.setPadding(Utils.dip2px(2f),Utils.dip2px(2f),Utils.dip2px(2f),Utils.dip2px(2f))
            Glide.with(subtitlerAnim)
                .asGif().load(item.imgUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(Utils.dip2px(10f))))
                .into(subtitlerAnim)
        }else{
            // A still image gets 30dp padding on every side and is drawn smaller inside the same
            // frame.
            subtitlerAnim.setPadding(Utils.dip2px(30f),Utils.dip2px(30f),Utils.dip2px(30f),Utils.dip2px(30f))
            Glide.with(subtitlerAnim)
                .load(item.imgUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(Utils.dip2px(10f))))
                .into(subtitlerAnim)
        }
        // Both branches set a background, so a recycled row never keeps a stale highlight.
        if (item.isSelected){
            bgSelect.setBackgroundResource(R.drawable.subtitles_anim_select)
        }else{
            bgSelect.setBackgroundResource(R.drawable.subtitles_anim_unselect)
        }
    }
}
