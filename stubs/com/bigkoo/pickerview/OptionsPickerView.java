// Stand-in for Android-PickerView 2.x OptionsPickerView (one column): a bottom dialog with a wheel
// (NumberPicker) over the list's items and a confirm button that reports the chosen index.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class OptionsPickerView<T> {
    private final Context context;
    private ArrayList<T> items;
    private boolean cyclic, cancelable;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    /** The list is read when the picker is shown, so it may be filled later. */
    public void setPicker(ArrayList<T> optionsItems) {
        items = optionsItems;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Whether a tap outside the dialog closes it. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(cancelable);
        final NumberPicker wheel = new NumberPicker(context);
        final int n = items == null ? 0 : items.size();
        if (n > 0) {
            String[] names = new String[n];
            for (int i = 0; i < n; i++) names[i] = String.valueOf(items.get(i));
            wheel.setMaxValue(n - 1);
            wheel.setDisplayedValues(names);
            wheel.setWrapSelectorWheel(cyclic);
        }
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (n > 0 && listener != null) listener.onOptionsSelect(wheel.getValue(), 0, 0);
        });
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        lp.gravity = Gravity.END;
        box.addView(ok, lp);
        box.addView(wheel);
        dialog.setContentView(box);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        dialog.getWindow().setLayout(-1, -2);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
