package com.pelsafen.library.util;

import android.widget.EditText;

/**
 * EditText helpers.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /**
     * True when the text is taller than the visible area, so the field can scroll vertically.
     */
    public static boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        // With no layout yet, before the first measure, the text height counts as 0.
        int scrollRange = editText.getLayout() == null ? 0 : editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop()
                - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        // When the text exactly fills the field there is nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }
        // True unless at the top and at the bottom. The -1 gives a one-pixel margin: range 500 and
        // extent 300 give 200, and scrollY 199 counts as the bottom.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
