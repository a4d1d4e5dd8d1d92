/*
 * Renders TcqData cards with a title, a content text, an empty time field and a collect action
 * whose label depends on isCollected. The three action texts and the go button are registered as
 * child click views, so their taps reach the host through the adapter's child click listener. The
 * more button opens and closes the menu of its own row only. menuVisible and extraActionVisible
 * apply when a row binds; their setters do not notify, so the caller refreshes the list
 * afterwards.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.TcqData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TcqListAdapter extends BaseQuickAdapter<TcqData, TcqListAdapter.TcqViewHolder> {
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Date date = new Date();
    /**
     * The menu starts hidden and the second action starts shown.
     */
    private boolean menuVisible = false;
    private boolean extraActionVisible = true;

    public TcqListAdapter() {
        super(R.layout.item_tcq);
        // addChildClickViewIds has the base adapter forward taps on these ids to the item child
        // click callback, rather than each row handling them.
        addChildClickViewIds(R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_go);
    }

    @Override
    protected void convert(@NonNull TcqViewHolder holder, TcqData item) {
        // Each bind resets the menu to the adapter-wide flag, so a menu opened with the more
        // button closes again when its row is rebound or reused.
        if (menuVisible) {
            holder.menuLayout.setVisibility(View.VISIBLE);
        } else {
            holder.menuLayout.setVisibility(View.GONE);
        }
        if (extraActionVisible) {
            holder.action2View.setVisibility(View.VISIBLE);
        } else {
            holder.action2View.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind and toggles only this holder's menu. Afterwards
        // it passes the view to the GravityEngine click tracker.
        holder.moreButton.setOnClickListener(v -> {
            if (holder.menuLayout.getVisibility() == View.VISIBLE) {
                holder.menuLayout.setVisibility(View.GONE);
            } else {
                holder.menuLayout.setVisibility(View.VISIBLE);
            }
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
        });
        // A collected item shows "取消收藏", the cancel-favorite label; otherwise it shows "收藏".
        if (item.isCollected() == true) {
            holder.collectView.setText("取消收藏");
        } else {
            holder.collectView.setText("收藏");
        }
        holder.titleView.setText(item.getTitle());
        holder.timeView.setText("");
        holder.contentView.setText(item.getContent());
    }

    /**
     * Only the flag changes; rows already on screen keep their state until notified.
     */
    public void setMenuVisible(boolean visible) {
        this.menuVisible = visible;
    }

    public void setExtraActionVisible(boolean visible) {
        this.extraActionVisible = visible;
    }

    static class TcqViewHolder extends BaseViewHolder {
        public final TextView titleView;
        public final TextView contentView;
        public final LinearLayout menuLayout;
        public final TextView timeView;
        public final ImageView moreButton;
        public final TextView action1View;
        public final TextView action2View;
        public final TextView collectView;

        /**
         * All views are looked up once here and kept public for convert.
         */
        public TcqViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            menuLayout = itemView.findViewById(R.id.ll_menu);
            timeView = itemView.findViewById(R.id.tv_time);
            moreButton = itemView.findViewById(R.id.iv_more);
            action1View = itemView.findViewById(R.id.tv_1);
            action2View = itemView.findViewById(R.id.tv_2);
            collectView = itemView.findViewById(R.id.tv_3);
        }
    }
}
