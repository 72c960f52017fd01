/*
 * Replaces TextView drawing with its own pass over the laid-out lines. A line that ends a
 * paragraph is drawn as is. Every other line is stretched to the full content width by spreading
 * the spare width evenly over its spaces, or, when it has none, over the gaps between characters.
 */
package com.wellano.scenario.component;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端对齐的 TextView：除段落最后一行外，每行把剩余宽度平均分到字与字（有空格时分到词与词）之间。
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Before the first layout there is nothing to measure, so the normal TextView drawing is
        // used.
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // super.onDraw is skipped, so the paint must be given the current text colour and drawable
        // state here, or lines would draw in a stale colour.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        CharSequence text = layout.getText();
        float left = getCompoundPaddingLeft();
        float top = getExtendedPaddingTop();
        float width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int lineCount = layout.getLineCount();
        for (int i = 0; i < lineCount; i++) {
            String line = text.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString();
            float y = top + layout.getLineBaseline(i);
            // 段落的最后一行（全文最后一行或以换行结束）照常左对齐
            if (i == lineCount - 1 || line.endsWith("\n")) {
                canvas.drawText(stripEnd(line), left, y, paint);
            } else {
                drawJustified(canvas, stripEnd(line), left, y, width, paint);
            }
        }
    }

    private void drawJustified(Canvas canvas, String line, float x, float y, float width, TextPaint paint) {
        // For example, with width 300 and text measuring 240, extra is 60; four words give three
        // gaps, so 20 is added after each space.
        float extra = width - paint.measureText(line);
        if (line.indexOf(' ') >= 0) {
            // 有空格（英文等）：多出的宽度分到空格上
            String[] words = line.split(" ", -1);
            float gap = extra / (words.length - 1);
            float space = paint.measureText(" ");
            for (String word : words) {
                canvas.drawText(word, x, y, paint);
                x += paint.measureText(word) + space + gap;
            }
            return;
        }
        int count = line.codePointCount(0, line.length());
        // A single character has no gap to widen, and returning here also avoids dividing by zero.
        if (count < 2) {
            canvas.drawText(line, x, y, paint);
            return;
        }
        // 中文：多出的宽度分到每两个字之间
        float gap = extra / (count - 1);
        // Steps by code point so that a surrogate pair is drawn as one character and counted once,
        // matching count.
        for (int i = 0; i < line.length(); ) {
            int n = Character.charCount(line.codePointAt(i));
            String c = line.substring(i, i + n);
            canvas.drawText(c, x, y, paint);
            x += paint.measureText(c) + gap;
            i += n;
        }
    }

    // 去掉行尾的换行和空白
    private static String stripEnd(String line) {
        // A line of only whitespace becomes the empty string.
        int end = line.length();
        while (end > 0 && Character.isWhitespace(line.charAt(end - 1))) {
            end--;
        }
        return line.substring(0, end);
    }
}
