/*
 * Checks TextFormatUtil's file sizes, which step by 1024 with one decimal above bytes (1536 is
 * 1.5KB, 2 MiB is 2.0MB), and its date-time text in 24-hour form.
 */
package app.base.common.util;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;
import java.util.Locale;
import org.junit.Test;

public class TextFormatUtilTest {

    @Test
    public void fileSizes() {
        Locale saved = Locale.getDefault();
        // Pinned because the decimal separator follows the default locale; finally puts the old
        // locale back.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("512B", TextFormatUtil.formatFileSize(512));
            assertEquals("1.5KB", TextFormatUtil.formatFileSize(1536));
            assertEquals("2.0MB", TextFormatUtil.formatFileSize(2L * 1024 * 1024));
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void afternoonTimesKeepTheirHour() {
        // Calendar months count from 0, so month 2 is March; hour 15 must print as 15, not 3.
        assertEquals("2026-03-01 15:30:00", TextFormatUtil.formatDateTime(new GregorianCalendar(2026, 2, 1, 15, 30).getTime()));
    }
}
