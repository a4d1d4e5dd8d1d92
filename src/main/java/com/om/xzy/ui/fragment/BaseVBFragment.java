/*
 * Base fragment that inflates its ViewBinding from the generic type argument through
 * ViewBindingUtil and calls the subclass hooks once the view exists. It drives lazy loading
 * through the inherited viewReady flag and lazyLoadIfVisible. The binding lives from onCreateView
 * to onDestroyView, and subclasses override only the hooks they need.
 */
package com.om.xzy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;
import com.om.xzy.ui.BaseFragment;

/**
 * Fragment whose view is the ViewBinding named by its type argument. Once the view exists,
 * initView, initEvents, initData and onFragmentReady run in that order; onLazyLoad and loadData
 * run once, the first time the fragment is shown.
 */
public abstract class BaseVBFragment<VB extends ViewBinding> extends BaseFragment {

    protected VB binding;

    public VB getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the framework attaches the returned root itself.
        binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initEvents();
        initData();
        onFragmentReady();
        // Set after the hooks and before lazyLoadIfVisible, so that check only runs once the view
        // is set up.
        viewReady = true;
        lazyLoadIfVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on each resume, because the fragment can become visible after its view was
        // created.
        lazyLoadIfVisible();
    }

    @Override
    public void onFirstVisible() {
        onLazyLoad();
        loadData();
    }

    protected void initView() {
    }

    protected void initEvents() {
    }

    protected void initData() {
    }

    protected void onFragmentReady() {
    }

    protected void onLazyLoad() {
    }

    protected void loadData() {
    }

    /**
     * True before onCreateView and after onDestroyView, because binding is null then. Async
     * callbacks can use it before touching views.
     */
    public boolean isViewDestroyed() {
        return binding == null;
    }

    public void showLoadingDialog(String msg) {
        showLoadingDialogWithText(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        // Cleared so the fragment holds no views past their lifetime. From here on, getBinding
        // returns null and isViewDestroyed returns true.
        binding = null;
    }
}
