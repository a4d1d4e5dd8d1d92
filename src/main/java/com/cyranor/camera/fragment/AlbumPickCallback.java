package com.cyranor.camera.fragment;

import androidx.fragment.app.FragmentActivity;

import com.cyranor.album.AlbumPicker;
import com.cyranor.camera.activity.CamearVideoPreviewStartersKt;

import java.util.List;

/** A video picked from the album opens in the video preview. */
class AlbumPickCallback implements AlbumPicker.Callback {
    @Override
    public void onPicked(FragmentActivity activity, List<String> paths) {
        CamearVideoPreviewStartersKt.startCamearVideoPreviewActivity(activity, paths.get(0));
    }
}
