/* Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview): the settings a builder collects for its picker. */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    public String titleText;
    public String cancelText;
    public String submitText;
    public int titleSize;
    public int titleColor;
    public int titleBgColor;
    public int bgColor;
    public int submitColor;
    public int cancelColor;
    public boolean outSideCancelable = true;

    // Date picker: the date shown first and the selectable range (each may be null).
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    // Options picker: the index shown first.
    public int selectOption;
}
