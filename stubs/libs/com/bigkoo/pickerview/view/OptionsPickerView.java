/* Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview): a one-level options picker (a NumberPicker in a dialog) that returns the picked index. */
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
    }

    @Override
    public void show() {
        if (items.isEmpty()) {
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        final NumberPicker picker = new NumberPicker(options.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setWrapSelectorWheel(false);
        picker.setValue(Math.max(0, Math.min(options.selectOption, labels.length - 1)));
        showDialog(picker, (dialog, which) -> {
            if (options.optionsSelectListener != null) {
                // Only one level exists in this stub, so the second and third indexes are always 0
                // and the view is null, unlike Android-PickerView, which passes the current item
                // of each level and the clicked view.
                options.optionsSelectListener.onOptionsSelect(picker.getValue(), 0, 0, null);
            }
        });
    }
}
