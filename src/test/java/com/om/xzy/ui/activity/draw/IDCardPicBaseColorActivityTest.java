/*
 * Covers the ID-photo background tool against the shared BackendServer, using a synthetic 480x640
 * photo with or without an oval figure. With a figure, the cut-out appears, and the chosen colour
 * either goes behind the person in the picture saved to the gallery, or the photo is taken on to
 * the outfit change. Without a figure, the screen toasts a refusal and the picture view stays
 * invisible. Saved pictures are caught through content-resolver output streams and checked pixel
 * by pixel with a JPEG tolerance.
 */
package com.om.xzy.ui.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.ui.activity.AllWorkActivity;

import java.awt.image.BufferedImage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** ID photo background: the chosen colour goes behind the person, saved to the gallery or taken on to the outfit change; no person, no cut-out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class IDCardPicBaseColorActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        DrawTests.backend();
    }

    /**
     * Reaches the tool from the hub as a VIP guest. The photo is chosen by tapping add, agreeing
     * to the consent dialog and taking the album, with the picker result fed back.
     */
    private static IDCardPicBaseColorActivity openWithPhoto(boolean person) throws Exception {
        AIIDCardsActivity hub = Robolectric.buildActivity(AIIDCardsActivity.class).setup().get();
        DrawTests.login(hub, true);
        DrawTests.click(hub.findViewById(R.id.change_bg_color_ll));
        Intent open = DrawTests.next(hub);
        IDCardPicBaseColorActivity page = Robolectric.buildActivity(IDCardPicBaseColorActivity.class, open).setup().get();
        IdPhotoTests.choose(page, page.findViewById(R.id.tvAddPic), IdPhotoTests.photo(person));
        return page;
    }

    @Test
    public void photoGetsTheChosenBackgroundInTheGallery() throws Exception {
        IDCardPicBaseColorActivity page = openWithPhoto(true);
        // The picture view turns visible once the cut-out of the person is ready.
        assertNotNull(DrawTests.await(() -> page.findViewById(R.id.ivPicView).getVisibility() == View.VISIBLE ? true : null));
        // The test expects the third swatch (position 2) to be 0x2287F4.
        DrawTests.tap(page.findViewById(R.id.rvBaseColor), 2);
        // The gallery catcher is set up before submit, so the first insert's stream is already
        // registered when the screen writes.
        IdPhotoTests.Gallery gallery = new IdPhotoTests.Gallery(page);
        DrawTests.click(page.findViewById(R.id.btnSubmit));
        BufferedImage saved = gallery.picture();
        // The saved picture keeps the source width of 480.
        assertEquals(480, saved.getWidth());
        // near sums the three channel differences and accepts less than 16, which allows for JPEG
        // drift; the corner now shows the swatch colour.
        assertTrue(IdPhotoTests.near(saved.getRGB(5, 5), 0x2287F4));
        // The point (240, 380) is the centre of the oval, so it must still be the person's colour.
        assertTrue(IdPhotoTests.near(saved.getRGB(240, 380), IdPhotoTests.PERSON));
        // The preview's background drawable carries the same colour at full alpha.
        assertEquals(0xFF2287F4, ((ColorDrawable) ((ImageView) page.findViewById(R.id.ivBgColor)).getDrawable()).getColor());
    }

    @Test
    public void recolouredPhotoGoesOnToTheOutfitChange() throws Exception {
        IDCardPicBaseColorActivity page = openWithPhoto(true);
        assertNotNull(DrawTests.await(() -> page.findViewById(R.id.ivPicView).getVisibility() == View.VISIBLE ? true : null));
        // This button takes the recoloured photo on to the outfit change, passing a URL under the
        // server's /upload/ path.
        DrawTests.click(page.findViewById(R.id.btnRetry));
        Intent outfit = DrawTests.next(page);
        assertEquals(IDCardsReplacementActivity.class.getName(), outfit.getComponent().getClassName());
        assertTrue(outfit.getStringExtra(IDCardsReplacementActivity.PIC_URL_KEY).startsWith(DrawTests.server.getBaseUrl() + "/upload/"));

        IDCardsReplacementActivity change = Robolectric.buildActivity(IDCardsReplacementActivity.class, outfit).setup().get();
        // Submit is pressed only after the outfit list has items.
        DrawTests.await(() -> ((RecyclerView) change.findViewById(R.id.m_replacement_rv)).getAdapter().getItemCount() > 0 ? true : null);
        DrawTests.click(change.findViewById(R.id.m_submit_tv));
        assertEquals(AllWorkActivity.class.getName(), DrawTests.next(change).getComponent().getClassName());
    }

    @Test
    public void photoWithoutAPersonIsRefused() throws Exception {
        IDCardPicBaseColorActivity page = openWithPhoto(false);
        assertTrue(DrawTests.toasted("未检测到人脸"));
        // With no face found, the picture view stays INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.ivPicView).getVisibility());
    }
}
