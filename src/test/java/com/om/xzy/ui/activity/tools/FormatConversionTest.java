/*
 * Runs the document-conversion tools end to end, starting from the home screen. fromHome opens 首页,
 * switches to a tab, taps a tile and builds the screen that tile started. pick then writes the
 * test bytes into the temp folder and feeds them back as the file-picker result. export presses a
 * convert button, waits for the result screen, builds it and chooses save or share in its dialog;
 * convertAndSave also waits for the success toast and returns the saved file. Outputs are checked
 * by content: zip entries for docx, pptx and xlsx, and the external pdftotext and tesseract
 * programs, which must be on the path, for PDFs and pictures.
 */
package com.om.xzy.ui.activity.tools;

import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.ui.activity.WritingJobs;
import com.om.xzy.ui.activity.draw.DrawTests;
import com.om.xzy.ui.activity.home.ToolJobs;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.utils.CommonConfig;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/** 首页's conversion tiles: the picked file is uploaded, converted (stream) and the result saved from the result screen or shared with WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FormatConversionTest {
    /** Two lines of Helvetica text in a PDF with a compressed-free page; pdftotext reads it. */
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 200]/Resources<</Font<</F1<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>>>>>"
            + "/Contents 4 0 R>>endobj\n4 0 obj<</Length 70>>stream\nBT /F1 14 Tf 20 150 Td (Sales rose in May) Tj 0 -30 Td (Costs fell) Tj ET\n"
            + "endstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";

    /** From the start: 首页, the tab (职场创意 3, 格式转换 4), the tile at position; the screen it opens, with the file picked. */
    private static <T extends Activity> T fromHome(Class<T> screen, int tab, int tile, String name, byte[] content) throws Exception {
        // setup() brings the home screen to resumed, so its fragments are attached and the 首页
        // fragment can be found by its tag.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment first = home.getSupportFragmentManager().findFragmentByTag("首页");
        ((View) WritingJobs.findText(first.requireView(), tab == 3 ? "职场创意" : "格式转换").getParent()).performClick();
        // Pending work is run after the tab click, so the pages the tab adds are in place before
        // the loop below searches them.
        TestLogin.idle();
        for (Fragment f : first.getChildFragmentManager().getFragments()) {
            // Only a child fragment that has a view and whose "index" argument equals the tab gets
            // the tap; pages without a view are skipped, and tile is a position within that page's
            // list.
            if (f.getView() != null && f.requireArguments().getInt("index") == tab) DrawTests.tap(f.requireView().findViewById(R.id.recycler_view), tile);
        }
        // The intent the tile started is used to build the tool screen, and the file is picked on
        // that screen before it is returned.
        return pick(Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get(), name, content);
    }

    private static <T extends Activity> T pick(T activity, String name, byte[] content) throws Exception {
        // The file keeps the name the test chose, e.g. 季度报告.pdf, so the screen sees that name and
        // extension.
        File file = new File(CommonConfig.getTmpPath(), name);
        // Creates the temp folder if it is absent, since Files.write does not create parent
        // folders.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        activity.findViewById(R.id.m_add_file_ll).performClick();
        // The add-file click starts an activity for result; its request intent is kept so the
        // answer can be matched back to it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker is also recorded as a plain started activity, so this second read checks that
        // its action is GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return activity;
    }

    /** Taps the convert button, then the result screen's export and the choice (0 保存到手机, 1 分享给微信好友). */
    private static FormatConversionResultActivity export(Activity activity, int button, String name, int choice) throws Exception {
        activity.findViewById(button).performClick();
        // The result screen is started only after the conversion finishes, hence the wait; peek
        // leaves the intent in place for the next line.
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(FormatConversionResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen is built from that same intent, so it gets whatever extras the
        // converter put there.
        FormatConversionResultActivity screen = Robolectric.buildActivity(FormatConversionResultActivity.class, result).setup().get();
        // The shown name must already carry the converted extension, e.g. 季度报告.pdf is shown as
        // 季度报告.docx.
        assertEquals(name, ((TextView) screen.findViewById(R.id.m_result_update_tv)).getText().toString());
        screen.findViewById(R.id.m_save_tv).performClick();
        // The export choice is a list dialog; item 0 saves to the phone and item 1 shares.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(choice);
        return screen;
    }

    /** Converts and saves the result screen's file (name, converted extension) to the phone. */
    private static File convertAndSave(Activity activity, int button, String name) throws Exception {
        export(activity, button, name, 0);
        // The saved file is expected in the works folder, under exactly the name the result screen
        // showed.
        File saved = new File(CommonConfig.getWorksPath(), name);
        // String.valueOf turns a missing toast into "null", so the comparison stays false instead
        // of throwing while the save is still running.
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).equals("保存成功，路径：" + saved.getAbsolutePath())));
        return saved;
    }

    private static String entry(File zip, String name) throws Exception {
        try (ZipFile file = new ZipFile(zip)) {
            // getEntry gives null for a missing part, which makes getInputStream throw and fails
            // the test; a found part is read whole as UTF-8.
            return new String(file.getInputStream(file.getEntry(name)).readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** What Debian's tesseract reads in a picture. */
    private static String read(File picture) throws Exception {
        // With "stdout" as the output base, tesseract prints the recognised text; stderr is
        // discarded, so only that text is read.
        Process p = new ProcessBuilder("tesseract", picture.getPath(), "stdout").redirectError(ProcessBuilder.Redirect.DISCARD).start();
        return new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The text poppler-utils' pdftotext reads in a PDF. */
    private static String pdfText(byte[] pdf) throws Exception {
        // The two dashes make pdftotext read the PDF from stdin and write its text to stdout.
        Process p = new ProcessBuilder("pdftotext", "-", "-").redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Closing stdin marks the end of input; without it pdftotext would keep waiting and the
        // read below would block.
        try (java.io.OutputStream in = p.getOutputStream()) {
            in.write(pdf);
        }
        return new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void pdfBecomesWordPptExcelAndPictures() throws Exception {
        // Signs in as a member; withoutVipTheConversionOffersTheVipCentre passes false and is
        // stopped at the conversion.
        ToolJobs.signIn("13900002601", true);
        // ISO-8859-1 turns each character into exactly one byte, so the PDF bytes are the string
        // as written.
        byte[] pdf = PDF.getBytes(StandardCharsets.ISO_8859_1);
        PDFToOtherActivity word = fromHome(PDFToOtherActivity.class, 3, 1, "季度报告.pdf", pdf);
        // The name field shows the picked file's name without its .pdf extension.
        assertEquals("季度报告", ((TextView) word.findViewById(R.id.m_name_tv)).getText().toString());
        String body = entry(convertAndSave(word, R.id.m_first_convert_tv, "季度报告.docx"), "word/document.xml");
        // Each PDF line must be its own text node in the Word body, which is why the > and <
        // around the text are matched too.
        assertTrue(body, body.contains(">Sales rose in May<") && body.contains(">Costs fell<"));

        // Tab 3 tile 2 uses the same first button but yields .pptx, and the first slide's XML is
        // checked.
        String slide = entry(convertAndSave(fromHome(PDFToOtherActivity.class, 3, 2, "季度.pdf", pdf), R.id.m_first_convert_tv, "季度.pptx"), "ppt/slides/slide1.xml");
        assertTrue(slide, slide.contains(">Sales rose in May<") && slide.contains(">Costs fell<"));

        // Tab 4 tile 1 converts with the second button to .xlsx; cell text is kept in
        // sharedStrings.xml, so both lines are looked for there.
        String cells = entry(convertAndSave(fromHome(PDFToOtherActivity.class, 4, 1, "报表.pdf", pdf), R.id.m_second_convert_tv, "报表.xlsx"), "xl/sharedStrings.xml");
        assertTrue(cells, cells.contains(">Sales rose in May<") && cells.contains(">Costs fell<"));

        // Tab 4 tile 2 renders the page to a .jpg, so the text can only be checked by OCR, without
        // the XML markers.
        String page = read(convertAndSave(fromHome(PDFToOtherActivity.class, 4, 2, "页面.pdf", pdf), R.id.m_first_convert_tv, "页面.jpg"));
        assertTrue(page, page.contains("Sales rose in May") && page.contains("Costs fell"));
    }

    @Test
    public void wordAndPptBecomePdfAndPictures() throws Exception {
        ToolJobs.signIn("13900002604", true);
        // A docx with two paragraphs is built in memory with Apache POI: one mixing Chinese and
        // English, one only Chinese.
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        try (XWPFDocument doc = new XWPFDocument()) {
            doc.createParagraph().createRun().setText("开场白 Opening");
            doc.createParagraph().createRun().setText("五月计划");
            doc.write(docx);
        }
        WordToOtherActivity word = fromHome(WordToOtherActivity.class, 3, 0, "提纲.docx", docx.toByteArray());
        // Here export picks item 1, sharing instead of saving, so no save toast is awaited.
        FormatConversionResultActivity screen = export(word, R.id.m_pdf_tv, "提纲.pdf", 1);
        // The share intent only starts once the PDF is ready, hence the wait.
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent share = shadowOf(screen).getNextStartedActivity();
        // The share target is fixed by package name in the intent's component.
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The PDF is handed over as a content Uri under the app's FileProvider authority, not as a
        // file path.
        assertEquals("content://com.om.app.fileprovider", file.getScheme() + "://" + file.getAuthority());
        String pdf;
        // Reading through the content resolver shows the Uri resolves to the converted PDF.
        try (InputStream in = screen.getContentResolver().openInputStream(file)) {
            pdf = pdfText(in.readAllBytes());
        }
        assertTrue(pdf, pdf.contains("开场白 Opening") && pdf.contains("五月计划"));

        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        // A one-slide deck with a single text box; the anchor places and sizes the box on the
        // slide.
        try (XMLSlideShow deck = new XMLSlideShow()) {
            XSLFTextBox box = deck.createSlide().createTextBox();
            box.setAnchor(new java.awt.Rectangle(40, 40, 640, 120));
            box.setText("Harvest report");
            deck.write(pptx);
        }
        // Tab 3 tile 3 opens the PPT tool for PDF output, and its submit button converts.
        PPTToOtherActivity toPdf = fromHome(PPTToOtherActivity.class, 3, 3, "汇报.pptx", pptx.toByteArray());
        String slides = pdfText(Files.readAllBytes(convertAndSave(toPdf, R.id.m_submit_tv, "汇报.pdf").toPath()));
        assertTrue(slides, slides.contains("Harvest report"));
        // Tab 4 tile 3 is the same tool producing .jpg, which is read back with OCR.
        String picture = read(convertAndSave(fromHome(PPTToOtherActivity.class, 4, 3, "幻灯.pptx", pptx.toByteArray()), R.id.m_submit_tv, "幻灯.jpg"));
        assertTrue(picture, picture.contains("Harvest report"));
    }

    /** A PDF the converter can't read: the stand-in answers a failure, which the screen shows; no result screen opens. */
    @Test
    public void anUnreadablePdfShowsTheFailure() throws Exception {
        ToolJobs.signIn("13900002605", true);
        // Plain text under a .pdf name passes the extension check but cannot be read as a PDF.
        PDFToOtherActivity pictures = fromHome(PDFToOtherActivity.class, 4, 2, "损坏.pdf", "not a pdf".getBytes(StandardCharsets.UTF_8));
        pictures.findViewById(R.id.m_first_convert_tv).performClick();
        assertTrue(waitFor(() -> "文件无法读取".equals(ShadowToast.getTextOfLatestToast())));
        // Null means no activity at all was started, so the result screen did not open either.
        assertNull(shadowOf(pictures).getNextStartedActivity());
    }

    @Test
    public void onlyPdfFilesAreTaken() throws Exception {
        ToolJobs.signIn("13900002602", true);
        // Built directly with "key" 1 instead of through the home tabs; the .txt file is turned
        // away as soon as it is picked.
        PDFToOtherActivity activity = pick(Robolectric.buildActivity(PDFToOtherActivity.class, new Intent().putExtra("key", 1)).setup().get(),
                "notes.txt", "Sales rose in May".getBytes(StandardCharsets.UTF_8));
        TestLogin.idle();
        assertEquals("请上传.pdf后缀文件！", ShadowToast.getTextOfLatestToast());
        // No file was kept, so the convert button only asks for one.
        activity.findViewById(R.id.m_first_convert_tv).performClick();
        TestLogin.idle();
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutVipTheConversionOffersTheVipCentre() throws Exception {
        ToolJobs.signIn("13900002603", false);
        // A valid PDF is picked, so only the missing membership stops the conversion.
        PDFToOtherActivity activity = pick(Robolectric.buildActivity(PDFToOtherActivity.class, new Intent().putExtra("key", 1)).setup().get(),
                "a.pdf", PDF.getBytes(StandardCharsets.ISO_8859_1));
        activity.findViewById(R.id.m_first_convert_tv).performClick();
        // The 开通会员 action in the membership dialog leads to the charge screen.
        assertTrue(TestLogin.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开通会员"));
        assertEquals(ChargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tool screen finishes itself when it sends the user to the charge screen.
        assertTrue(activity.isFinishing());
    }
}
