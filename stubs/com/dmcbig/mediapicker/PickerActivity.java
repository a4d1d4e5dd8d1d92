// Stand-in for dmcbig MediaPicker: lists the images / videos MediaStore finds and returns the chosen ones.
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;

public class PickerActivity extends Activity {
    private final ArrayList<Media> medias = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = getIntent().getIntExtra(PickerConfig.SELECT_MODE, PickerConfig.PICKER_IMAGE_VIDEO);
        long maxSize = getIntent().getLongExtra(PickerConfig.MAX_SELECT_SIZE, PickerConfig.DEFAULT_SELECTED_MAX_SIZE);
        int maxCount = getIntent().getIntExtra(PickerConfig.MAX_SELECT_COUNT, PickerConfig.DEFAULT_SELECTED_MAX_COUNT);
        loadMedia(mode, maxSize);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView done = new TextView(this);
        done.setText("完成");
        done.setPadding(40, 30, 40, 30);
        root.addView(done);
        // Shows each file as a plain checkable line of name and size, where MediaPicker shows a
        // grid of thumbnails.
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ArrayList<String> names = new ArrayList<>();
        for (Media m : medias) names.add(m.name + "  " + com.dmcbig.mediapicker.utils.FileUtils.fileSize(m.size));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > maxCount) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + maxCount + "个", Toast.LENGTH_SHORT).show();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        done.setOnClickListener(v -> {
            ArrayList<Media> selected = new ArrayList<>();
            for (int i = 0; i < medias.size(); i++) {
                if (list.isItemChecked(i)) selected.add(medias.get(i));
            }
            done(selected);
        });
    }

    private void loadMedia(int mode, long maxSize) {
        String[] columns = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.SIZE};
        String image = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), video = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        String first = mode == PickerConfig.PICKER_VIDEO ? video : image, second = mode == PickerConfig.PICKER_IMAGE ? image : video;
        Uri uri = MediaStore.Files.getContentUri("external");
        try (Cursor c = getContentResolver().query(uri, columns, "(media_type=? OR media_type=?) AND _size>0 AND _size<=?",
                new String[]{first, second, String.valueOf(maxSize)}, MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(1);
                if (path == null) continue;
                medias.add(new Media(path, c.getString(2), c.getLong(3), c.getInt(4), c.getLong(5), c.getInt(0), new java.io.File(path).getParent()));
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, "读取相册失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void done(ArrayList<Media> selected) {
        setResult(PickerConfig.RESULT_CODE, new Intent().putParcelableArrayListExtra(PickerConfig.EXTRA_RESULT, selected));
        finish();
    }

    @Override
    public void onBackPressed() {
        done(new ArrayList<>());
    }
}
