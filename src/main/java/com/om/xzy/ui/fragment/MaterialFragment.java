/*
 * Builds a tabbed pager of material lists. Each tab corresponds to one material type returned by
 * MaterialRepository. onCreateView binds the views, registers with RxBus and starts loadTypes. On
 * success, the callback rebuilds three parallel lists: types, tab titles and one
 * MaterialListFragment per type id. It then attaches them to the ViewPager and SlidingTabLayout.
 * On failure, the repository's message is shown instead, and the tabs are left as they were.
 */
package com.om.xzy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.app.manager.MaterialRepository;
import com.om.xzy.requests.bean.MaterialTypeBean;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.ui.BaseFragment;
import com.app.ui.adapter.PagerAdapter;

import com.om.xzy.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialFragment extends BaseFragment {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.m_slide_tab)
    SlidingTabLayout mSlideTab;
    /**
     * The three lists run in parallel: index i in each refers to the same material type.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final List<MaterialTypeBean> types = new ArrayList<>();
    private final List<String> tabTitles = new ArrayList<>();
    private PagerAdapter pagerAdapter;

    private void loadTypes() {
        MaterialRepository.getInstance().loadMaterialTypes(requireContext(), new DataCallback<List<MaterialTypeBean>>() {

            @Override
            public void onSuccess(List<MaterialTypeBean> data) {
                // A null or empty result returns early and keeps whatever tabs were already shown.
                if (data == null || data.isEmpty()) {
                    LogUtils.d("data is null or isEmpty");
                    return;
                }
                types.clear();
                types.addAll(data);
                tabTitles.clear();
                // All three lists are cleared before refilling, so a repeated success does not
                // duplicate tabs or pages.
                fragments.clear();
                for (int i = 0; i < types.size(); i++) {
                    tabTitles.add(types.get(i).getName());
                }
                for (int i = 0; i < types.size(); i++) {
                    fragments.add(MaterialListFragment.newInstance(types.get(i).getId()));
                }
                // Uses the child fragment manager because the pages are nested inside this
                // fragment. A new adapter is made on each successful load.
                pagerAdapter = new PagerAdapter(getChildFragmentManager());
                pagerAdapter.setFragments(fragments);
                mViewPager.setAdapter(pagerAdapter);
                // Keeps up to four pages on each side of the current one alive instead of
                // recreating them on swipe.
                mViewPager.setOffscreenPageLimit(4);
                mViewPager.setCurrentItem(0);
                // Titles are passed in the same order as the fragments, so tab i selects page i.
                mSlideTab.setViewPager(mViewPager, tabTitles.toArray(new String[]{}));
            }

            @Override
            public void onFailed(String message) {
                // The failure message goes to showErrorMessage, inherited from BaseFragment.
                showErrorMessage(message);
            }
        });
    }

    /**
     * Stores the given index in the arguments bundle under the key "index".
     */
    public static MaterialFragment newInstance(int index) {
        MaterialFragment homeFragment = new MaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_material, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        loadTypes();
        return view;
    }
}
