/*
 * Supplies one shared InputFilter that removes spaces from anything typed or pasted into a field
 * it is attached to.
 */
package com.elnofen.asset.util;

import android.text.InputFilter;
import android.text.Spanned;

public class EditUtil {
    private static InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String text = source.subSequence(start, end).toString();
            if (text.contains(" ")) { // 按下空格键或输入含空格的文本
                return text.replace(" ", ""); //不允许输入空格
            }
            // Returning null keeps the incoming text as is, so only input containing a space is
            // rewritten; for example, pasting "a b" inserts "ab".
            return null;
        }
    };

    public static InputFilter getFilter() {
        return filter;
    }
}
