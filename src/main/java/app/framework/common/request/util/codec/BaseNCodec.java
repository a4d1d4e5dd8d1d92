package app.framework.common.request.util.codec;

import app.framework.common.request.util.Preconditions;

import java.util.Arrays;

/**
 * Abstract superclass for Base-N encoders and decoders.
 *
 * <p>
 * This class is thread-safe.
 * </p>
 */
public abstract class BaseNCodec {

    /**
     * Holds thread context so classes can be thread-safe.
     *
     * This class is not itself thread-safe; each thread must allocate its own copy.
     */
    static class Context {

        /**
         * Int work area for bitwise operations.
         */
        int ibitWorkArea;

        /**
         * Long work area for bitwise operations.
         */
        long lbitWorkArea;

        /**
         * Buffer for streaming.
         */
        byte[] buffer;

        /**
         * Position where next character should be written in the buffer.
         */
        int pos;

        /**
         * Position where next character should be read from the buffer.
         */
        int readPos;

        /**
         * Boolean flag to indicate the EOF has been reached.
         */
        boolean eof;

        /**
         * Number of characters written to the current line.
         */
        int currentLinePos;

        /**
         * Modulus counter used by the subclasses.
         */
        int modulus;

        Context() {
        }

        /**
         * Returns a String useful for debugging (especially within a debugger.)
         *
         * @return a String useful for debugging.
         */
        @SuppressWarnings("boxing") // OK to ignore boxing here
        @Override
        public String toString() {
            return String.format("%s[buffer=%s, currentLinePos=%s, eof=%s, ibitWorkArea=%s, lbitWorkArea=%s, " +
                            "modulus=%s, pos=%s, readPos=%s]", this.getClass().getSimpleName(), Arrays.toString(buffer),
                    currentLinePos, eof, ibitWorkArea, lbitWorkArea, modulus, pos, readPos);
        }
    }

    /**
     * EOF
     */
    static final int EOF = -1;
    /**
     * Chunk separator: CRLF.
     */
    static final byte[] CHUNK_SEPARATOR = {'\r', '\n'};
    /**
     * Bit mask for bit 8 of a byte.
     */
    protected static final int MASK_8BITS = 0xff;
    /**
     * Byte used to pad output.
     */
    protected static final byte PAD_DEFAULT = '='; // Allow static access to default
    /**
     * @deprecated Use {@link #pad}.
     */
    @Deprecated
    protected final byte legacyPad;

    /**
     * Pad byte in effect for this Object.
     */
    protected final byte pad;

    /**
     * Default codec policy.
     */
    protected static final CodecPolicy DEFAULT_POLICY = CodecPolicy.LENIENT;
    /**
     * Chunksize for encoding. Not used when decoding. A value of zero or less implies no chunking of the encoded data. Rounded down to nearest
     * multiple of encode/decodeSize.
     */
    protected final int lineLength;
    /**
     * Size of chunk separator. Not used unless {@link #lineLength} > 0.
     */
    private final int chunkSeparatorLength;

    private static final int DEFAULT_BUFFER_SIZE = 8192;
    private static final int RESIZE_FACTOR = 2;
    private final int unitSize;
    private final int bytesPerUnit;
    private final CodecPolicy codecPolicy;

    /**
     * Largest buffer size to allocate.
     */
    private static final int MAX_BUFFER_SIZE = 2147483639;

    /**
     * Creates a codec with the given block sizes, line length, separator length, pad byte and policy.
     */
    protected BaseNCodec(final int unitSize, final int bytesPerUnit, final int lineLength, final int chunkSeparatorLength, final byte pad,
                         final CodecPolicy codecPolicy) {
        // The legacy pad is always the default pad, whatever pad is passed in.
        legacyPad = PAD_DEFAULT;
        Preconditions.checkNotNull(codecPolicy, "codecPolicy");
        this.unitSize = unitSize;
        this.bytesPerUnit = bytesPerUnit;

        // The line length is rounded down to a whole number of output units, and it is 0 (no
        // chunking) unless both it and the separator length are positive. For example, 78 with 4
        // bytes per unit gives 76.
        this.lineLength = lineLength > 0 && chunkSeparatorLength > 0 ? lineLength / bytesPerUnit * bytesPerUnit : 0;
        this.chunkSeparatorLength = chunkSeparatorLength;
        this.pad = pad;
        this.codecPolicy = codecPolicy;
    }

    /**
     * Compares unsigned integers a and b as if they were Int32u values.
     * <p>This implements the {@code Integer.compareUnsigned} method from Java 8.</p>
     *
     * @param a first value to compare.
     * @param b second value to compare.
     * @return the value {@code 0} if {@code a == b}, {@code -1} if {@code a < b}, {@code +1} if {@code a > b} for unsigned integers.
     */
    private static int compareUnsigned(int a, int b) {
        // Adding MIN_VALUE flips the sign bit, so a signed compare orders the values as unsigned.
        // For example, -2 (4294967294 unsigned) compares greater than 1.
        return Integer.compare(a + Integer.MIN_VALUE, b + Integer.MIN_VALUE);
    }

