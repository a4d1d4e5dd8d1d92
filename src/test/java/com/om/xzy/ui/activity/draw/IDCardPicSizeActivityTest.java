/*
 * Covers the photo size tool against the shared BackendServer. The synthetic photo of a person is
 * uploaded, confirmed by a toast, and cut to the size at list position 1. The cut picture is
 * written to the gallery and checked for its exact 413x579 dimensions, the person in the middle
 * and the background in the corner. Pressing submit with no photo only brings up a toast asking
 * for one.
 */
package com.om.xzy.ui.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.om.app.R;

import java.awt.image.BufferedImage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Photo size: an uploaded photo cut to the chosen size (二寸, 413x579) goes to the gallery; without a photo nothing is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class IDCardPicSizeActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        DrawTests.backend();
    }

    private static IDCardPicSizeActivity open() throws Exception {
        AIIDCardsActivity hub = Robolectric.buildActivity(AIIDCardsActivity.class).setup().get();
        DrawTests.login(hub, true);
        DrawTests.click(hub.findViewById(R.id.img_size_cut_ll));
        Intent open = DrawTests.next(hub);
        assertEquals(IDCardPicSizeActivity.class.getName(), open.getComponent().getClassName());
        // Every test starts from the hub tile, so the screen is built on the intent the hub itself
        // sent.
        return Robolectric.buildActivity(IDCardPicSizeActivity.class, open).setup().get();
    }

    @Test
    public void photoCutToTheChosenSizeGoesToTheGallery() throws Exception {
        IDCardPicSizeActivity page = open();
        IdPhotoTests.choose(page, page.findViewById(R.id.tvAddPic), IdPhotoTests.photo(true));
        // The upload must finish before a size is chosen, so the success toast is awaited first.
        assertTrue(DrawTests.toasted("照片上传成功"));
        // Position 1 is the size the test expects to be 413x579.
        DrawTests.tap(page.findViewById(R.id.rvSize), 1);
        IdPhotoTests.Gallery gallery = new IdPhotoTests.Gallery(page);
        DrawTests.click(page.findViewById(R.id.btnSubmit));
        BufferedImage saved = gallery.picture();
        assertEquals(413, saved.getWidth());
        assertEquals(579, saved.getHeight());
        // The point (206, 330) lies inside the oval after cropping, so it keeps the person's
        // colour.
        assertTrue(IdPhotoTests.near(saved.getRGB(206, 330), IdPhotoTests.PERSON));
        // The corner keeps the original background colour, since this tool only crops.
        assertTrue(IdPhotoTests.near(saved.getRGB(5, 5), IdPhotoTests.BACKGROUND));
    }

    @Test
    public void submitWithoutAPhotoAsksForOne() throws Exception {
        IDCardPicSizeActivity page = open();
        // With no photo chosen, submit is pressed at once and only the toast is awaited.
        DrawTests.click(page.findViewById(R.id.btnSubmit));
        assertTrue(DrawTests.toasted("请先上传照片"));
    }
}
