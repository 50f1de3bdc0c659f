package com.quaririx.guoguoyy.view;

import android.app.Dialog;
import android.content.Context;

/**
 * A Dialog in the given theme whose content is the given layout, set at construction so that
 * findViewById works straight away.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