    /**
     * Resize Context buffer by factor 2.
     *
     * @param context Context object.
     * @param minCapacity minimun capacity.
     * @return new byte[] buffer.
     */
    private static byte[] resizeBuffer(Context context, int minCapacity) {
        // Doubling can overflow to a negative int, which the unsigned compares below treat as a
        // very large size.
        int newLen = context.buffer.length * RESIZE_FACTOR;
        // Compared unsigned, since the doubled length can overflow int.
        if (compareUnsigned(newLen, minCapacity) < 0) {
            newLen = minCapacity;
        }
        // Cap the size if it exceeds the maximum.
        if (compareUnsigned(newLen, MAX_BUFFER_SIZE) > 0) {
            // A minCapacity that is negative here means pos + size overflowed, and capBufferSize
            // throws.
            newLen = capBufferSize(minCapacity);
        }
        byte[] b = new byte[newLen];
        // The whole old buffer is copied to the same offsets, so pos and readPos stay valid.
        System.arraycopy(context.buffer, 0, b, 0, context.buffer.length);
        context.buffer = b;
        return b;
    }

    /**
     * Calculates the new buffer size. Returns the capped value if newlen is too big.
     * @param newlen is a positive integer since it's used as result of buffer length increment/resize.
     * @return the capped value.
     * @throws OutOfMemoryError if newlen is negative, i.e. the requested size overflowed int.
     */
    private static int capBufferSize(int newlen) {
        if (newlen < 0) {
            // Integer.MAX_VALUE = 2,147,483,647 = 2^31 -1
            // 2^31 -1 + RESIZE_FACTOR overflows Integer
            throw new OutOfMemoryError("Unable to allocate array size: " + (newlen & 0xffffffffL));
        }
        // This returns the requested size when it is above the cap, and the cap otherwise.
        return Math.max(newlen, MAX_BUFFER_SIZE);
    }

    /**
     * Extracts buffered data into the provided byte[] array, starting at position bPos, up to a maximum of bAvail bytes. Returns how many bytes
     * were actually extracted.
     *
     * @param b
     *            byte[] array to extract the buffered data into.
     * @param bPos
     *            position in byte[] array to start extraction at.
     * @param bAvail
     *            amount of bytes we are willing to extract.
     * @param context
     *            a context object with a buffer containing data from which the extraction is performed.
     * @return The number of bytes successfully extracted, or {@link #EOF} if no data is buffered and EOF has been reached.
     */
    int readResults(final byte[] b, final int bPos, final int bAvail, final Context context) {
        if (context.buffer != null) {
            final int len = Math.min(available(context), bAvail);
            System.arraycopy(context.buffer, context.readPos, b, bPos, len);
            context.readPos += len;
            // Once everything is read the buffer is dropped, and the next ensureSpace starts a
            // fresh one at position 0.
            if (context.readPos >= context.pos) {
                context.buffer = null; // all buffered data has been read
            }
            return len;
        }
        // 0 means nothing is buffered yet. EOF is returned only when nothing is buffered and the
        // end has been signalled.
        return context.eof ? EOF : 0;
    }

    /**
     * Ensure that the buffer has room for {@code size} bytes
     *
     * @param size   minimum spare space required
     * @param context the context to be used
     * @return the buffer
     */
    protected byte[] ensureSpace(final int size, final Context context) {
        byte[] b = context.buffer;
        if (b == null) {
            // A new buffer is at least the default size, and its read and write positions restart
            // at 0.
            context.buffer = new byte[Math.max(size, getDefaultBufferSize())];
            context.pos = 0;
            context.readPos = 0;

        } else if (context.pos + size - b.length > 0) {
            return resizeBuffer(context, context.pos + size);
        }
        return context.buffer;
    }

    /**
     * Decodes a byte array using {@link #decode(byte[], int, int, Context)}.
     *
     * @param obj
     *            byte array to decode.
     * @return A byte array containing the decoded data, or the input itself if it is null or empty.
     */
    public byte[] decode(final byte[] obj) {
        if (obj == null || obj.length == 0) {
            return obj;
        }
        // Each call uses a fresh Context, so concurrent calls on one codec share no mutable state.
        final Context context = new Context();
        decode(obj, 0, obj.length, context);
        // The second call with EOF lets the decoder flush a trailing partial unit. Without it the
        // last bytes can be lost.
        decode(obj, 0, EOF, context); // Notify decoder of EOF.
        // The Context is fresh, so readPos is 0 and pos is the whole decoded length.
        final byte[] results = new byte[context.pos];
        this.readResults(results, 0, results.length, context);
        return results;
    }

