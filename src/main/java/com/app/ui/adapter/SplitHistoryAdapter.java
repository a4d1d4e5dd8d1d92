package com.app.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.manager.AudioPlayerManager;
import com.om.app.R;
import com.om.xzy.binding.AdapterVoiceHistoryBinding;
import com.om.xzy.requests.bean.VocalSplitBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分离历史：每行可试听人声（没有人声时试听伴奏）
 */
public class SplitHistoryAdapter extends BaseAdapter {
    private final Context context;
    private List<VocalSplitBean> data = new ArrayList<>();
    private int playing = -1;

    public SplitHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<VocalSplitBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void stopPlayback() {
        if (playing >= 0) {
            AudioPlayerManager.release();
            playing = -1;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public VocalSplitBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterVoiceHistoryBinding b = convertView == null
                ? AdapterVoiceHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
                : AdapterVoiceHistoryBinding.bind(convertView);
        VocalSplitBean item = getItem(position);
        b.timeTv.setText(item.url);
        b.playIv.setImageResource(position == playing ? R.mipmap.icon_pause_blue : R.mipmap.icon_play_blue);
        b.playIv.setOnClickListener(v -> {
            if (position == playing) {
                stopPlayback();
                return;
            }
            AudioPlayerManager.release();
            playing = position;
            String path = item.voiceUrl != null && !item.voiceUrl.isEmpty() ? item.voiceUrl : item.noVoiceUrl;
            AudioPlayerManager.play(path, MediaPlayer::start, mp -> stopPlayback());
            notifyDataSetChanged();
        });
        return b.getRoot();
    }
}
