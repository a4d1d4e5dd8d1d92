/*
 * Holds typed references to the views of the activity_video_remove_subtitles_select layout, so
 * callers can skip repeated ID lookups. The two inflate overloads inflate that layout and pass the
 * resulting view to bind. bind looks up eighteen child views in a fixed order and builds the
 * instance through the private constructor. If any lookup returns null, bind stops there and
 * throws a NullPointerException naming that resource. A returned instance therefore has every
 * child field set to a non-null view.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.video.SampleCoverVideo;
import com.om.xzy.widget.SubtitleSelectorView;

public final class ActivityVideoRemoveSubtitlesSelectBinding implements ViewBinding {

    /**
     * The top-level view itself. bind gets it by casting rootView, not by an ID lookup, so it is
     * always the layout's outermost element.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView currentText;

    @NonNull
    public final TextView exportText;

    @NonNull
    public final ImageView fullscreenButton;

    /**
     * Unlike the other fields, this is a nested binding rather than a view: it wraps whatever
     * TitleBarBinding.bind returns for the view found at include_title.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView lineText;

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final ConstraintLayout playerContainer;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SubtitleSelectorView subtitleSelector;

    @NonNull
    public final TextView switchText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView tipLabel;

    @NonNull
    public final SampleCoverVideo videoPlayer;

    @NonNull
    public final TextView videoText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. All fields are final and set once here.
     */
    private ActivityVideoRemoveSubtitlesSelectBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView backgroundImage,
            @NonNull TextView currentText,
            @NonNull TextView exportText,
            @NonNull ImageView fullscreenButton,
            @NonNull TitleBarBinding titleBar,
            @NonNull LinearLayout bottomLayout,
            @NonNull TextView lineText,
            @NonNull ImageView playImage,
            @NonNull ConstraintLayout playerContainer,
            @NonNull LinearLayout progressLayout,
            @NonNull SeekBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull SubtitleSelectorView subtitleSelector,
            @NonNull TextView switchText,
            @NonNull TextView tipText,
            @NonNull TextView tipLabel,
            @NonNull SampleCoverVideo videoPlayer,
            @NonNull TextView videoText
    ) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.currentText = currentText;
        this.exportText = exportText;
        this.fullscreenButton = fullscreenButton;
        this.titleBar = titleBar;
        this.bottomLayout = bottomLayout;
        this.lineText = lineText;
        this.playImage = playImage;
        this.playerContainer = playerContainer;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.subtitleSelector = subtitleSelector;
        this.switchText = switchText;
        this.tipText = tipText;
        this.tipLabel = tipLabel;
        this.videoPlayer = videoPlayer;
        this.videoText = videoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes get no container to resolve
     * against. It delegates to the three-argument overload with attach set to false.
     */
    @NonNull
    public static ActivityVideoRemoveSubtitlesSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only to derive layout parameters, and attach is always false
     * there. The view is then added by hand when attachToParent is true, so parent must be
     * non-null in that case because addView is called on it directly.
     */
    @NonNull
    public static ActivityVideoRemoveSubtitlesSelectBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.activity_video_remove_subtitles_select, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id always holds the ID of the lookup in progress, so a failure names exactly that view. For
     * example, if progress_sb is missing, the search stops there and video_player and the other
     * later IDs are never tried.
     */
    @NonNull
    public static ActivityVideoRemoveSubtitlesSelectBinding bind(@NonNull View rootView) {
        int id = R.id.bg_iv;
        // A failed lookup breaks out of this labeled block to the throw below. A full success
        // returns from inside it, so the throw is reached only on a miss.
        missingId: {
            // findViewById searches rootView and its descendants. If a view exists under the ID
            // but has another class, the assignment fails with ClassCastException instead of
            // reaching this null check.
            ImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.current_tv;
            TextView currentText = rootView.findViewById(id);
            if (currentText == null) {
                break missingId;
            }

            id = R.id.export_tv;
            TextView exportText = rootView.findViewById(id);
            if (exportText == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreenButton = rootView.findViewById(id);
            if (fullscreenButton == null) {
                break missingId;
            }

            // The included title is fetched as a plain View and only null-checked here. Whatever
            // it requires of its own children is left to TitleBarBinding.bind.
            id = R.id.include_title;
            View titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            TitleBarBinding titleBar = TitleBarBinding.bind(titleView);

            id = R.id.layout_bottom_ll;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.line_tv;
            TextView lineText = rootView.findViewById(id);
            if (lineText == null) {
                break missingId;
            }

            id = R.id.play_iv;
            ImageView playImage = rootView.findViewById(id);
            if (playImage == null) {
                break missingId;
            }

            id = R.id.player_container;
            ConstraintLayout playerContainer = rootView.findViewById(id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.progress_ll;
            LinearLayout progressLayout = rootView.findViewById(id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.progress_sb;
            SeekBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.subSelectView;
            SubtitleSelectorView subtitleSelector = rootView.findViewById(id);
            if (subtitleSelector == null) {
                break missingId;
            }

            id = R.id.switch_tv;
            TextView switchText = rootView.findViewById(id);
            if (switchText == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tipLabel = rootView.findViewById(id);
            if (tipLabel == null) {
                break missingId;
            }

            id = R.id.video_player;
            SampleCoverVideo videoPlayer = rootView.findViewById(id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = R.id.video_tv;
            TextView videoText = rootView.findViewById(id);
            if (videoText == null) {
                break missingId;
            }

            // The cast assumes the layout's outermost element is a ConstraintLayout; any other
            // root type throws ClassCastException here after all lookups have succeeded.
            return new ActivityVideoRemoveSubtitlesSelectBinding(
                    (ConstraintLayout) rootView,
                    backgroundImage,
                    currentText,
                    exportText,
                    fullscreenButton,
                    titleBar,
                    bottomLayout,
                    lineText,
                    playImage,
                    playerContainer,
                    progressLayout,
                    progressBar,
                    recyclerView,
                    subtitleSelector,
                    switchText,
                    tipText,
                    tipLabel,
                    videoPlayer,
                    videoText
            );
        }

        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // shows the readable name of the first missing view rather than a raw number.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id)
        );
    }
}
