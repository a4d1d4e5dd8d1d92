/*
 * Fills a list of audio rows from Mp3Info items and keeps two row indexes that decide how each row
 * is drawn. The playing row shows a pause cover, and the chosen row shows a filled choice icon. A
 * tap on a row's cover or body changes these indexes, hands the item's URL to the
 * DownloadListener, and calls notifyDataSetChanged so every visible row is redrawn from the new
 * state.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.baseutils.text.DateUtils;
import com.om.app.R;
import com.om.xzy.callback.DownloadListener;
import com.om.xzy.requests.bean.Mp3Info;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.widget.CircleImageView;

import java.util.List;

public class AudioAdapter extends BaseAdapter {

    List<Mp3Info> dataList;
    Context context;
    /**
     * Both indexes use -1 for no row; setData does not reset them, so they keep their positions
     * when the list is swapped.
     */
    int choicePosition = -1;
    int playingPosition = -1;

    public int getPlayingPosition() {
        return playingPosition;
    }

    /**
     * Every cover or row tap calls this listener, so setListener must run before the list accepts
     * taps.
     */
    DownloadListener listener;

    public AudioAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Mp3Info> data) {
        dataList = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setData; getItem and
        // getView still need a non-null list.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row gets its holder once at inflation and keeps it in its tag; a recycled row reads
        // the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_audio, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set again on each bind so the listener holds this row's current position. Example: if
        // row 2 is playing and its cover is tapped, the listener gets the URL with true and the
        // index becomes -1; if row 5's cover is tapped next, the index becomes 5 and the listener
        // gets false.
        holder.mHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playingPosition == position) {
                    listener.onDownloaded(dataList.get(position).getUrl(), true);
                    playingPosition = -1;
                } else {
                    playingPosition = position;
                    listener.onDownloaded(dataList.get(position).getUrl(), false);
                }
                notifyDataSetChanged();
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        holder.mTitleTv.setText(dataList.get(position).getFileName());
        // When StringUtil reports the artist as empty, the item's creation time is shown instead.
        if (StringUtil.isEmpty(dataList.get(position).getArtist())) {
            holder.mArtistTv.setText(dataList.get(position).getCreateTime());
        } else {
            holder.mArtistTv.setText(dataList.get(position).getArtist());
        }
        holder.mDurationTv.setText(DateUtils.formatDuration(dataList.get(position).getDuration()));
        // A cover is set on every bind because a recycled row keeps its old image; only the row
        // equal to playingPosition gets the pause cover.
        if (playingPosition != -1) {
            if (position == playingPosition) {
                holder.mHeadIv.setImageResource(R.mipmap.cover_pause);
            } else {
                holder.mHeadIv.setImageResource(R.mipmap.cover_play);
            }
        } else {
            holder.mHeadIv.setImageResource(R.mipmap.cover_play);
        }
        if (position == choicePosition) {
            holder.mChoiceIv.setImageResource(R.mipmap.icon_choose);
        } else {
            holder.mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
        }
        // A body tap both chooses and plays the row and always reports false, even if that row was
        // already playing.
        holder.mRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playingPosition = position;
                choicePosition = position;
                listener.onDownloaded(dataList.get(position).getUrl(), false);
                notifyDataSetChanged();
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        return convertView;
    }

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public int getChoicePosition() {
        return choicePosition;
    }

    static class ViewHolder {
        @BindView(R.id.m_head_iv)
        CircleImageView mHeadIv;
        @BindView(R.id.m_title_tv)
        TextView mTitleTv;
        @BindView(R.id.m_artist_tv)
        TextView mArtistTv;
        @BindView(R.id.m_duration_tv)
        TextView mDurationTv;
        @BindView(R.id.m_choice_iv)
        ImageView mChoiceIv;
        @BindView(R.id.m_choice_ll)
        LinearLayout mChoiceLl;
        @BindView(R.id.m_root_ll)
        LinearLayout mRootLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
