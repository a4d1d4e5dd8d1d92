/*
 * Reads fields of any bit width from a stream, taking each byte's bits from the highest down and
 * carrying unread bits over to the next call.
 */
package app.media.video.util.io.bits;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads big-endian bit fields from a stream, most significant bit first.
 */
public class BitReader {
    private final InputStream in;
    private int current;
    private int bitsLeft;

    public BitReader(InputStream in) {
        this.in = in;
    }

    public int readBits(int n) throws IOException {
        int value = 0;
        for (int i = 0; i < n; i++) {
            // bitsLeft counts the unread low bits of current, so a new byte is read only once it
            // reaches zero and a field can span bytes.
            if (bitsLeft == 0) {
                current = in.read();
                if (current < 0) {
                    throw new EOFException();
                }
                bitsLeft = 8;
            }
            bitsLeft--;
            // Each step shifts the result left and appends one bit: reading 3 bits from 0b10110000
            // gives 0b101 = 5 and leaves 5 bits.
            value = (value << 1) | ((current >> bitsLeft) & 1);
        }
        return value;
    }
}
