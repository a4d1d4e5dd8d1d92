/*
 * Shows PPT templates as cover images with titles and tracks at most one highlighted row by index.
 * setSelectedPosition moves the index and asks both the old and new rows to rebind. convert
 * compares each row's position against that index to draw the selection icon and stroked border.
 * indexOfId and getSelectedItem let callers map between template ids, positions and beans.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.baseutils.image.ImageLoader;
import com.om.app.R;
import com.om.xzy.requests.bean.ListPptTemplateItemBean;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class PptTemplateAdapter extends BaseQuickAdapter<ListPptTemplateItemBean, BaseViewHolder> {
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int position) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        // Rebinding the old row clears its highlight and rebinding the new one draws it; e.g.
        // moving from 2 to 5 refreshes rows 2 and 5 only.
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Linear scan comparing each bean's id with equals, returning the first matching index or -1.
     */
    public int indexOfId(String backgroundId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getId().equals(backgroundId)) {
                return i;
            }
        }
        return -1;
    }

    // 没有选中项时返回 null
    public ListPptTemplateItemBean getSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        } else {
            return null;
        }
    }

    public PptTemplateAdapter() {
        super(R.layout.item_be_common_template);
    }

    public PptTemplateAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ListPptTemplateItemBean item) {
        // The position is looked up from the item rather than the holder, then compared with
        // selectedPosition below.
        int position = getItemPosition(item);

        FrameLayout common_ll = holder.getView(R.id.common_ll);
        ImageView common_iv = holder.getView(R.id.common_iv);
        ImageView select_iv = holder.getView(R.id.select_iv);
        TextView title_tv = holder.getView(R.id.title_tv);

        String coverLinkAll = item.getCoverLinkAll();
        ImageLoader.with(getContext())
                .options(R.mipmap.ic_def_ppt, R.mipmap.ic_def_ppt, "round", 10, new RoundedCorners(10))
                .load(coverLinkAll)
                .into(common_iv);

        if (selectedPosition == position) {
            select_iv.setVisibility(View.VISIBLE);
            common_ll.setBackgroundResource(R.drawable.stoke_4880ff_r10);
        } else {
            select_iv.setVisibility(View.GONE);
            common_ll.setBackgroundResource(R.color.backgroud);
        }

        title_tv.setText(item.getFileNameNotExt());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
