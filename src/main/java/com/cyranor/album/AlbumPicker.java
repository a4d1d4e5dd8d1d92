package com.cyranor.album;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;
import java.util.List;

/** Opens the media picker from a fragment and hands the picked paths to a callback. */
public class AlbumPicker {

    public interface Callback {
        void onPicked(FragmentActivity activity, List<String> paths);
    }

    private final Fragment host;
    private boolean images;
    private boolean videos;
    private Callback callback;

    private AlbumPicker(Fragment host) {
        this.host = host;
    }

    public static AlbumPicker with(Fragment fragment) {
        return new AlbumPicker(fragment);
    }

    public AlbumPicker showImages(boolean show) {
        images = show;
        return this;
    }

    public AlbumPicker showVideos(boolean show) {
        videos = show;
        return this;
    }

    public AlbumPicker setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        ResultFragment f = new ResultFragment();
        f.callback = callback;
        f.mode = images && videos ? PickerConfig.PICKER_IMAGE_VIDEO : videos ? PickerConfig.PICKER_VIDEO : PickerConfig.PICKER_IMAGE;
        host.getChildFragmentManager().beginTransaction().add(f, "AlbumPicker").commitNow();
    }

    /** Receives the picker's result for the host fragment. */
    public static class ResultFragment extends Fragment {
        Callback callback;
        int mode;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Kept across a configuration change with its callback and mode, so the picker is
            // opened once and its result still arrives.
            setRetainInstance(true);
            Intent intent = new Intent(requireContext(), PickerActivity.class);
            intent.putExtra(PickerConfig.SELECT_MODE, mode);
            intent.putExtra(PickerConfig.MAX_SELECT_COUNT, 1);
            startActivityForResult(intent, 0x41);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            ArrayList<Media> picked = data == null ? null : data.getParcelableArrayListExtra(PickerConfig.EXTRA_RESULT);
            if (picked != null && !picked.isEmpty() && callback != null) {
                List<String> paths = new ArrayList<>();
                for (Media m : picked) {
                    paths.add(m.path);
                }
                callback.onPicked(requireActivity(), paths);
            }
        }
    }
}
