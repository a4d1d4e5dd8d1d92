/*
 * Loads picture paths with Glide into the iv view of a row layout chosen by the caller; the holder
 * is an anonymous AdapterViewHolder that inflates that layout.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.om.app.R;

/** Thumbnails of picked picture paths in the given row layout (an "iv" image and a remove button). */
public class ImageAdapter extends SimpleListAdapter<String> {
    private final int layoutId;

    public ImageAdapter(@NonNull Context context, @LayoutRes int layoutId) {
        super(context);
        // Every row uses this one layout, whatever the view type.
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterViewHolder(layoutId) {
            // Found once per holder, so bind only reloads the image.
            final ImageView image = findViewById(R.id.iv);

            @Override
            public void bind(int position) {
                Glide.with(getContext()).load(getItem(position)).into(image);
            }
        };
    }
}
