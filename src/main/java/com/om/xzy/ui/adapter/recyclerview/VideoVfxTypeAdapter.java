/*
 * Renders video effect types as selectable text chips and keeps the selection state inside the
 * beans themselves. The singleSelect flag switches every method between single and multiple
 * selection. selectItem and toggleItem change the beans' selected flags and then refresh the list,
 * while getSelectedItem, getSelectedItems and getSelectedCode read those flags back. convert only
 * paints each chip from its bean's flag, so a change shows up after the notify calls these methods
 * make.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.VideoVfxTypeBeans;

import java.util.ArrayList;

public class VideoVfxTypeAdapter extends BaseQuickAdapter<VideoVfxTypeBeans.VideoVfxTypeBean, VideoVfxTypeAdapter.VideoVfxTypeViewHolder> {
    boolean singleSelect = true;//单选

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public boolean isSingleSelect() {
        return singleSelect;
    }

    public VideoVfxTypeAdapter() {
        super(R.layout.item_video_second_creation_select);
    }

    public VideoVfxTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * In single mode every bean is rewritten, selecting only position and ignoring the required
     * flag; in multiple mode a required bean stays selected and any other toggles.
     */
    public void selectItem(int position) {
        if (singleSelect) {
            for (int i = 0; i < getItemCount(); i++) {
                getItem(i).setSelected(i == position);
            }
            notifyDataSetChanged();
        } else {
            VideoVfxTypeBeans.VideoVfxTypeBean videoVfxTypeBean = getItem(position);
            if (videoVfxTypeBean.isRequired()) {
                videoVfxTypeBean.setSelected(true);
            } else {
                videoVfxTypeBean.setSelected(!videoVfxTypeBean.isSelected());
            }
            notifyItemChanged(position);
        }
    }

    // 没有选中项时返回 null
    public VideoVfxTypeBeans.VideoVfxTypeBean getSelectedItem() {
        // Returns the first selected bean in list order, even in multiple mode.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isSelected()) {
                return getItem(i);
            }
        }

        return null;
    }

    public ArrayList<VideoVfxTypeBeans.VideoVfxTypeBean> getSelectedItems() {
        ArrayList<VideoVfxTypeBeans.VideoVfxTypeBean> beans = new ArrayList<>();
        // Single mode stops after the first selected bean, so the list holds zero or one item.
        if (singleSelect) {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).isSelected()) {
                    beans.add(getItem(i));
                    return beans;
                }
            }
        } else {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).isSelected()) {
                    beans.add(getItem(i));
                }
            }
        }

        return beans;
    }

    /**
     * Unlike selectItem, single mode here leaves required beans selected: it deselects other
     * selected non-required beans and stops at the tapped bean if it is already selected and not
     * required. So with a selected required bean at 0, toggling 2 leaves both 0 and 2 selected.
     */
    public void toggleItem(int position) {
        if (singleSelect) {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).isSelected() && !getItem(i).isRequired()) {
                    if (i == position) {
                        return;
                    } else {
                        getItem(i).setSelected(false);
                    }
                }
            }
            getItem(position).setSelected(true);
            notifyDataSetChanged();
        } else {
            if (getItem(position).isRequired()) {
                getItem(position).setSelected(true);
                notifyItemChanged(position);
            } else {
                getItem(position).setSelected(!getItem(position).isSelected());
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Single mode returns the first selected bean's code; multiple mode sums all selected codes,
     * e.g. codes 1 and 4 give 5. No selection gives 0.
     */
    public int getSelectedCode() {//选中多个时code相加；
        int selectedCode = 0;
        if (singleSelect) {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).isSelected()) {
                    return getItem(i).getCodeInt();
                }
            }
        } else {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).isSelected()) {
                    selectedCode = selectedCode + getItem(i).getCodeInt();
                }
            }
        }
        return selectedCode;
    }

    @Override
    protected void convert(@NonNull VideoVfxTypeViewHolder holder, VideoVfxTypeBeans.VideoVfxTypeBean item) {
        holder.contentTv.setText(item.getDesc());
        if (item.isSelected()) {
            holder.contentTv.setBackgroundResource(R.drawable.rect_theme_10);
            holder.contentTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            holder.contentTv.setBackgroundResource(R.drawable.rect_cf8faff_r10);
            holder.contentTv.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
        }
    }

    /**
     * Caches the content_tv view once per holder so convert does not look it up on each bind.
     */
    static class VideoVfxTypeViewHolder extends BaseViewHolder {
        private final TextView contentTv;

        public VideoVfxTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            contentTv = findView(R.id.content_tv);
        }
    }
}
