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
        int b;
        while ((b = bitReader.readBits(8)) == 0xff) {
            payload_type += 255;
        }
        payload_type += b;
        // the payload size is read and skipped; the loop also consumes its closing byte
        while (bitReader.readBits(8) == 0xff) {
        }
        System.err.println("payloadType " + payload_type);
    }
}
