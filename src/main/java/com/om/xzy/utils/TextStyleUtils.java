/*
 * Styles a TextView's text with spans. setTextColorRed colors the first occurrence of a substring,
 * and setTextWithStroke covers the whole text with StrokeAndFillSpan. On each draw that span
 * leaves the text paint in fill style with the fill color and stroke width, and sets its
 * background color to the stroke color.
 */
package com.om.xzy.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextStyleUtils {

    /**
     * 修改text中的部分颜色
     *
     * @param text        TextView控件
     * @param txt         需要修改的文字
     * @param colorsource 修改为的颜色
     */
    public static void setTextColorRed(TextView text, String txt, int colorsource) {
        String allPriceString = text.getText().toString();
        SpannableString spannableString = new SpannableString(allPriceString);
        // Only the first match is colored; if txt is not found, the TextView is left unchanged,
        // and an empty txt gives a zero-length span at index 0.
        int redStart = allPriceString.indexOf(txt);
        if (redStart >= 0) {
            int redEnd = redStart + txt.length();
            ForegroundColorSpan redSpan = new ForegroundColorSpan(colorsource);
            // Exclusive at both ends, so text inserted at the edges of the match does not take the
            // color.
            spannableString.setSpan(redSpan, redStart, redEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setText(spannableString);
        }

    }

    private static class StrokeAndFillSpan extends CharacterStyle {

        private final int fillColor;
        private final int strokeColor;
        private final float strokeWidth;
        /**
         * Static, so all instances share one Paint that is reused on every draw; paint.set
         * overwrites the previous values each time.
         */
        private static Paint sCachedPaint;

        StrokeAndFillSpan(int fillColor, int strokeColor, float strokeWidth) {
            this.fillColor = fillColor;
            this.strokeColor = strokeColor;
            this.strokeWidth = strokeWidth;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Use Paint to enable both stroke and fill styles for single Span
            // to steal stroke color at this point
            Paint paint = sCachedPaint == null ? new Paint() : sCachedPaint;
            // Copies the current text settings, such as size, typeface and flags, before the color
            // and style are changed.
            paint.set(textPaint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);
            // At this point the paint color is strokeColor, so the text background becomes the
            // stroke color.
            textPaint.bgColor = paint.getColor();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            // textPaint ends up in FILL style with fillColor and the stroke width, plus the
            // background color set above.
            textPaint.set(paint);

            sCachedPaint = paint;
        }

    }

    public static void setTextWithStroke(TextView textView, CharSequence text, int fillColor, int strokeColor, float strokeWidth, Typeface typeface) {
        // Adds anti-aliasing and subpixel text while keeping the existing paint flags.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole text; empty text gives a zero-length span.
        spannableString.setSpan(new StrokeAndFillSpan(fillColor, strokeColor, strokeWidth), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A null typeface keeps the TextView's current one.
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        textView.setText(spannableString);
    }

}
