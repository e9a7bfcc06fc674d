package com.elnofen.asset.util;

import android.text.InputFilter;
import android.text.Spanned;

public class EditUtil {
    private static InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals(" ")) { // 按下空格键
                return ""; //不允许输入空格
            }
            return null;
        }
    };

    public static InputFilter getFilter() {
        return filter;
    }
}
