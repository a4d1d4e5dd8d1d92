/*
 * Resolves the views of the dialog_video_goods_mixed layout into typed fields: play and close
 * icons, a card container, an inner constraint layout, a title and a SampleCoverVideo. Either
 * inflate overload inflates the layout and passes its root to bind, which finds six children by id
 * in a fixed order. The binding is built only if all six exist. Otherwise bind works out which id
 * was missing and throws with its resource name. The root LinearLayout stays private behind
 * getRoot.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.video.SampleCoverVideo;

public final class DialogVideoGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final ConstraintLayout dialogLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SampleCoverVideo videoView;

    private DialogVideoGoodsBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView playButton, @NonNull CardView cardContainer, @NonNull ConstraintLayout dialogLayout, @NonNull ImageView closeButton, @NonNull TextView titleText, @NonNull SampleCoverVideo videoView) {
        this.rootLayout = rootLayout;
        this.playButton = playButton;
        this.cardContainer = cardContainer;
        this.dialogLayout = dialogLayout;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.videoView = videoView;
    }

    @NonNull
    public static DialogVideoGoodsBinding bind(@NonNull View view) {
        // Unlike the sibling bindings, each later lookup uses its own local id2…id6, and id starts
        // as R.id.btnPlay. If btnPlay is missing, no branch reassigns id, so the message still
        // names btnPlay.
        int id = R.id.btnPlay;
        ImageView playButton = (ImageView) view.findViewById(id);
        if (playButton != null) {
            int id2 = R.id.cardView;
            CardView cardContainer = (CardView) view.findViewById(id2);
            if (cardContainer != null) {
                // The dialogRoot child is looked up under the bound view like the others. It is a
                // separate ConstraintLayout, not the LinearLayout stored as the root.
                int id3 = R.id.dialogRoot;
                ConstraintLayout dialogLayout = (ConstraintLayout) view.findViewById(id3);
                if (dialogLayout != null) {
                    int id4 = R.id.ivClose;
                    ImageView closeButton = (ImageView) view.findViewById(id4);
                    if (closeButton != null) {
                        int id5 = R.id.tvTitle;
                        TextView titleText = (TextView) view.findViewById(id5);
                        if (titleText != null) {
                            int id6 = R.id.videoView;
                            SampleCoverVideo videoView = (SampleCoverVideo) view.findViewById(id6);
                            if (videoView != null) {
                                // Casting the bound view to LinearLayout fails with
                                // ClassCastException if the layout root is another type.
                                return new DialogVideoGoodsBinding((LinearLayout) view, playButton, cardContainer, dialogLayout, closeButton, titleText, videoView);
                            }
                            // Only reached when videoView is null. Each else branch below copies
                            // its own local into id, so the throw reports the deepest failed
                            // lookup.
                            id = id6;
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
        // Worked case: btnPlay, cardView and dialogRoot resolve, but ivClose does not. The branch
        // at id4 sets id = id4, so the message ends with the resource name of R.id.ivClose.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogVideoGoodsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogVideoGoodsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false and then calling addView keeps the layout root, not the parent, as
        // the view passed to bind. viewGroup must be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.dialog_video_goods_mixed, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