    /**
     * Returns the amount of buffered data available for reading.
     *
     * @param context the context to be used
     * @return The amount of buffered data available for reading.
     */
    int available(final Context context) {
        return context.buffer != null ? context.pos - context.readPos : 0;
    }

    /**
     * Calculates the encoded length of the given byte array, including chunk separators if chunking is enabled.
     *
     * @param pArray
     *            byte[] to measure.
     * @return the encoded length.
     */
    public long getEncodedLength(byte[] pArray) {
        // Calculate non-chunked size - rounded up to allow for padding
        // cast to long is needed to avoid possibility of overflow
        long len = ((pArray.length + unitSize - 1) / unitSize) * (long) bytesPerUnit;
        // The separator count rounds up, so a partial last line also gets one. For example, 10
        // bytes with 3-byte units and 4 bytes per unit gives 16. With a line length of 76 and a
        // 2-byte separator that becomes 18.
        if (lineLength > 0) { // We're using chunking
            // Round up to nearest multiple
            len += ((len + lineLength - 1) / lineLength) * chunkSeparatorLength;
        }
        return len;
    }

    /**
     * Returns whether or not the {@code octet} is in the current alphabet. Does not allow whitespace or pad.
     *
     * @param octet
     *            The value to test.
     *
     * @return {@code true} if the value is defined in the current alphabet, {@code false} otherwise.
     */
    protected abstract boolean isInAlphabet(byte octet);

    /**
     * Returns {@code true} if this object uses the strict codec policy.
     *
     * @return {@code true} if the codec policy is {@link CodecPolicy#STRICT}.
     */
    public boolean isStrictMode() {
        return codecPolicy == CodecPolicy.STRICT;
    }

    /**
     * Processes a part of the byte array with {@link #processBlock(byte[], int, int, Context)} and returns the results as a byte array.
     *
     * @param input
     *            A byte array containing the data
     * @param offset
     *      initial offset of the subarray.
     * @param length
     *      length of the subarray.
     * @return A byte array containing the processed data, or the input itself if it is null or empty.
     */
    public byte[] decode(final byte[] input, final int offset, final int length) {
        // Only the whole array is checked; a zero length on a non-empty array still runs
        // processBlock.
        if (input == null || input.length == 0) {
            return input;
        }
        final Context context = new Context();
        processBlock(input, offset, length, context);
        processBlock(input, offset, EOF, context); // Notify of EOF.
        final byte[] results = new byte[context.pos - context.readPos];
        this.readResults(results, 0, results.length, context);
        return results;
    }

    /**
     * Get the default buffer size. Can be overridden.
     *
     * @return {@link #DEFAULT_BUFFER_SIZE}
     */
    protected int getDefaultBufferSize() {
        return DEFAULT_BUFFER_SIZE;
    }

    /**
     * Tests whether a given byte array contains at least one pad byte or character of the alphabet.
     *
     * @param arrayOctet byte array to test
     * @return {@code true} if any byte is the pad byte or in the alphabet; {@code false} otherwise or if the array is null
     */
    protected boolean containsAlphabetOrPad(final byte[] arrayOctet) {
        if (arrayOctet == null) {
            return false;
        }
        for (final byte element : arrayOctet) {
            // Returns at the first byte that is either the pad byte or in the alphabet.
            if (pad == element || isInAlphabet(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decodes the provided data, starting at inPos, for inAvail bytes. Called once with the data and once with inAvail set to "-1" to
     * signal that EOF has been reached.
     *
     * @param input
     *            data buffer to decode
     * @param inPos
     *            The offset into input array to start reading from.
     * @param inAvail
     *            The number of bytes available in input.
     * @param context the context to be used
     */
    abstract void decode(final byte[] input, int inPos, int inAvail, Context context);

    /**
     * Processes the whole given byte[] with {@link #decode(byte[], int, int)}.
     *
     * @param input
     *            the byte[] to process
     * @return A byte[] containing the processed data, or the input itself if it is null or empty.
     */
    public byte[] decodeAll(final byte[] input) {
        if (input == null || input.length == 0) {
            return input;
        }
        // This goes through processBlock, not the abstract decode.
        return decode(input, 0, input.length);
    }

    /**
     * Processes the provided data, starting at inPos, for inAvail bytes. Called once with the data and once with inAvail set to "-1" to
     * signal that EOF has been reached.
     *
     * @param input
     *            data buffer to process
     * @param inPos
     *            The offset into input array to start reading from.
     * @param inAvail
     *            The number of bytes available in input.
     * @param context the context to be used
     */
    abstract void processBlock(final byte[] input, int inPos, int inAvail, Context context);

}
