/*
 * Queries all audio in shared external storage, sorted by title, into a list and shows the titles
 * in a dialog. A tapped item's index maps straight back to that list, and its title and file path
 * go to the listener. Any dismissal, including the one that follows a choice, calls onClose.
 */
package com.cyranor.uitls.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cyranor.uitls.bean.MusicData;

import java.util.ArrayList;
import java.util.List;

/** Picks a local music file (MediaStore) to record over. */
public class MusicPickerFragment extends DialogFragment {

    public interface OnMusicPickListener {
        void onClose();

        void onMusicSelected(MusicData musicData);
    }

    private OnMusicPickListener listener;

    public void setListener(OnMusicPickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<MusicData> music = new ArrayList<>();
        // try-with-resources closes the cursor; a null cursor, which the query may return, just
        // leaves the list empty.
        try (Cursor c = requireContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA}, null, null, MediaStore.Audio.Media.TITLE)) {
            while (c != null && c.moveToNext()) {
                music.add(new MusicData(c.getString(0), c.getString(1)));
            }
        }
        String[] names = new String[music.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = music.get(i).getName();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(music.isEmpty() ? "没有本地音乐" : "选择音乐")
                .setItems(names, (d, which) -> {
                    if (listener != null) listener.onMusicSelected(music.get(which));
                })
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) listener.onClose();
    }
}
