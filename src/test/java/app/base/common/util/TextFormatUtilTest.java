package app.base.common.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.Test;

public class TextFormatUtilTest {

    @Test
    public void fileSizes() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("512B", TextFormatUtil.formatFileSize(512));
            assertEquals("1.5KB", TextFormatUtil.formatFileSize(1536));
            assertEquals("2.0MB", TextFormatUtil.formatFileSize(2L * 1024 * 1024));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
