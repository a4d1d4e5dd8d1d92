/*
 * Builds a SpannableString from text and a list of parts: each non-overlapping occurrence of a
 * part's text gets a colour span plus optional size, click, bold and underline spans. Parts are
 * applied in list order, so where two parts overlap, both parts' spans are attached.
 */
package com.om.xzy.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.util.List;

/** Styles parts of a text: size, colour, click, bold and underline for each given part. */
public class TextColorSizeHelper {

    /**
     * Holds one part's styles; the fields are read only by getTextSpan.
     */
    public static class SpanInfo {
        final String text;
        final int textSize;
        /**
         * Always applied, even 0, which is fully transparent.
         */
        final int color;
        /**
         * Null leaves the part unclickable; clicks also need a movement method such as
         * LinkMovementMethod on the TextView.
         */
        final ClickableSpan clickableSpan;
        final boolean bold;
        final boolean underline;

        public SpanInfo(String text, int textSize, int color, ClickableSpan clickableSpan, boolean bold, boolean underline) {
            this.text = text;
            this.textSize = textSize;
            this.color = color;
            this.clickableSpan = clickableSpan;
            this.bold = bold;
            this.underline = underline;
        }
    }

    /** Every place each part appears in text gets its styles; textSize is in px, 0 keeps the size. */
    public static SpannableString getTextSpan(Context context, String text, List<SpanInfo> spans) {
        SpannableString s = new SpannableString(text);
        for (SpanInfo info : spans) {
            // An empty part would be found at every position and, with a step of zero, never end
            // the loop.
            if (info.text == null || info.text.isEmpty()) {
                continue;
            }
            // The search resumes after the match's end, so in "aaaa" the part "aa" is styled at 0
            // and 2 only.
            for (int i = text.indexOf(info.text); i >= 0; i = text.indexOf(info.text, i + info.text.length())) {
                int end = i + info.text.length();
                if (info.textSize > 0) {
                    // The size is in pixels.
                    s.setSpan(new AbsoluteSizeSpan(info.textSize), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                s.setSpan(new ForegroundColorSpan(info.color), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (info.clickableSpan != null) {
                    // Setting the same span object again moves it instead of adding it, so each
                    // occurrence gets its own wrapper forwarding clicks and draw state.
                    s.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            info.clickableSpan.onClick(widget);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            info.clickableSpan.updateDrawState(ds);
                        }
                    }, i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (info.bold) {
                    s.setSpan(new StyleSpan(Typeface.BOLD), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (info.underline) {
                    s.setSpan(new UnderlineSpan(), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return s;
    }
}
