/*
 * One static helper that filters text code point by code point before speech synthesis.
 */
package com.om.xzy.tts;

/**
 * 语音合成前的文本整理
 */
public class BaseSynthesizer {

    /** 合成用文本：去掉表情符号和控制字符（保留换行），首尾去空白；null 为空串 */
    public static String getSynText(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        // Walks code points rather than chars, so a symbol outside the BMP is judged and dropped
        // as one unit. Newline passes even though it is a control character, and two further code
        // points are always dropped. For example, "hi😀" followed by a newline becomes "hi" once
        // trim removes the newline.
        text.codePoints().forEach(cp -> {
            int type = Character.getType(cp);
            if (cp == '\n' || (type != Character.OTHER_SYMBOL && type != Character.CONTROL && type != Character.SURROGATE
                    && type != Character.PRIVATE_USE && cp != 0xFE0F && cp != 0x200D)) {
                sb.appendCodePoint(cp);
            }
        });
        return sb.toString().trim();
    }
}
