/*
 * Holder for banner pages showing local images: initView looks up the ImageView once, and updateUI
 * sets the page's data, a drawable resource id, on it.
 */
package com.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.om.app.R;

public class LocalImageHolder extends Holder<Integer> {
    private ImageView imageView;
    public LocalImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = (ImageView) itemView.findViewById(R.id.local_image);
    }

    @Override
    public void updateUI(Integer data) {
        imageView.setImageResource(data);

    }
}
