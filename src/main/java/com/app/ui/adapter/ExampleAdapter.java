/*
 * A list adapter that shows example text rows, each with a play/pause icon, and plays one
 * example's audio at a time through the shared AudioPlayerManager. The single field
 * playingPosition records which row is playing, and getView draws each row's icon from it. A tap
 * on an icon changes that field, starts or stops playback, and then redraws the list. The
 * completion callback and stopPlaying both reset the field to -1 and release the player.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;
import com.app.manager.AudioPlayerManager;
import com.om.xzy.requests.bean.ExampleBean;

import java.util.List;

public class ExampleAdapter extends BaseAdapter {

    Context         context;
    List<ExampleBean> examples;
    /**
     * -1 means no row is playing; only one row can be marked at a time, because every start or
     * stop releases the shared player first.
     */
    public int playingPosition = -1;

    private static class ExampleViewHolder {
        ImageView      playIcon;
        TextView      contentText;
    }

    public ExampleAdapter(Context context) {
        this.context = context;
    }

    public void setExamples(List<ExampleBean> examples) {
        this.examples = examples;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached to a list before setExamples
        // is called.
        return examples == null ? 0 : examples.size();
    }

    @Override
    public Object getItem(int position) {
        return examples.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExampleViewHolder holder;
        // Recycled rows reuse the holder stored in the view's tag, so findViewById runs only when
        // a row is first inflated.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_voice_example, null);
            holder = new ExampleViewHolder();
            holder.playIcon = (ImageView)convertView.findViewById(R.id.m_play_iv);
            holder.contentText= (TextView)convertView.findViewById(R.id.m_content_tv);
            convertView.setTag(holder);
        }else {
            holder = (ExampleViewHolder) convertView.getTag();
        }

        holder.contentText.setText(examples.get(position).content);

        // The icon is set on every bind because a recycled view may still show the pause icon from
        // another row.
        if (playingPosition == position) {
            holder.playIcon.setImageResource(R.mipmap.icon_pause_blue);
        } else {
            holder.playIcon.setImageResource(R.mipmap.icon_play_blue);
        }

        ExampleViewHolder playHolder = holder;
        holder.playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, tapping row 2 while row 2 plays stops it and clears the field to
                // -1; tapping row 2 while row 0 plays releases row 0's audio and starts row 2.
                if(playingPosition == position) {
                    AudioPlayerManager.release();
                    playingPosition = -1;
                }else {
                    AudioPlayerManager.release();
                    playingPosition = position;
                    AudioPlayerManager.play(examples.get(playingPosition).exampleUrl, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // Playback begins only once the player reports that preparation has
                            // finished.
                            mediaPlayer.start();
                        }
                    }, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // When a clip ends by itself, the row goes back to idle and its icon
                            // returns to play.
                            playingPosition = -1;
                            AudioPlayerManager.release();
                            notifyDataSetChanged();
                        }
                    });
                }
                // The redraw swaps the icons, so the old row shows play and the new row shows
                // pause.
                notifyDataSetChanged();
                GravityEngineAutoTrackHelper.trackViewOnClick(view , "");
            }
        });

        return convertView;
    }

    /**
     * Clears the playing row, releases the player and redraws every icon as play.
     */
    public void stopPlaying() {
        playingPosition = -1;
        AudioPlayerManager.release();
        notifyDataSetChanged();
    }
}
