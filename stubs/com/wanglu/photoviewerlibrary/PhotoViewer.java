// Stand-in for PhotoViewer: a full-screen pager over the given image urls, opened at a page; a tap closes it.
package com.wanglu.photoviewerlibrary;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class PhotoViewer {
    public static final PhotoViewer INSTANCE = new PhotoViewer();
    private ArrayList<String> data = new ArrayList<>();
    private int currentPage;
    private ShowImageViewInterface showImageViewInterface;

    public interface ShowImageViewInterface {
        void show(@NonNull ImageView imageView, @NonNull String url);
    }

    public PhotoViewer setData(ArrayList<String> data) {
        this.data = data;
        return this;
    }

    public PhotoViewer setCurrentPage(int page) {
        currentPage = page;
        return this;
    }

    /**
     * The container is ignored here; the real viewer uses its item views to animate the opening
     * from the tapped thumbnail.
     */
    public PhotoViewer setImgContainer(RecyclerView container) {
        return this;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface i) {
        showImageViewInterface = i;
        return this;
    }

    public void start(Fragment fragment) {
        Dialog dialog = new Dialog(fragment.requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(fragment.requireContext());
        ViewPager pager = new ViewPager(fragment.requireContext());
        TextView counter = new TextView(fragment.requireContext());
        counter.setTextColor(Color.WHITE);
        final ArrayList<String> urls = data;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                if (showImageViewInterface != null) showImageViewInterface.show(image, urls.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + urls.size());
            }
        });
        pager.setCurrentItem(currentPage, false);
        counter.setText((currentPage + 1) + "/" + urls.size());
        root.addView(pager);
        root.addView(counter, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        dialog.setContentView(root);
        dialog.show();
    }
}
