/*
 * Lists search results as audio rows, using the same row layout and views as the plain audio list.
 * A playing index decides which row shows the pause cover, and a chosen index decides which row
 * shows the filled choice icon. Cover taps toggle playback through the DownloadListener, while
 * body taps only move the choice. Each tap ends in notifyDataSetChanged so all rows are redrawn
 * from the two indexes.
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

public class AudioSearchAdapter extends BaseAdapter {

    List<Mp3Info> dataList;
    Context context;
    int choicePosition = -1;
    int playingPosition = -1;
    int unusedPosition = -1;

    DownloadListener listener;

    public AudioSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * A new list clears the playing index, because an old position would point at another item.
     * The chosen index stays until setChoicePosition changes it.
     */
    public void setData(List<Mp3Info> data) {
        dataList = data;
        playingPosition = -1;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the adapter can be attached before setData.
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
        // Each inflated row gets one holder, which is stored in the row's tag and reused when the
        // list recycles that row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_audio, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind so the listener holds this row's current position. Tapping the playing
        // row's cover passes its URL with true and clears the index; tapping any other cover makes
        // that row the playing one and passes false. The listener must be set before any row can
        // be tapped.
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
        if (StringUtil.isEmpty(dataList.get(position).getArtist())) {
            holder.mArtistTv.setText(dataList.get(position).getCreateTime());
        } else {
            holder.mArtistTv.setText(dataList.get(position).getArtist());
        }
        holder.mDurationTv.setText(DateUtils.formatDuration(dataList.get(position).getDuration()));
        // Both the cover and the choice icon are set on each bind so a recycled row does not keep
        // another row's state; with playingPosition at -1, every row shows the play cover.
        if (position == playingPosition) {
            holder.mHeadIv.setImageResource(R.mipmap.cover_pause);
        } else {
            holder.mHeadIv.setImageResource(R.mipmap.cover_play);
        }
        if (position == choicePosition) {
            holder.mChoiceIv.setImageResource(R.mipmap.icon_choose);
        } else {
            holder.mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
        }
        // Unlike a cover tap, a body tap changes only the chosen row and leaves the listener and
        // the playing index untouched.
        holder.mRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choicePosition = position;
                notifyDataSetChanged();
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        return convertView;
    }

    public void setChoicePosition(int position) {
        choicePosition = position;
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
