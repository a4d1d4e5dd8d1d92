/*
 * Keeps typed references to the seven child views of the online_music_tab_adapter layout, which
 * has a LinearLayout root. Both inflate overloads build the tree from that layout and pass it to
 * bind. bind looks up every child by id in a fixed order and constructs the binding only once all
 * of them are found. The first missing child makes bind throw a NullPointerException carrying its
 * resource name. A caller that already has an inflated view can call bind directly.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.utils.ProgressWheel;

public final class OnlineMusicItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView downloadButton;

    @NonNull
    public final TextView musicNameText;

    @NonNull
    public final TextView musicTimeText;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final RelativeLayout playLayout;

    @NonNull
    public final ProgressWheel progressWheel;

    @NonNull
    public final RelativeLayout clickLayout;

    private OnlineMusicItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView downloadButton,
                                   @NonNull TextView musicNameText, @NonNull TextView musicTimeText, @NonNull ImageView playButton,
                                   @NonNull RelativeLayout playLayout, @NonNull ProgressWheel progressWheel,
                                   @NonNull RelativeLayout clickLayout) {
        this.rootLayout = rootLayout;
        this.downloadButton = downloadButton;
        this.musicNameText = musicNameText;
        this.musicTimeText = musicTimeText;
        this.playButton = playButton;
        this.playLayout = playLayout;
        this.progressWheel = progressWheel;
        this.clickLayout = clickLayout;
    }

    @NonNull
    public static OnlineMusicItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run in the order download button, name, time, play button, play layout, progress
        // wheel, click layout. A break on any null skips the return, so id names whichever view
        // was tried last.
        missingId:
        {
            id = R.id.download_btn;
            TextView downloadButton = rootView.findViewById(id);
            if (downloadButton == null) {
                break missingId;
            }
            id = R.id.music_name;
            TextView musicNameText = rootView.findViewById(id);
            if (musicNameText == null) {
                break missingId;
            }
            id = R.id.music_time;
            TextView musicTimeText = rootView.findViewById(id);
            if (musicTimeText == null) {
                break missingId;
            }
            id = R.id.play_btn;
            ImageView playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.play_layout;
            RelativeLayout playLayout = rootView.findViewById(id);
            if (playLayout == null) {
                break missingId;
            }
            id = R.id.progress_wheel;
            ProgressWheel progressWheel = rootView.findViewById(id);
            if (progressWheel == null) {
                break missingId;
            }
            id = R.id.rlClick;
            RelativeLayout clickLayout = rootView.findViewById(id);
            if (clickLayout == null) {
                break missingId;
            }
            // The root cast happens only after every child is found. A layout that has all the ids
            // but a root that is not a LinearLayout fails with ClassCastException rather than the
            // missing-id message.
            return new OnlineMusicItemBinding((LinearLayout) rootView, downloadButton, musicNameText,
                    musicTimeText, playButton, playLayout, progressWheel, clickLayout);
        }
        // getResourceName returns the package-qualified name in the form package:type/entry, so
        // the message points at the exact id entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OnlineMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes do not become LayoutParams at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OnlineMusicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater create LayoutParams that
        // match the parent's type. Attaching is then done by hand, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.online_music_tab_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
