// Stand-in for SplitEditText: a code input of setMaxLength boxes (default 6) drawn separately; reports input and completion.
package com.king.view.splitedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.om.app.R;

public class SplitEditText extends AppCompatEditText {
    private final int length;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG), textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextInputListener listener;

    public SplitEditText(Context context) {
        this(context, null);
    }

    public SplitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SplitEditText);
        length = a.getInt(R.styleable.SplitEditText_setMaxLength, 6);
        a.recycle();
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2);
        // Box border colour, 2px width and 4px inset are fixed in this stub, unlike the library's
        // SplitEditText, which takes its border colour, width and spacing from layout attributes.
        boxPaint.setColor(0xFF999999);
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) return;
                listener.onTextInputChanged(s.toString(), s.length());
                if (s.length() == length) listener.onTextInputCompleted(s.toString());
            }
        });
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) length, h = getHeight();
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        CharSequence text = getText() == null ? "" : getText();
        for (int i = 0; i < length; i++) {
            canvas.drawRect(w * i + 4, 4, w * (i + 1) - 4, h - 4, boxPaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), w * i + w / 2, h / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            }
        }
    }

    public interface OnTextInputListener {
        void onTextInputChanged(String text, int length);

        void onTextInputCompleted(String text);
    }
}
