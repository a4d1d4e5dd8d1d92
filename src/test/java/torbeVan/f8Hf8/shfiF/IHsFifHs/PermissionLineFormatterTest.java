/*
 * Checks that PermissionLineFormatter and PermissionSummaryFormatter both render a PermissionInfo
 * as "- " followed by its label.
 */
package torbeVan.f8Hf8.shfiF.IHsFifHs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PermissionLineFormatterTest {

    @Test
    public void bulletLine() {
        PermissionHelper.PermissionInfo info = new PermissionHelper.PermissionInfo("android.permission.CAMERA", "相机");
        assertEquals("- 相机", PermissionLineFormatter.INSTANCE.invoke(info).toString());
        assertEquals("- 相机", PermissionSummaryFormatter.INSTANCE.invoke(info).toString());
    }
}
