/*
 * Wraps the inflated dialog_camera_set layout, whose root must be a LinearLayout, and gives typed
 * access to ten of its child views: four seek bars, a RecyclerView and five text views. Callers
 * can use either inflate overload, both of which end in bind, or pass an already inflated view
 * straight to bind. bind looks up every required ID under the root and builds an instance only
 * when all of them are found, so each public field is non-null once an instance exists. The object
 * holds view references only and keeps no other state.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * A view binding file representing the layout resource as {@link R.layout#dialog_camera_set}.
 */
public final class CameraSetDialogBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is the same view that bind was given.
     */
    @NonNull
    private final LinearLayout root;
    
    @NonNull
    public final AppCompatSeekBar backgroundSeekBar;
    
    @NonNull
    public final RecyclerView colorRecyclerView;
    
    @NonNull
    public final TextView fastText;
    
    @NonNull
    public final AppCompatSeekBar fontSeekBar;
    
    @NonNull
    public final TextView mindText;
    
    @NonNull
    public final TextView regularText;
    
    @NonNull
    public final TextView slowText;
    
    @NonNull
    public final SeekBar speed2SeekBar;
    
    @NonNull
    public final SeekBar speedSeekBar;
    
    @NonNull
    public final TextView speedText;
    
    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private CameraSetDialogBinding(@NonNull LinearLayout root,
            @NonNull AppCompatSeekBar backgroundSeekBar, @NonNull RecyclerView colorRecyclerView,
            @NonNull TextView fastText, @NonNull AppCompatSeekBar fontSeekBar,
            @NonNull TextView mindText, @NonNull TextView regularText, @NonNull TextView slowText,
            @NonNull SeekBar speed2SeekBar, @NonNull SeekBar speedSeekBar, @NonNull TextView speedText) {
        this.root = root;
        this.backgroundSeekBar = backgroundSeekBar;
        this.colorRecyclerView = colorRecyclerView;
        this.fastText = fastText;
        this.fontSeekBar = fontSeekBar;
        this.mindText = mindText;
        this.regularText = regularText;
        this.slowText = slowText;
        this.speed2SeekBar = speed2SeekBar;
        this.speedSeekBar = speedSeekBar;
        this.speedText = speedText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CameraSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the XML root's layout parameters are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraSetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so the parent only supplies layout
        // parameters. The attach happens below through addView, and only when requested; with
        // attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.dialog_camera_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraSetDialogBinding bind(@NonNull View rootView) {
        // Records the resource ID currently being looked up, so that after a break it names the
        // view that was missing.
        int id;
        // Each lookup breaks out of this labeled block on its first null result, which skips the
        // constructor and falls through to the error path. The lookups run in the listed order, so
        // only the first missing ID is reported.
        missingId: {
            id = R.id.m_backgroud_sb;
            AppCompatSeekBar backgroundSeekBar = rootView.findViewById(id);
            if (backgroundSeekBar == null) {
                break missingId;
            }

            id = R.id.m_color_rv;
            RecyclerView colorRecyclerView = rootView.findViewById(id);
            if (colorRecyclerView == null) {
                break missingId;
            }

            id = R.id.m_fast_tv;
            TextView fastText = rootView.findViewById(id);
            if (fastText == null) {
                break missingId;
            }

            id = R.id.m_font_sb;
            AppCompatSeekBar fontSeekBar = rootView.findViewById(id);
            if (fontSeekBar == null) {
                break missingId;
            }

            id = R.id.m_mind_tv;
            TextView mindText = rootView.findViewById(id);
            if (mindText == null) {
                break missingId;
            }

            id = R.id.m_regular_tv;
            TextView regularText = rootView.findViewById(id);
            if (regularText == null) {
                break missingId;
            }

            id = R.id.m_slow_tv;
            TextView slowText = rootView.findViewById(id);
            if (slowText == null) {
                break missingId;
            }

            id = R.id.m_speed2_sb;
            SeekBar speed2SeekBar = rootView.findViewById(id);
            if (speed2SeekBar == null) {
                break missingId;
            }

            id = R.id.m_speed_sb;
            SeekBar speedSeekBar = rootView.findViewById(id);
            if (speedSeekBar == null) {
                break missingId;
            }

            id = R.id.m_speed_tv;
            TextView speedText = rootView.findViewById(id);
            if (speedText == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException here instead of the missing-view error.
            return new CameraSetDialogBinding((LinearLayout) rootView, backgroundSeekBar,
                    colorRecyclerView, fastText, fontSeekBar, mindText, regularText, slowText,
                    speed2SeekBar, speedSeekBar, speedText);
        }
        // getResourceName turns the numeric ID into its full resource name in package:type/entry
        // form, so the message identifies the view by name.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
