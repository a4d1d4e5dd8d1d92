/*
 * Shows image generation records, labelling each by its function code and choosing its picture
 * from its status. convert resets the fail layout and tag on every bind and sets the tag from
 * fcode. It then picks a fail icon, the result image or an in-progress icon. The fail layout is
 * registered for child clicks so the hosting screen can react to taps on failed records.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.baseutils.image.ImageLoader;
import com.om.app.R;
import com.om.xzy.requests.bean.Record2;

public class IdCardAdapter extends BaseQuickAdapter<Record2, IdCardAdapter.IdCardViewHolder> {
    public IdCardAdapter() {
        super(R.layout.item_work_list_id_card);
        addChildClickViewIds(R.id.id_card_fail_layout);
    }

    @Override
    protected void convert(@NonNull IdCardAdapter.IdCardViewHolder holder, Record2 item) {
        // These resets come first because rows are recycled: a row that showed a failure must not
        // keep the fail layout when it is rebound to a finished record.
        holder.failLayout.setVisibility(View.GONE);
        holder.tagText.setVisibility(View.VISIBLE);
        // fcode must be non-null, because switching on a null String throws NullPointerException;
        // any unlisted code, such as fimg0003, falls to the AI绘画 tag.
        switch (item.getFcode()) {
            case "fimg0001"://AI证件照
                holder.tagText.setText("AI证件照");
                break;
            case "fimg0002"://AI证件照
                holder.tagText.setText("AI证件照");
                break;
            case "fimg0004"://海报设计
                holder.tagText.setText("海报设计");
                break;
            case "fimg0005"://AI图片
                holder.tagText.setText("AI图片");
                break;
            default:
                holder.tagText.setText("AI绘画");
                break;
        }
        // Status 0 marks a failed record and is handled here before the switch.
        if (item.getStatus() == 0) {
            holder.iconView.setImageResource(R.mipmap.icon_ic_fail);
            holder.failLayout.setVisibility(View.VISIBLE);
        } else {
            switch (item.getStatus()) {
                case 0:

                    holder.iconView.setImageResource(R.mipmap.icon_ic_fail);
                    holder.failLayout.setVisibility(View.VISIBLE);
                    break;
                case 1://完成状态
                {
                    String imgStr = item.getResult();
                    // Poster records with code fimg0004 show their cover URL instead of the result
                    // field.
                    if (item.getFcode().equals("fimg0004")) {
                        imgStr = item.getCoverUrl();
                    }
                    ImageLoader.with(getContext())
                            .placeholder(R.mipmap.ic_work_df)
                            .load(imgStr)
                            .into(holder.iconView);
                }
                break;
                case 3:
                // Statuses 2 and 3 both show the in-progress icon.
                case 2:
                    holder.iconView.setImageResource(R.mipmap.icon_ic_create_ing);
                    break;
            }
        }
    }

    public IdCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class IdCardViewHolder extends BaseViewHolder {
        private final ImageView iconView;
        private final LinearLayout failLayout;
        private final TextView tagText;

        public IdCardViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = findView(R.id.ivPic);
            failLayout = findView(R.id.id_card_fail_layout);
            tagText = findView(R.id.tv_tag);
        }
    }
}
