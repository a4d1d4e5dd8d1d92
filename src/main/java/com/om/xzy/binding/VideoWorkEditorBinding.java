/*
 * Binds the activity_video_work_editor layout into typed fields for two images, a RecyclerView, a
 * ChineseNumberEditText, two text views and a SampleCoverVideo. Both inflate overloads inflate the
 * layout and pass its root to bind. bind resolves seven children in a fixed order and builds the
 * binding only when all are found. When a child is missing, nested else branches carry the failing
 * id out to a single throw, so the message names exactly that resource.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.video.SampleCoverVideo;
import com.om.xzy.widget.ChineseNumberEditText;

public final class VideoWorkEditorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final ChineseNumberEditText inputText;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final TextView redrawText;

    @NonNull
    public final TextView videoTitleText;

    @NonNull
    public final SampleCoverVideo videoPlayer;

    private VideoWorkEditorBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView bgImage, @NonNull RecyclerView imageList, @NonNull ChineseNumberEditText inputText, @NonNull ImageView previewImage, @NonNull TextView redrawText, @NonNull TextView videoTitleText, @NonNull SampleCoverVideo videoPlayer) {
        this.rootLayout = rootLayout;
        this.bgImage = bgImage;
        this.imageList = imageList;
        this.inputText = inputText;
        this.previewImage = previewImage;
        this.redrawText = redrawText;
        this.videoTitleText = videoTitleText;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    public static VideoWorkEditorBinding bind(@NonNull View view) {
        // id starts as R.id.bg_iv and is never reassigned when bg_iv itself is missing, so the
        // exception then names bg_iv.
        int id = R.id.bg_iv;
        ImageView bgImage = (ImageView) view.findViewById(id);
        if (bgImage != null) {
            // Each later lookup keeps its own local id2…id7. The else branches copy the matching
            // one into id only on the path where that lookup failed.
            int id2 = R.id.img_rv;
            RecyclerView imageList = (RecyclerView) view.findViewById(id2);
            if (imageList != null) {
                int id3 = R.id.input_et;
                // input_et must resolve to a ChineseNumberEditText; a plain EditText at that id
                // would throw ClassCastException.
                ChineseNumberEditText inputText = (ChineseNumberEditText) view.findViewById(id3);
                if (inputText != null) {
                    int id4 = R.id.ivPreView;
                    ImageView previewImage = (ImageView) view.findViewById(id4);
                    if (previewImage != null) {
                        int id5 = R.id.redraw_tv;
                        TextView redrawText = (TextView) view.findViewById(id5);
                        if (redrawText != null) {
                            int id6 = R.id.tv_video;
                            TextView videoTitleText = (TextView) view.findViewById(id6);
                            if (videoTitleText != null) {
                                int id7 = R.id.video_player;
                                SampleCoverVideo videoPlayer = (SampleCoverVideo) view.findViewById(id7);
                                if (videoPlayer != null) {
                                    // The layout root must be a RelativeLayout, or this cast
                                    // throws ClassCastException.
                                    return new VideoWorkEditorBinding((RelativeLayout) view, bgImage, imageList, inputText, previewImage, redrawText, videoTitleText, videoPlayer);
                                }
                                // Only reached when video_player is null, after the six earlier
                                // lookups succeeded.
                                id = id7;
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Worked case: bg_iv, img_rv and input_et resolve but ivPreView does not. The branch at
        // id4 sets id = id4, so the message ends with the resource name of R.id.ivPreView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static VideoWorkEditorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout passed to the constructor, the same view that bind received.
        return this.rootLayout;
    }

    @NonNull
    public static VideoWorkEditorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false and calling addView by hand keeps the layout root, not the parent,
        // as the argument to bind. viewGroup must be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.activity_video_work_editor, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
