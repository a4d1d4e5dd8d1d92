/*
 * Binds AI conversation entries to rows built from one layout, showing each entry's name,
 * description and avatar. The base quick adapter creates the nested holder and calls convert for
 * each visible row. Taps on the ai_talk view are passed as child clicks to whatever listener the
 * owning screen registers.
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
import com.om.xzy.requests.bean.AIConversation;

public class AiConversationAdapter extends BaseQuickAdapter<AIConversation, AiConversationAdapter.AiConversationViewHolder> {
    public AiConversationAdapter() {
        super(R.layout.adapter_ai_conversation);
        // Registering ai_talk here is what routes taps on that view to the adapter's child-click
        // listener instead of only the row click.
        addChildClickViewIds(R.id.ai_talk);
    }

    @Override
    protected void convert(@NonNull AiConversationViewHolder holder, AIConversation item) {
        TextView aiNameView = holder.getView(R.id.ai_name);
        ImageView headPortraitView = holder.getView(R.id.ai_head_portrait);
        TextView aiSynopsisView = holder.getView(R.id.ai_synopsis);//简介
        aiNameView.setText(item.getName());
        aiSynopsisView.setText(item.getDesc());
        // The default head portrait is used both while the avatar loads and when it fails, so a
        // slow or broken avatar still shows an image.
        Glide.with(headPortraitView)
                .load(item.getAvatarUrl())
                .error(R.mipmap.ic_default_head_portrait)
                .placeholder(R.mipmap.ic_default_head_portrait)
                .into(headPortraitView);
    }

    static class AiConversationViewHolder extends BaseViewHolder {

        public AiConversationViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
