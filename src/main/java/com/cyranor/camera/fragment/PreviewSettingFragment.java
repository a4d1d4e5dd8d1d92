package com.cyranor.camera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyranor.cameralibrary.databinding.FragmentPreviewSettingBinding;

import app.kit.camera.controller.CaptureConfig;

/** 拍摄设置面板：闪光灯、触屏拍照、延时拍照、补光、镜像、翻转镜头。 */
public class PreviewSettingFragment extends Fragment {

    public interface SettingListener {
        void onMirrorChanged(boolean isMirror);

        void onHdrChanged(boolean isOpen);

        void onNightModeChanged(boolean enabled);

        void onStabilizationChanged(boolean enabled);

        void onTorchChanged(boolean isEnabled);

        void onFlipCamera();
    }

    private SettingListener listener;
    private boolean mirror;
    private FragmentPreviewSettingBinding binding;

    public void setListener(SettingListener listener) {
        this.listener = listener;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        if (binding != null) binding.edgeBlurSwitch.setChecked(mirror);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPreviewSettingBinding.inflate(inflater, container, false);
        CaptureConfig config = CaptureConfig.getInstance();
        binding.edgeBlurSwitch.setChecked(mirror);
        binding.edgeBlurSwitch.setOnCheckedChangeListener((b, on) -> listener.onMirrorChanged(on));
        binding.luminousSwitch.setChecked(config.isStabilizationEnabled);
        binding.luminousSwitch.setOnCheckedChangeListener((b, on) -> listener.onStabilizationChanged(on));
        binding.flashLayout.setSelected(config.isTorchOn);
        binding.flashLayout.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            listener.onTorchChanged(v.isSelected());
        });
        binding.touchTakeLayout.setSelected(config.isHdrEnabled);
        binding.touchTakeLayout.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            listener.onHdrChanged(v.isSelected());
        });
        binding.timeLapseLayout.setSelected(config.isNightMode);
        binding.timeLapseLayout.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            listener.onNightModeChanged(v.isSelected());
        });
        binding.cameraSettingLayout.setOnClickListener(v -> listener.onFlipCamera());
        return binding.getRoot();
    }
}
