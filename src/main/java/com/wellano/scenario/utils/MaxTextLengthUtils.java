/*
 * An InputFilter that caps a field's total length at mMaxLength. It works out how much room is
 * left after the selected range is replaced, cuts insertions that do not fit, and shows a toast
 * whenever the input exceeds that room.
 */
package com.wellano.scenario.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

public class MaxTextLengthUtils implements InputFilter {

    private int mMaxLength;
    private Context context;

    public MaxTextLengthUtils(int maxLength, Context context) {
        mMaxLength = maxLength;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // source:即将输入的字符串（中文-1、英文-1）
        // start:即将输入的字符串起始位置（一般0）
        // end:即将输入的字符串结束位置（中文-1、英文-1）
        // dest:输入前的文字（输入前已显示的字符）
        // dstart:输入框中原本光标起始位置
        // dend:输入框中原本光标结束位置

        int keep = mMaxLength - (dest.length() - (dend - dstart));
        // keep is the room left once the replaced range is removed. For example, with max 10, 8
        // characters shown and 2 selected, keep = 10 - (8 - 2) = 4, so pasting 6 characters
        // returns only the first 4.
        int inputLen = end - start;

        //输入超出上限时提示，并截取可容纳的部分
        if (keep < inputLen) {
            Toast.makeText(context, "不得超过" + mMaxLength + "个字符", Toast.LENGTH_LONG).show();

        }

        // keep can be negative when the existing text is already longer than the maximum; any
        // insertion is then rejected.
        if (keep <= 0) {
            return "";
        } else if (keep >= inputLen) {
            return null;//返回null表示接收输入的字符,返回""表示不接受输入
        } else {
            return source.subSequence(start, start + keep);
        }
    }
}
