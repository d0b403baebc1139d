package com.jalrorex.tw.qgq.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText whose cursor stays after the last character; a selected range is left alone.
 */
public class LastInputEditText extends EditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selStart == selEnd && selEnd != length()) {
            setSelection(length());
        }
    }
}
