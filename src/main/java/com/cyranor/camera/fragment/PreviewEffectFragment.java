package com.cyranor.camera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyranor.cameralibrary.databinding.PreviewFilterBinding;
import com.cyranor.filter.model.color.data.FilterData;
import com.cyranor.filter.model.effect.data.EffectItem;

/** 特效面板：特效开关与滤镜、特效选择。 */
public class PreviewEffectFragment extends Fragment {

    public interface EffectEnabledListener {
        void onEffectEnabled(boolean enabled);
    }

    public interface FilterListener {
        void onFilter(FilterData filter);
    }

    public interface EffectListener {
        void onEffect(EffectItem effect);
    }

    private EffectEnabledListener effectEnabledListener;
    private FilterListener filterListener;
    private EffectListener effectListener;
    private EffectItem currentEffect;

    public void setEffectEnabledListener(EffectEnabledListener listener) {
        effectEnabledListener = listener;
    }

    public void setFilterListener(FilterListener listener) {
        filterListener = listener;
    }

    public void setEffectListener(EffectListener listener) {
        effectListener = listener;
    }

    public void setCurrentEffect(EffectItem effect) {
        currentEffect = effect;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PreviewFilterBinding binding = PreviewFilterBinding.inflate(inflater, container, false);
        binding.btnVignette.setSelected(currentEffect != null);
        binding.btnVignette.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            effectEnabledListener.onEffectEnabled(v.isSelected());
        });
        binding.btnLiquefaction.setOnClickListener(v -> {
            currentEffect = v.isSelected() ? null : new EffectItem();
            v.setSelected(currentEffect != null);
            effectListener.onEffect(currentEffect);
        });
        return binding.getRoot();
    }
}
