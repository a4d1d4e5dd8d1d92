/*
 * Checks that constructing PayloadTypeReader consumes the SEI type and size bytes, so the next
 * byte from the BitReader is the payload.
 */
package torbeVan.HSfSi8h8Ih.shfiF.FfSFsh.fSISI.sei;

import static org.junit.Assert.assertEquals;

import app.media.video.util.io.bits.BitReader;
import java.io.ByteArrayInputStream;
import org.junit.Test;

public class PayloadTypeReaderTest {

    @Test
    public void leavesReaderAtFirstPayloadByte() throws Exception {
        // type ff ff 05 (515), size ff 02, then the payload
        byte[] sei = {(byte) 0xff, (byte) 0xff, 0x05, (byte) 0xff, 0x02, 0x42};
        BitReader reader = new BitReader(new ByteArrayInputStream(sei));
        new PayloadTypeReader(reader);
        assertEquals(0x42, reader.readBits(8));
    }
}
