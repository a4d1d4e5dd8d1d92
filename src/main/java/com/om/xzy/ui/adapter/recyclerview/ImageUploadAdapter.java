/*
 * Shows image upload slots. Each slot loads its picture from a URL when one is set and from a
 * local resource id otherwise. The slot flagged as "add" hides its delete and replace controls,
 * while filled slots show them. The Context kept from construction is the one handed to Glide.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.om.app.R;
import com.om.xzy.requests.bean.ImageUploadWanBean;
import com.om.xzy.utils.StringUtil;

public class ImageUploadAdapter extends SimpleListAdapter<ImageUploadWanBean> {
    Context context;
    public ImageUploadAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UploadViewHolder();
    }

    private final class UploadViewHolder extends AdapterViewHolder {
        private final ImageView uploadImage;
        private final ImageView deleteImage;
        /**
         * This initializer and the two lookups in the constructor body all run after
         * super(R.layout.adapter_image_upload), so all three find views in the inflated row.
         */
        private final LinearLayout replaceLayout = findViewById(R.id.replace_ll);

        private UploadViewHolder() {
            super(R.layout.adapter_image_upload);
            uploadImage = findViewById(R.id.upload_iv);
            deleteImage = findViewById(R.id.delete_iv);

        }

        @Override
        public void bind(int position) {
            ImageUploadWanBean bean = getItem(position);
            // An empty URL falls back to the bean's resource id, which lets a slot with no
            // uploaded picture still show a local image.
            if (StringUtil.isEmpty(bean.getImgUrl())) {
                com.bumptech.glide.Glide.with(context)
                        .load(bean.getImgResId())
                        .into(uploadImage);
            } else {
                com.bumptech.glide.Glide.with(context)
                        .load(bean.getImgUrl())
                        .into(uploadImage);
            }

            // Both branches set visibility, so a holder reused from an add slot gets its controls
            // back and the reverse.
            if (bean.isAdd()) {
                deleteImage.setVisibility(View.GONE);
                replaceLayout.setVisibility(View.GONE);
            } else {
                deleteImage.setVisibility(View.VISIBLE);
                replaceLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
