// Stand-in for the FlowLayout library (com.yang:flowlayoutlibrary, not served by any registry):
// a small working replacement on Android's own ViewGroup and TextView.
package com.yang.flowlayoutlibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays its children out left to right and wraps onto a new line when a child does not fit.
 */
public class FlowLayout extends ViewGroup {
    // 标签之间的间距
    private final int spacing;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    /**
     * Replaces the children with one tappable label per word.
     */
    public void setViews(List<String> words, OnItemClickListener listener) {
        removeAllViews();
        for (String word : words) {
            TextView tv = new TextView(getContext());
            tv.setText(word);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(0xFF333333);
            tv.setPadding(dp(12), dp(6), dp(12), dp(6));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFF2F2F2);
            bg.setCornerRadius(dp(14));
            tv.setBackground(bg);
            tv.setOnClickListener(v -> listener.onItemClick(word));
            addView(tv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxRight = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int usedRight = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // 放不下就换行
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            usedRight = Math.max(usedRight, x + w);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
        setMeasuredDimension(resolveSize(usedRight + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnItemClickListener {
        void onItemClick(String item);
    }
}
