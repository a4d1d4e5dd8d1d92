package com.om.xzy.ui.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.om.app.R;
import com.om.xzy.ui.activity.mine.TestLogin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the ID-photo tool tests share: a photo of a person, choosing it on a screen, the picture saved to the gallery. */
final class IdPhotoTests {
    static final int BACKGROUND = 0xEBEBEB, PERSON = 0x5A3C28;

    private IdPhotoTests() {
    }

    /** A 480x640 photo as the media picker returns it: a figure (an oval) on a plain background, or the background alone. */
    static Intent photo(boolean person) throws Exception {
        BufferedImage img = new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 640; y++) {
            for (int x = 0; x < 480; x++) {
                boolean in = person && Math.pow((x - 240) / 150.0, 2) + Math.pow((y - 380) / 240.0, 2) < 1;
                img.setRGB(x, y, in ? PERSON : BACKGROUND);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), person ? "person.png" : "blank.png");
        ImageIO.write(img, "png", file);
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(file.getPath()));
        return new Intent().putParcelableArrayListExtra("select_result", picked);
    }

    /** Taps add on the phone's screen, agrees to the consent tip, takes the album and hands the photo back to the screen. */
    static void choose(Activity page, View add, Intent photo) throws InterruptedException {
        TestLogin.tap(add);
        DrawTests.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        DrawTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.m_album_ll));
        Intent picker = DrawTests.next(page);
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, photo);
    }

    /** Whether a saved (JPEG) pixel shows the colour. */
    static boolean near(int rgb, int colour) {
        return Math.abs((rgb >> 16 & 255) - (colour >> 16 & 255)) + Math.abs((rgb >> 8 & 255) - (colour >> 8 & 255)) + Math.abs((rgb & 255) - (colour & 255)) < 16;
    }

    /** Catches what the screen writes into the gallery (Robolectric numbers the inserts from 1); picture() waits for it. */
    static final class Gallery {
        private final AtomicBoolean closed = new AtomicBoolean();
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed.set(true);
            }
        };

        Gallery(Activity page) {
            for (int id = 1; id <= 9; id++) {
                shadowOf(page.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), bytes);
            }
        }

        BufferedImage picture() throws Exception {
            return DrawTests.await(() -> closed.get() ? true : null) == null ? null : ImageIO.read(new ByteArrayInputStream(bytes.toByteArray()));
        }
    }
}
