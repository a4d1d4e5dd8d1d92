/*
 * Exercises BaseNCodec's length arithmetic and its decode entry points through a small subclass
 * whose decoder copies only digit bytes.
 */
package app.framework.common.request.util.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BaseNCodecTest {

    /** Base64's geometry; decoding keeps the digits of the input. */
    private final BaseNCodec codec = new BaseNCodec(3, 4, 76, 2, (byte) '=', CodecPolicy.LENIENT) {
        @Override
        protected boolean isInAlphabet(byte octet) {
            return octet >= '0' && octet <= '9';
        }

        @Override
        void decode(byte[] input, int inPos, int inAvail, Context context) {
            // A negative count returns without writing anything.
            if (inAvail < 0) {
                return;
            }
            // ensureSpace makes room for inAvail more bytes in the context's buffer before
            // context.pos advances through it.
            byte[] out = ensureSpace(inAvail, context);
            for (int i = inPos; i < inPos + inAvail; i++) {
                if (isInAlphabet(input[i])) {
                    out[context.pos++] = input[i];
                }
            }
        }

        @Override
        void processBlock(byte[] input, int inPos, int inAvail, Context context) {
            decode(input, inPos, inAvail, context);
        }
    };

    @Test
    public void encodedLengthCountsPaddingAndLineBreaks() {
        // 10 bytes make 4 blocks of 4 chars, 16 in all, and one 2-byte line break gives 18; 57
        // bytes fill one 76-char line, plus a break, 78.
        assertEquals(18, codec.getEncodedLength(new byte[10]));
        assertEquals(78, codec.getEncodedLength(new byte[57]));
        // 58 bytes need 80 chars, one more than a line holds, so there are two breaks: 80 + 4 =
        // 84.
        assertEquals(84, codec.getEncodedLength(new byte[58]));
    }

    @Test
    public void decodeReturnsWhatTheDecoderWrote() {
        assertArrayEquals("123".getBytes(), codec.decode("1a2b3".getBytes()));
        assertArrayEquals("45".getBytes(), codec.decodeAll("4-5".getBytes()));
    }
}
