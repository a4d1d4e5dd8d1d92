/*
 * Shows one of five fixed sets of three guide images in a horizontal list, chosen by the index
 * argument that newInstance stores. Tapping an image opens a full-screen viewer over all of the
 * adapter's image URLs, starting at the tapped one and loading each through ImageLoader. The
 * lifecycle and visibility overrides only pass their events on to the tracking helper after the
 * framework call.
 */
package com.om.xzy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gravity.android.aop.FragmentTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.image.ImageLoader;
import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.ui.adapter.NewUserGuide;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

public class PlatformFragment extends Fragment {
    @BindView(R.id.m_platform_rv)
    RecyclerView mPlatformRv;

    NewUserGuide adapter;
    int tabIndex;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied;
        // ButterKnife then binds mPlatformRv, which setupAdapter needs.
        View view = inflater.inflate(R.layout.fragment_platform, null);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so the registration lasts exactly as
        // long as the view.
        RxBus.get().register(this);
        setupAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    private void setupAdapter() {
        // Without arguments, tabIndex keeps its default of 0, so the first image set is shown.
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("index");
        }
        adapter = new NewUserGuide(getActivity());
        List<TextBean> platformBeans = new ArrayList<>();
        // Each index from 0 to 4 picks its own set of three steps with the same captions; any
        // other index leaves the adapter without data.
        if(tabIndex == 0){
            platformBeans.add(new TextBean("发布视频", "https://assets.example/images/invite/guide4.png"));
            platformBeans.add(new TextBean("点击\"更多\"",  "https://assets.example/images/invite/guide5.png"));
            platformBeans.add(new TextBean("复制链接", "https://assets.example/images/invite/guide6.png"));
            adapter.setData(platformBeans);
        } else if(tabIndex == 1){
            platformBeans.add(new TextBean("发布视频", "https://assets.example/images/invite/guide13.png"));
            platformBeans.add(new TextBean("点击\"更多\"", "https://assets.example/images/invite/guide14.png"));
            platformBeans.add(new TextBean("复制链接", "https://assets.example/images/invite/guide15.png"));
            adapter.setData(platformBeans);
        } else if(tabIndex == 2){
            platformBeans.add(new TextBean("发布视频", "https://assets.example/images/invite/guide1.png"));
            platformBeans.add(new TextBean("点击\"更多\"", "https://assets.example/images/invite/guide2.png"));
            platformBeans.add(new TextBean("复制链接", "https://assets.example/images/invite/guide3.png"));
            adapter.setData(platformBeans);
        }else if(tabIndex == 3){
            platformBeans.add(new TextBean("发布视频", "https://assets.example/images/invite/guide11.png"));
            platformBeans.add(new TextBean("点击\"更多\"", "https://assets.example/images/invite/guide10.png"));
            platformBeans.add(new TextBean("复制链接", "https://assets.example/images/invite/guide12.png"));
            adapter.setData(platformBeans);
        }else if(tabIndex == 4){
            platformBeans.add(new TextBean("发布视频", "https://assets.example/images/invite/guide7.png"));
            platformBeans.add(new TextBean("点击\"更多\"", "https://assets.example/images/invite/guide8.png"));
            platformBeans.add(new TextBean("复制链接", "https://assets.example/images/invite/guide9.png"));
            adapter.setData(platformBeans);

        }
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int p) {
                // The viewer gets every URL from the adapter, the tapped position as its start
                // page, and the list as the container.
                PhotoViewer.INSTANCE.setData(adapter.getImageUrls())
                        .setCurrentPage(p)
                        .setImgContainer(parent)
                        .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                            @Override
                            public void show(@NonNull ImageView imageView, @NonNull String url) {
                                // Images in the viewer are loaded through ImageLoader using this
                                // fragment's context.
                                ImageLoader.with(requireContext()).newRequest().load(url).into(imageView);
                            }
                        })
                        .start(PlatformFragment.this);

            }
        });
        // Horizontal and not reversed, so the three steps read from start to end.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mPlatformRv.setLayoutManager(layoutManager);
        mPlatformRv.setAdapter(adapter);
    }

    /**
     * Factory for this fragment; the tab is stored under "index", which setupAdapter reads when
     * the view is created.
     */
    public static PlatformFragment newInstance(int tab) {
        PlatformFragment fragment = new PlatformFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes hide and show changes to the tracking helper; the pause, resume, view-created and
        // visibility-hint overrides below do the same for their own events.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
