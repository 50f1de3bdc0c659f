/* Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview): shows a picker's wheel in a dialog with cancel/submit buttons. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
    }

    public abstract void show();

    /** Opens a dialog around content; onSubmit runs when the submit button is pressed. */
    protected void showDialog(View content, DialogInterface.OnClickListener onSubmit) {
        Context context = options.context;
        if (options.bgColor != 0) {
            content.setBackgroundColor(options.bgColor);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton(options.cancelText != null ? options.cancelText : context.getString(android.R.string.cancel), null)
                .setPositiveButton(options.submitText != null ? options.submitText : context.getString(android.R.string.ok), onSubmit);
        if (!TextUtils.isEmpty(options.titleText)) {
            TextView title = new TextView(context);
            title.setText(options.titleText);
            title.setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad);
            if (options.titleSize > 0) title.setTextSize(options.titleSize);
            if (options.titleColor != 0) title.setTextColor(options.titleColor);
            if (options.titleBgColor != 0) title.setBackgroundColor(options.titleBgColor);
            builder.setCustomTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.show();
        if (options.submitColor != 0) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(options.submitColor);
        if (options.cancelColor != 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(options.cancelColor);
    }
}
