/*
 * Binds emotion sample items to rows with a name and an icon. The row whose position equals
 * selectedPosition shows a fixed selected icon, and every other row gets its icon from EmotionUI.
 */
package com.app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.manager.bean.AnchorDetail;
import com.om.xzy.utils.EmotionUI;

public class AnchorEmotionAdapter extends BaseQuickAdapter<AnchorDetail.SampleBean, BaseViewHolder> {

    /**
     * Public and set by callers; changing it redraws nothing until the rows are rebound.
     */
    public int selectedPosition = 0;

    public AnchorEmotionAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, AnchorDetail.SampleBean item) {
        holder.setText(R.id.tvName, item.getName());
        ImageView emotionImg = holder.getView(R.id.ivIcon);
        if (selectedPosition == getItemPosition(item)){
            emotionImg.setImageResource(R.mipmap.icon_anchor_emotion_selected);
        }else {
            EmotionUI.updateEmotionIcon(emotionImg, item);
        }
    }
}
