package com.om.baseutils.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextValidator {
    private static final Pattern MEANINGFUL = Pattern.compile("[\\p{L}\\p{N}]");
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern URL = Pattern.compile("^https?://\\S+$", Pattern.CASE_INSENSITIVE);
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+(?:\\.\\d+)?)秒\\]");
    private static final String PUNCTUATION = "，。、；：？！“”‘’（）《》【】…—·,.;:?!'\"()<>[]-_ \n";

    /** True when the text holds at least one letter or digit (of any script), not only symbols or emoji. */
    public static boolean isValid(String text) {
        return text != null && MEANINGFUL.matcher(text).find();
    }

    /** Common Chinese and ASCII punctuation and spaces. */
    public static boolean isValidChar(char c) {
        return PUNCTUATION.indexOf(c) >= 0;
    }

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isValidUrl(String url) {
        return url != null && URL.matcher(url.trim()).matches();
    }

    /** Finds pause tags such as "[3秒]"; group 1 is the number of seconds. */
    public static Matcher findTimeTags(String text) {
        return TIME_TAG.matcher(text == null ? "" : text);
    }
}
