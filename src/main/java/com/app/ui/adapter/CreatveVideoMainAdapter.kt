/*
 * Binds creative video items into a list: each row gets its tag icons, a title and a coloured type
 * label picked from belongtype, then loads the cover as a bitmap and reshapes the card to the
 * video's aspect ratio. The Glide target for each cover is stored as a tag on the image view, so a
 * rebound row cancels its previous load before starting a new one and a late bitmap cannot land in
 * a reused row. When a row is recycled, its adapter position is handed to PlayerViewAdapterV3 to
 * release any player kept for that position.
 */
package com.app.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mingyang.common.widget.GradientView
import com.om.app.R
import com.om.xzy.requests.bean.CreatveVideoItem
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

class CreatveVideoMainAdapter :
    BaseQuickAdapter<CreatveVideoItem, BaseViewHolder>(R.layout.item_creatve_video_main, null) {


    override fun onViewRecycled(holder: BaseViewHolder) {
        // The adapter position can be RecyclerView.NO_POSITION (-1) if the item was removed before
        // the holder was recycled.
        PlayerViewAdapterV3.releaseRecycledPlayer(holder.adapterPosition)
        super.onViewRecycled(holder)
    }

    override fun convert(holder: BaseViewHolder, item: CreatveVideoItem) {

        // setVisible hides with INVISIBLE, so the video tag keeps its layout space; the new and
        // hot tags below use setGone and take no space when hidden.
        holder.setVisible(R.id.ivVideoTag, item.belongtype == "1")

        // Hidden unless isnew is exactly "1", so a null value also hides it.
        holder.setGone(R.id.ivNewTag, item.isnew != "1")

        holder.setGone(R.id.ivHotTag, item.ishot != "1")

        holder.setText(R.id.tvTitle, item.name ?: "")
        val gradientView = holder.getView<GradientView>(R.id.gvView)
        // A null belongtype becomes "" and falls through to the else branch.
        when (item.belongtype ?: "") {
            "1" -> {
                gradientView.setText("图生视频")
                gradientView.setBgColor(
                    ContextCompat.getColor(
                        context,
                        R.color._ECECFF
                    )
                )

            }

            "2" -> {
                gradientView.setText("照片跳舞")
                gradientView.setBgColor(
                    ContextCompat.getColor(
                        context,
                        R.color._FFEDE8
                    )
                )
            }

            "3" -> {
                gradientView.setText("照片唱歌")
                gradientView.setBgColor(
                    ContextCompat.getColor(
                        context,
                        R.color._E6F0FF
                    )
                )
            }

            else -> {
                // The fallback label reuses the background colour of type "3".
                gradientView.setText("未知")
                gradientView.setBgColor(
                    ContextCompat.getColor(
                        context,
                        R.color._E6F0FF
                    )
                )
            }
        }

        val imageView = holder.getView<ImageView>(R.id.ivPic)
        imageView.setVisibility(View.VISIBLE)
        val cardView = holder.getView<CardView>(R.id.cardView)
        // Expects "WIDTHxHEIGHT" with a lower-case x, e.g. "720x1280" gives ["720", "1280"].
        val split = item.videoresolution.split("x")
        var videoWidth = 0
        var videoHeight = 0
        // With no "x", split[1] throws and is caught, so videoWidth may already be parsed while
        // videoHeight stays 0; a non-number leaves one or both values at 0.
        try {
            videoWidth = split[0].trim().toString().toInt()
            videoHeight = split[1].trim().toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The key is the image view's own id, which only serves as a unique tag key here.
        val previousTarget = imageView.getTag(R.id.ivPic) as? CustomTarget<*>
        if (previousTarget != null) {
            Glide.with(context).clear(previousTarget)
        }
        val coverTarget = Glide.with(context)
            .asBitmap()
            .load(item.coverurl)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // 获取图片的宽高（若视频尺寸为0，使用图片自身宽高）
                    var imgWidth: Int = resource.getWidth()
                    var imgHeight: Int = resource.getHeight()
                    // The video size overrides the bitmap size only when both parts parsed to
                    // non-zero values.
                    if (!(videoWidth == 0 || videoHeight == 0)) {
                        imgWidth = videoWidth
                        imgHeight = videoHeight
                    }
                    val height: Int = imgHeight
                    val width: Int = imgWidth
                    // 动态调整CardView宽高比（保持比例，不变形）
                    val params: ConstraintLayout.LayoutParams = cardView.getLayoutParams() as ConstraintLayout.LayoutParams
                    // For example, "720x1280" gives "720:1280", so the card takes a tall portrait
                    // shape whatever the cover's own proportions.
                    params.dimensionRatio = width.toString() + ":" + height

                    cardView.setLayoutParams(params)
                    imageView.setImageBitmap(resource)
                }

                // Glide calls this when the request is cleared, as at the top of the next bind;
                // dropping the bitmap here stops the view from drawing one Glide may reuse.
                override fun onLoadCleared(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                }
            })
        // Saved so the next convert on this holder can clear this load first.
        imageView.setTag(R.id.ivPic, coverTarget)
    }
}
