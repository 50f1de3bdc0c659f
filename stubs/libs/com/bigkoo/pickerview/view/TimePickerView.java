/* Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview): a date picker (year, month, day) in a dialog that returns the picked day. */
package com.bigkoo.pickerview.view;

import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    public void show() {
        final DatePicker picker = new DatePicker(options.context);
        if (options.startDate != null) picker.setMinDate(options.startDate.getTimeInMillis());
        if (options.endDate != null) picker.setMaxDate(options.endDate.getTimeInMillis());
        Calendar shown = options.date != null ? options.date : Calendar.getInstance();
        picker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        showDialog(picker, (dialog, which) -> {
            picker.clearFocus();
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            if (options.timeSelectListener != null) {
                // The view passed is null in this stub, unlike Android-PickerView, which passes
                // the clicked view.
                options.timeSelectListener.onTimeSelect(picked.getTime(), null);
            }
        });
    }
}
