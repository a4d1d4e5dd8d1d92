/*
 * Lists video materials, each with a cover, a title and a selection frame, and can include one add
 * entry marked by ADD_ITEM_ID. A cover comes from the cover URL when one is set. Otherwise Glide
 * grabs a frame from the local file, or else from the video URL. The adapter keeps the selected
 * index, and mode changes the title text and the selection style. setMode only stores the value,
 * so the caller must refresh afterwards. Taps on the title, the add label and the selection view
 * reach the child click listener registered in each constructor.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;
import com.om.xzy.requests.bean.VideoMaterialBean;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import androidx.annotation.NonNull;

public class VideoMaterialAdapter extends BaseQuickAdapter<VideoMaterialBean, VideoMaterialAdapter.Holder> {


    // 唯一标识添加视图的Item ID
    public static final int ADD_ITEM_ID = -99;

    /**
     * Built once on first use and then shared by every frame-extraction load.
     */
    private RequestOptions cacheOptions;
    private int selectedPosition = 0;
    /**
     * Mode 1 uses the alternate frame drawable and also shows the add label on the selected item.
     * Mode 2 replaces every title with a fixed delete label.
     */
    private int mode=0; // 显示模式，影响选中样式与标题文字

    public VideoMaterialAdapter() {
        super(R.layout.item_video_material);
        addChildClickViewIds(R.id.tv, R.id.add_tv, R.id.bg_select_iv);
    }

    @NonNull
    private RequestOptions getCacheOptions() {
        if (cacheOptions == null) {
            // Glide's frame() takes microseconds, so covers are taken one second into the video
            // and center-cropped.
            cacheOptions = new RequestOptions().frame(1000000L).centerCrop();
        }
        return cacheOptions;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Indexes outside the list are ignored. Both the new row and the old row are notified, because
     * convert draws the frame by comparing each item's index with selectedPosition.
     */
    public void setSelectedPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }

        // ✅ 存储上一个选中的位置
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;
        // ✅ 通知新选中的图片刷新
        notifyItemChanged(position);

        // ✅ 通知旧的选中项刷新，取消选中状态
        if (lastSelectedPosition >= 0 && lastSelectedPosition < getItemCount()) {
            notifyItemChanged(lastSelectedPosition);
        }
    }


    @Override
    protected void convert(@NonNull Holder holder, VideoMaterialBean item) {
        // The item's index in the adapter data, compared with selectedPosition further down.
        int pos = getItemPosition(item);

        holder.titleTv.setText(item.getVideoName());
        // Mode 2 overrides the video name set just above.
        if(2 == mode){
            holder.titleTv.setText("删除");
        }
        // 区分添加按钮和正常Item
        if (item.getId() == ADD_ITEM_ID) {
            // **添加按钮**
            if(StringUtil.isEmpty(item.getCoverUrl())){
                // The add entry's cover skips both the disk and memory caches, so each bind loads
                // it again. With no cover URL, a plain drawable is shown instead.
                com.bumptech.glide.Glide.with(getContext())
                        .load(R.drawable.rect_white_7)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder.coverIv);
            }else{
                com.bumptech.glide.Glide.with(getContext())
                        .load(item.getCoverUrl())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder.coverIv);
            }


            // The add entry shows its name in addTv with an add icon on top and hides the title.
            // It never shows the selection frame, even when its index is the selected one.
            holder.addTv.setVisibility(View.VISIBLE);
            holder.addTv.setText(item.getVideoName());
            holder.addTv.setTextColor(getContext().getResources().getColor(R.color.title_color));
            Utils.setTopDrawable(getContext(), holder.addTv, R.mipmap.ic_add_img, -1, -1);
            holder.titleTv.setVisibility(View.GONE);
            holder.selectBg.setVisibility(View.INVISIBLE);
        } else {
            // **普通Item**
            if (StringUtil.isNotEmpty(item.getCoverUrl())) {
                // 使用coverUrl作为封面图
                com.bumptech.glide.Glide.with(getContext())
                        .load(item.getCoverUrl())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .placeholder(R.drawable.default_image)
                        .into(holder.coverIv);
            } else if (StringUtil.isNotEmpty(item.getLocalUrl())) {
                // 使用local_url生成封面
                com.bumptech.glide.Glide.with(getContext())
                        .asBitmap()
                        .load(item.getLocalUrl())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .apply(getCacheOptions())
                        .placeholder(R.drawable.default_image)
                        .into(holder.coverIv);
            } else {
                // 使用video_url生成封面
                com.bumptech.glide.Glide.with(getContext())
                        .asBitmap()
                        .load(item.getVideoUrl())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .apply(getCacheOptions())
                        .placeholder(R.drawable.default_image)
                        .into(holder.coverIv);
            }
            // Normal items choose the frame drawable by mode. Whether the frame is visible is
            // decided below by the selection check.
            if(mode == 1){
                holder.selectBg.setBackgroundResource(R.drawable.stoke_ccc000000_c383dff_r7);
            }else{
                holder.selectBg.setBackgroundResource(R.drawable.stoke_c383dff_r7);
            }
            // Visibility is reset on every bind, because a recycled holder may have shown the add
            // entry or another selection state.
            holder.addTv.setVisibility(View.GONE);
            holder.titleTv.setVisibility(View.VISIBLE);

            // **当前选中项**
            if (pos == selectedPosition) {
                // Only in mode 1 does the selected item show the add label as well as the frame.
                if(mode == 1){
                    holder.addTv.setVisibility(View.VISIBLE);
                }else {
                    holder.addTv.setVisibility(View.GONE);
                }
                holder.selectBg.setVisibility(View.VISIBLE);
            } else {
                holder.selectBg.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns whatever getItemPosition gives. On -1 the selection is left unchanged.
     */
    public int findAndSelect(VideoMaterialBean item) {
        int indexById = getItemPosition(item);
        if (indexById != -1) {
            setSelectedPosition(indexById);
        }
        return indexById;
    }

    /**
     * Registers the same child click views as the default constructor, but uses a layout chosen by
     * the caller.
     */
    public VideoMaterialAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv, R.id.add_tv, R.id.bg_select_iv);
    }



    public static class Holder extends BaseViewHolder {

        private final TextView titleTv;
        private final TextView addTv;
        private final RoundImageView coverIv;
        private final RoundImageView selectBg;

        public Holder(@NonNull View itemView) {
            super(itemView);
            titleTv = findView(R.id.tv);
            addTv = findView(R.id.add_tv);
            coverIv = findView(R.id.iv);
            selectBg = findView(R.id.bg_select_iv);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
    /**
     * Falls back to the first item when the stored index is outside the list. Returns null only
     * when the list is empty.
     */
    public VideoMaterialBean getSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        } else if (getItemCount()>0) {
            return getItem(0);
        }
        return null;
    }


}
