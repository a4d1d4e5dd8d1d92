package app.framework.common.request.util.codec;

/**
 * Various codecs have different behaviors when canonicalizing patterns or tolerating unknown characters. This enum type allows codec constructors
 * to specify encoding/decoding policies.
 */
public enum CodecPolicy {

    /**
     * With this codec policy, any error in the input format of the data being decoded will result in an exception.
     */
    STRICT,

    /**
     * With this codec policy, invalid data during decoding may be ignored, or best-effort data constructed.
     */
    LENIENT

}
