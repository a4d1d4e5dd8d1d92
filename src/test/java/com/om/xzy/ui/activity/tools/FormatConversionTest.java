package com.om.xzy.ui.activity.tools;

import static com.om.xzy.ui.activity.mine.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.om.app.R;
import com.om.xzy.ui.activity.home.ToolJobs;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.activity.mine.TestLogin;
import com.om.xzy.utils.CommonConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/** PDF工具 → Word, Word工具 → PDF, PPT工具 → PDF: the picked file is uploaded, converted (stream) by the button that names it, and the result saved from the result screen or shared with WeChat. */
@RunWith(RobolectricTestRunner.class)
public class FormatConversionTest {

    private static PDFToOtherActivity pick(String name, String pdf) throws Exception {
        return pick(PDFToOtherActivity.class, PDFToOtherActivity.TYPE_WORD, name, pdf.getBytes(StandardCharsets.ISO_8859_1));
    }

    private static <T extends Activity> T pick(Class<T> screen, int key, String name, byte[] content) throws Exception {
        File file = new File(CommonConfig.getTmpPath(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("key", key)).setup().get();
        activity.findViewById(R.id.m_add_file_ll).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return activity;
    }

    @Test
    public void pdfBecomesAWordFileSavedToThePhone() throws Exception {
        ToolJobs.signIn("13900002601", true);
        PDFToOtherActivity activity = pick("季度报告.pdf", "%PDF-1.4\n4 0 obj<</Length 60>>stream\nBT /F1 12 Tf 72 712 Td (Sales rose in May) Tj ET\n"
                + "BT 72 690 Td (Costs fell) Tj ET\nendstream endobj\n%%EOF\n");
        assertEquals("季度报告", ((TextView) activity.findViewById(R.id.m_name_tv)).getText().toString());
        assertTrue(TestLogin.click(activity.getWindow().getDecorView(), "PDF转换"));
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals("Word", result.getStringExtra("key2"));

        try (ZipFile docx = new ZipFile(save(result, "季度报告.docx"))) {
            String body = new String(docx.getInputStream(docx.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(body.contains(">Sales rose in May<") && body.contains(">Costs fell<"));
        }
    }

    /** Taps the result screen's export and the choice (0 保存到手机, 1 分享给微信好友). */
    private static FormatConversionResultActivity export(Intent result, String name, int choice) {
        assertEquals(FormatConversionResultActivity.class.getName(), result.getComponent().getClassName());
        FormatConversionResultActivity screen = Robolectric.buildActivity(FormatConversionResultActivity.class, result).setup().get();
        assertEquals(name, ((TextView) screen.findViewById(R.id.m_result_update_tv)).getText().toString());
        screen.findViewById(R.id.m_save_tv).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(choice);
        return screen;
    }

    /** Saves the result screen's file to the phone. */
    private static File save(Intent result, String name) throws Exception {
        export(result, name, 0);
        File saved = new File(CommonConfig.getWorksPath(), name);
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).equals("保存成功，路径：" + saved.getAbsolutePath())));
        return saved;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void wordBecomesAPdfSharedWithWeChat() throws Exception {
        ToolJobs.signIn("13900002604", true);
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(docx)) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                    + "<w:p><w:r><w:t>Opening</w:t></w:r></w:p><w:p><w:r><w:t>Plan for May</w:t></w:r></w:p></w:body></w:document>").getBytes(StandardCharsets.UTF_8));
        }
        WordToOtherActivity activity = pick(WordToOtherActivity.class, 0, "提纲.docx", docx.toByteArray());
        assertTrue(TestLogin.click(activity.getWindow().getDecorView(), "Word转PDF"));
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        FormatConversionResultActivity screen = export(shadowOf(activity).getNextStartedActivity(), "提纲.pdf", 1);
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.om.app.fileprovider", file.getScheme() + "://" + file.getAuthority());
        String pdf;
        try (InputStream in = screen.getContentResolver().openInputStream(file)) {
            pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("(Opening) Tj") && pdf.contains("(Plan for May) Tj"));
    }

    @Test
    public void pptBecomesAPdf() throws Exception {
        ToolJobs.signIn("13900002605", true);
        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(pptx)) {
            zip.putNextEntry(new ZipEntry("ppt/slides/slide1.xml"));
            zip.write("<p:sld xmlns:a=\"a\" xmlns:p=\"p\"><a:t>Team goals</a:t></p:sld>".getBytes(StandardCharsets.UTF_8));
        }
        PPTToOtherActivity activity = pick(PPTToOtherActivity.class, PPTToOtherActivity.FORMAT_PDF, "周会.pptx", pptx.toByteArray());
        assertTrue(TestLogin.click(activity.getWindow().getDecorView(), "PPT转换"));
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        String pdf = new String(Files.readAllBytes(save(shadowOf(activity).getNextStartedActivity(), "周会.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("(Team goals) Tj"));
    }

    @Test
    public void onlyPdfFilesAreTaken() throws Exception {
        ToolJobs.signIn("13900002602", true);
        PDFToOtherActivity activity = pick("notes.txt", "Sales rose in May");
        TestLogin.idle();
        assertEquals("请上传.pdf后缀文件！", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.m_first_convert_tv).performClick();
        TestLogin.idle();
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutVipTheConversionOffersTheVipCentre() throws Exception {
        ToolJobs.signIn("13900002603", false);
        PDFToOtherActivity activity = pick("a.pdf", "%PDF-1.4\n(x) Tj\n");
        activity.findViewById(R.id.m_first_convert_tv).performClick();
        assertTrue(TestLogin.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开通会员"));
        assertEquals(ChargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
