/*
 * Shows painting styles as icon tiles and tracks a single selected index, which is drawn with a
 * highlight background. Lookups by numeric id or by style id move the selection as a side effect,
 * and getSelectedBean hands the chosen style on, falling back to the first item when the index is
 * out of range. An item whose id equals MORE_ID is drawn with an extra "more" icon.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;
import com.app.manager.DataManager;
import com.om.xzy.requests.bean.PaintingStyleBean;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.StringUtil;

import com.om.xzy.utils.LogUtils;

public class CartoonTweetStyleAdapter extends BaseQuickAdapter<PaintingStyleBean, CartoonTweetStyleAdapter.Holder> {

    /**
     * Sentinel id for the tile that gets the extra "more" icon in convert.
     */
    public static final int MORE_ID = -999;
    /**
     * Index into the adapter data; it starts at 0, so the first style is selected until something
     * changes it.
     */
    private int selectedPosition = 0;

    public CartoonTweetStyleAdapter() {
        super(R.layout.item_cartoom_tweet_style);
    }

    /**
     * Parses the id as an int and selects the first item with that id. A non-numeric id is caught,
     * logged and gives -1, the same result as no match.
     */
    public int findPositionById(String id) {
        try {
            int cId = Integer.parseInt(id);
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).getId() == cId) {
                    setSelectedPosition(i);
                    return i;
                }
            }
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        return -1;
    }

    /**
     * If the selected index is valid, that item is returned, and under the ratio condition below
     * its resolution is overwritten on the shared bean itself. Otherwise the first item is
     * returned, or null for an empty list.
     */
    public PaintingStyleBean getSelectedBean() {
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            PaintingStyleBean bean = getItem(selectedPosition);
            // 比例选项 id 为 4 时使用固定分辨率
            if (bean != null && DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).id == 4) {
                bean.setResolution("1280:960");
            }
            return bean;
        }
        if (getItemCount() > 0) {
            return getItem(0);
        }
        return null;
    }

    /**
     * Matches on styleId with equals, skipping items whose styleId is empty, and selects the
     * match. With no match the selection stays as it was and null is returned.
     */
    public PaintingStyleBean findByStyleId(String styleId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (StringUtil.isNotEmpty(getItem(i).getStyleId()) && getItem(i).getStyleId().equals(styleId)) {
                setSelectedPosition(i);
                return getItem(i);
            }
        }
        return null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Negative indexes and indexes above the item count are ignored. Both the new and the old row
     * are refreshed so one loses and the other gains the highlight; the old one only if it is
     * still in range.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition < 0 || selectedPosition > getItemCount()) {
            return;
        }
        int old = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
        if (old >= 0 && old < getItemCount()) {
            notifyItemChanged(old);
        }
    }

    @Override
    protected void convert(@NonNull Holder holder, PaintingStyleBean item) {
        // The position comes from looking the item up in the data, so the highlight check compares
        // list positions and not holder positions.
        int pos = getItemPosition(item);
        holder.titleText.setText(item.getStyleName());
        if (item.getId() == MORE_ID) {
            holder.moreImage.setVisibility(View.VISIBLE);
        } else {
            holder.moreImage.setVisibility(View.GONE);
        }
        Glide.with(getContext())
                .load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存策略
                .skipMemoryCache(false)
                .placeholder(R.drawable.default_image)
                .into(holder.coverImage);
        // INVISIBLE rather than GONE keeps the highlight's space in the layout, so tiles keep the
        // same size whether selected or not.
        if (pos == selectedPosition) {
            holder.selectBgImage.setVisibility(View.VISIBLE);
        } else {
            holder.selectBgImage.setVisibility(View.INVISIBLE);
        }
    }

    public CartoonTweetStyleAdapter(int layoutResId) {
        super(layoutResId);
    }

    public static class Holder extends BaseViewHolder {

        private final TextView titleText;
        private final RoundImageView coverImage;
        private final ImageView moreImage;
        private final RoundImageView selectBgImage;

        public Holder(@NonNull View view) {
            super(view);

            titleText = findView(R.id.tv);
            coverImage = findView(R.id.iv);
            moreImage = findView(R.id.more_iv);
            selectBgImage = findView(R.id.bg_select_iv);
        }
    }
}
