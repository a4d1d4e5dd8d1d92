package torbeVan.HSfSi8h8Ih.shfiF.FfSFsh.fSISI.sei;

import app.media.video.util.io.bits.BitReader;
import java.io.IOException;

public class PayloadTypeReader {

    /**
     * Consumes the payload type and payload size fields, leaving the reader at the first payload
     * byte; neither value is kept.
     */
    public PayloadTypeReader(BitReader bitReader) throws IOException {
        int payload_type;
        payload_type = 0;
        // Every 0xff byte adds 255, and the first other byte ends the value: bytes ff ff 05 give
        // 255+255+5 = 515.
        while (bitReader.readBits(8) == 0xff) {
            payload_type += 255;
        }
        payload_type += bitReader.readBits(8);
        // the payload size is read and skipped
        while (bitReader.readBits(8) == 0xff) {
        }
        // This is the size's closing byte, read only to move past it.
        bitReader.readBits(8);
        System.err.println("payloadType " + payload_type);
    }
}
