package com.cyranor.camera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyranor.cameralibrary.databinding.FragmentPreviewResourceBinding;
import com.cyranor.filter.model.resource.data.ResourceItem;

/** 贴纸面板：选择或取消贴纸。 */
public class PreviewResourceFragment extends Fragment {

    public interface Listener {
        void onResourceSelected(ResourceItem item);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPreviewResourceBinding binding = FragmentPreviewResourceBinding.inflate(inflater, container, false);
        binding.noneIcon.setOnClickListener(v -> listener.onResourceSelected(null));
        return binding.getRoot();
    }
}
