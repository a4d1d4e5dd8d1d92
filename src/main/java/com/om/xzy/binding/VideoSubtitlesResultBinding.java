/*
 * Binds the activity_video_to_subtitles_result layout under a ConstraintLayout root: two images,
 * three text views, a ChineseNumberEditText for the result and an included title bar wrapped in a
 * TitleBarBinding. inflate creates the tree and passes it to bind. bind resolves seven ids in a
 * nested chain and builds the instance only when all are found. The fields are final and set once,
 * so callers read views directly and pass getRoot() to the host.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public final class VideoSubtitlesResultBinding implements ViewBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView changeVideoText;
    @NonNull
    public final TextView copyTextView;
    @NonNull
    public final ImageView uploadVideoIcon;
    /**
     * Typed as ChineseNumberEditText, so the view under result_et must be that class or a subclass
     * for bind to succeed.
     */
    @NonNull
    public final ChineseNumberEditText resultEditText;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * This is a nested binding rather than a view. bind finds include_title, passes it to
     * TitleBarBinding.bind and stores the returned object here.
     */
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView uploadVideoTitle;

    /**
     * Parameter order follows the lookups in bind, which differs from the field order: titleBar
     * comes before resultEditText here.
     */
    private VideoSubtitlesResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage, @NonNull TextView changeVideoText, @NonNull TextView copyTextView, @NonNull ImageView uploadVideoIcon, @NonNull TitleBarBinding titleBar, @NonNull ChineseNumberEditText resultEditText, @NonNull TextView uploadVideoTitle) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.changeVideoText = changeVideoText;
        this.copyTextView = copyTextView;
        this.uploadVideoIcon = uploadVideoIcon;
        this.titleBar = titleBar;
        this.resultEditText = resultEditText;
        this.uploadVideoTitle = uploadVideoTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VideoSubtitlesResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoSubtitlesResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, which uses parent only for layout
        // params. A true flag attaches via addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_video_to_subtitles_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoSubtitlesResultBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up. When a lookup returns null, control
        // falls through to the throw and reports exactly that id. Checks run in this fixed order,
        // so only the first missing view is named.
        int id = R.id.bg_iv;
        ImageView backgroundImage = (ImageView) rootView.findViewById(id);
        if (backgroundImage != null) {
            id = R.id.change_video_tv;
            TextView changeVideoText = (TextView) rootView.findViewById(id);
            if (changeVideoText != null) {
                id = R.id.copy_text_tv;
                TextView copyTextView = (TextView) rootView.findViewById(id);
                if (copyTextView != null) {
                    id = R.id.ic_upload_video;
                    ImageView uploadVideoIcon = (ImageView) rootView.findViewById(id);
                    if (uploadVideoIcon != null) {
                        id = R.id.include_title;
                        View titleBar = rootView.findViewById(id);
                        if (titleBar != null) {
                            // This is built as soon as include_title is found, before result_et
                            // and upload_video_title are checked. Anything TitleBarBinding.bind
                            // throws surfaces instead of the missing-id exception.
                            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);
                            id = R.id.result_et;
                            ChineseNumberEditText resultEditText = (ChineseNumberEditText) rootView.findViewById(id);
                            if (resultEditText != null) {
                                id = R.id.upload_video_title;
                                TextView uploadVideoTitle = (TextView) rootView.findViewById(id);
                                if (uploadVideoTitle != null) {
                                    // Casting rootView to ConstraintLayout happens last, so a
                                    // wrong root type is reported only after all seven ids were
                                    // found.
                                    return new VideoSubtitlesResultBinding((ConstraintLayout) rootView, backgroundImage, changeVideoText, copyTextView, uploadVideoIcon, binding_titleBar, resultEditText, uploadVideoTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
