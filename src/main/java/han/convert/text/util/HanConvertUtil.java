/*
 * Converts Chinese text between Traditional and Simplified characters by looking up an ICU
 * transliterator by its ID on each call and running it over the whole string.
 */
package han.convert.text.util;

import android.icu.text.Transliterator;

/** Simplified and Traditional Chinese through ICU's transliterators. */
public final class HanConvertUtil {
    private HanConvertUtil() {
    }

    public static String toSimplified(String text) {
        return Transliterator.getInstance("Traditional-Simplified").transliterate(text);
    }

    public static String toTraditional(String text) {
        return Transliterator.getInstance("Simplified-Traditional").transliterate(text);
    }
}
