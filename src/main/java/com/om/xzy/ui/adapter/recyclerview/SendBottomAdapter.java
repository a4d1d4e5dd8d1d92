/*
 * Fills each send-bottom row with a thumbnail and a title. The base adapter inflates
 * adapter_send_bottom, and convert looks both views up by id on each bind before handing the
 * picture to Glide.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.SendBottomBean;

public class SendBottomAdapter extends BaseQuickAdapter<SendBottomBean, SendBottomAdapter.SendBottomViewHolder> {

    public SendBottomAdapter() {
        super(R.layout.adapter_send_bottom);
    }

    static class SendBottomViewHolder extends BaseViewHolder {
        public SendBottomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void convert(@NonNull SendBottomViewHolder holder, SendBottomBean sendBottomBean) {
        ImageView mThumbnailIv = holder.getView(R.id.send_bottom_pic);
        TextView mSendTitle = holder.getView(R.id.send_bottom_title);

        // Glide is scoped to the image view, so the request follows that view's lifecycle, and a
        // later load into the same recycled view replaces this one.
        Glide.with(mThumbnailIv)
                .load(sendBottomBean.getSendBottomPic())
                .into(mThumbnailIv);
        mSendTitle.setText(sendBottomBean.getSendBottomTitle());
    }
}
