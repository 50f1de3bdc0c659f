package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * Stand-in for CheckVersionLib's CustomVersionDialogListener: builds the "new version" dialog. Its views with the ids
 * versionchecklib_version_dialog_commit / _cancel start the download / close the dialog.
 */
public interface CustomVersionDialogListener {

    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
