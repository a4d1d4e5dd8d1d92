/*
 * Displays a list of Anchor entries in a RecyclerView, one row each, with an icon, name, character
 * text, a play toggle, a use button and a collect toggle. Playback and selection are each held as
 * a single row index, with -1 meaning none, and changes redraw every row through
 * notifyDataSetChanged. Collected anchors are kept as a JSON array under "ANCHOR_COLLECT_DATA" in
 * SPUtils. Each bind reads that array to pick the collect icon, and toggleCollect rewrites it and
 * posts a "refresh" event on RxBus. Row, play and use taps are forwarded by position to the
 * DownloadListener given to setActionListener.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.image.ImageLoader;
import com.om.baseutils.widget.CircleImageView;
import com.om.app.R;
import com.om.xzy.callback.DownloadListener;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.manager.bean.Anchor;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;

import java.util.List;

public class AnchorListAdapter extends RecyclerView.Adapter<AnchorListAdapter.AnchorViewHolder> {

    /**
     * When this equals "9", the collect icon is made INVISIBLE, so it keeps its space in the row
     * but cannot be seen.
     */
    private String  sourceType;
    List<Anchor> anchors;
    Context context;
    /**
     * Because this is one int, at most one row can show the playing mask and icon at a time.
     */
    private int playingPosition = -1;   // 正在播放的位置（只允许一个）
    /**
     * It only marks the row through setSelected during bind, and setSelectedPosition rebinds every
     * row so the old selection clears.
     */
    private int selectedPosition = -1;  // 当前选中位置

    public AnchorListAdapter(Context context) {
        this.context = context;
    }

    // =============================================================
    // 辅助方法：统一 anchor 识别逻辑
    // =============================================================
    private boolean matchesAnchor(Anchor anchor, String targetId, String targetName) {
        // A null anchor, or one with no detail or no inner anchor, never matches.
        if (anchor == null || anchor.getDetail() == null || anchor.getDetail().getAnchor() == null) {
            return false;
        }
        String anchorId = anchor.getDetail().getAnchor().getId();
        String anchorName = anchor.getDetail().getAnchor().getName();

        // The id is compared only when both ids are non-empty; otherwise the names decide. For
        // example, with target id "a" and stored id "b" the result is false even if the names
        // agree, but with an empty target id two equal names match.
        if (!TextUtils.isEmpty(targetId) && !TextUtils.isEmpty(anchorId)) {
            return TextUtils.equals(targetId, anchorId);
        }
        return TextUtils.equals(targetName, anchorName);
    }

    /**
     * This wrapper and the two below all delegate to matchesAnchor with the arguments reordered,
     * so collect checks, toggle checks and removal use the same match rule.
     */
    private boolean isCollectedAnchor(String id, String name, Anchor anchor) {
        return matchesAnchor(anchor, id, name);
    }

    private boolean isSameAnchor(String id, String name, Anchor anchor) {
        return matchesAnchor(anchor, id, name);
    }

    private boolean isMatchingAnchor(String id, String name, Anchor anchor) {
        return matchesAnchor(anchor, id, name);
    }

    // =============================================================
    // 收藏/取消收藏
    // =============================================================
    private void toggleCollect(Anchor anchor, View v) {
        // The default "[]" covers the case where nothing has been stored yet.
        String json = (String) SPUtils.get("ANCHOR_COLLECT_DATA", "[]");
        List<Anchor> list = GsonUtils.jsonToList(json, Anchor.class);

        // The tapped anchor must carry a detail and an inner anchor, because they are read here
        // without null checks.
        String id = anchor.getDetail().getAnchor().getId();
        String name = anchor.getDetail().getAnchor().getName();

        // Stored entries are full serialized Anchor objects, matched by id or, failing that, by
        // name.
        boolean isCollected = list.stream().anyMatch(bean -> isSameAnchor(id, name, bean));

        if (isCollected) {
            // removeIf drops every matching stored entry, so duplicates are removed together.
            list.removeIf(bean -> isMatchingAnchor(id, name, bean));
        } else {
            list.add(anchor);
        }

        // The rows are only rebound on a later layout pass. By then the put below has saved the
        // new list, so each bind reads the updated collection.
        notifyDataSetChanged();
        SPUtils.put("ANCHOR_COLLECT_DATA", GsonUtils.beanToJson(list));
        // Other subscribers to the "refresh" tag receive a WorkDraft carrying the same storage
        // key, so they can reload the collection.
        RxBus.get().post("refresh", new WorkDraft("ANCHOR_COLLECT_DATA"));
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * No rebind happens here. The new playing row shows only after a later notify or bind.
     */
    public void setPlayingPosition(int position) {
        this.playingPosition = position; // 只保留一个正在播放的
    }


    /**
     * Caches the row's child views once per holder; maskView is the circle drawn over the head
     * image to show the playing state.
     */
    class AnchorViewHolder extends RecyclerView.ViewHolder {
        CircleImageView headView;
        TextView nameView;
        TextView descView;
        TextView useView;
        ImageView playView;
        RelativeLayout itemLayout;
        ImageView collectView;
        CircleImageView maskView;

        public AnchorViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.m_head_iv);
            maskView = itemView.findViewById(R.id.m_mask_iv);
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_desc);
            useView = itemView.findViewById(R.id.tv_use);
            playView = itemView.findViewById(R.id.m_play_iv);
            itemLayout = itemView.findViewById(R.id.rlItemView);
            collectView = itemView.findViewById(R.id.collect_iv);
        }
    }

    @Override
    public AnchorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null root, so the row's root layout params are not taken
        // from the parent.
        View view = View.inflate(context, R.layout.item_dubbing_list, null);
        return new AnchorViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(AnchorViewHolder holder, final int pos) {
        // pos is captured by the click listeners below. It stays correct only until the data
        // changes without the rows being rebound.
        Anchor anchor = anchors.get(pos);
        ImageLoader.with(context).request().load(anchor.getDetail().getAnchor().getIcon()).into(holder.headView);
        holder.nameView.setText(anchor.getDetail().getAnchor().getName());
        holder.descView.setText(anchor.getDetail().getAnchor().getCharacter());

        // 播放状态
        if (playingPosition == pos) {
            // Both branches reset the mask and icon, because a recycled holder may still show the
            // previous row's state.
            holder.maskView.setBackgroundResource(R.drawable.shape_head_bg_playing);
            holder.playView.setImageResource(R.mipmap.icon_anchor_playing);
        } else {
            holder.maskView.setBackgroundResource(R.drawable.shape_head_bg);
            holder.playView.setImageResource(R.mipmap.icon_anchor_pause);
        }

        // 选中状态
        holder.itemView.setSelected(selectedPosition == pos);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(pos);
                }
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        // 播放按钮
        holder.playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the playing row stops it. Tapping any other row takes over playback. For
                // example, if row 2 is playing and row 5 is tapped, playingPosition becomes 5,
                // onDownloaded gets row 5's url with true, and row 2 reverts when
                // notifyDataSetChanged rebinds it.
                if (playingPosition == pos) {
                    // 停止播放
                    playingPosition = -1;
                    listener.onDownloaded(anchor.getDetail().getAnchor().getUrl(), false);
                } else {
                    // 开始播放
                    playingPosition = pos;
                    listener.onDownloaded(anchor.getDetail().getAnchor().getUrl(), true);
                }
                notifyDataSetChanged();
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        // 使用按钮
        holder.useView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The use action reaches the listener through onProgress, with the row position as
                // its only argument.
                listener.onProgress(pos);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        // 收藏按钮
        holder.collectView.setVisibility(TextUtils.equals(sourceType, "9") ? View.INVISIBLE : View.VISIBLE);
        // The click listener is set even when sourceType hides the icon.
        holder.collectView.setOnClickListener(v -> toggleCollect(anchor, v));

        // Every bind parses the whole stored JSON again to decide whether this row shows the
        // checked icon.
        String json = (String) SPUtils.get("ANCHOR_COLLECT_DATA", "[]");
        List<Anchor> list = GsonUtils.jsonToList(json, Anchor.class);
        String currentId = anchor.getDetail().getAnchor().getId();
        String currentName = anchor.getDetail().getAnchor().getName();

        boolean isCollected = list.stream().anyMatch(bean -> isCollectedAnchor(currentId, currentName, bean));
        if (isCollected) {
            holder.collectView.setImageResource(R.mipmap.ic_collect_checked);
        } else {
            holder.collectView.setImageResource(R.mipmap.ic_collect_unchecked);
        }
    }

    public void release(){
    }

    DownloadListener listener;

    public void setActionListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns zero until setAnchors supplies a list.
        return anchors != null ? anchors.size() : 0;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setAnchors(List<Anchor> anchors) {
        this.anchors = anchors;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Rebinds every row, so the previously selected row loses its selected state.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
