package com.quaririx.guoguoyy.common.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.VersionBean;
import com.quaririx.guoguoyy.view.BaseDialog;

/**
 * Shows the update dialog, then downloads the APK from VersionBean's URL through
 * AllenVersionChecker.
 */
public class UpdateUtil {
    private BaseDialog baseDialog;
    private DownloadBuilder builder;
    private VersionBean fhrresultBean;
    private Activity activity;
    private ProgressBar progressbar;

    /**
     * Construction alone starts the whole check-and-download mission, so build this only when an
     * update should be offered.
     */
    public UpdateUtil(Activity activity, VersionBean fhrresultBean) {
        this.fhrresultBean = fhrresultBean;
        this.activity = activity;
        update();
    }

    public void update() {
        useApkDownLoadFunction(fhrresultBean);
    }

    private void useApkDownLoadFunction(VersionBean fhrresultBean) {
        builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(UIData.create().setDownloadUrl(fhrresultBean.getUrl()));
        // With forceRedownload off, the library may reuse an APK it already downloaded instead of
        // fetching it again.
        builder
                .setForceRedownload(false)
                .setShowNotification(false)
                .setNotificationBuilder(createCustomNotification(fhrresultBean))
                .setCustomDownloadingDialogListener(createCustomDownloadingDialog(fhrresultBean))
                .setCustomVersionDialogListener(createCustomDialogOne(fhrresultBean))
                .executeMission(activity);
    }

    private NotificationBuilder createCustomNotification(VersionBean fhrresultBean) {
        return NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.mipmap.ic_launcher)
                .setTicker("果果孕育拼命下载中...")
                .setContentTitle("果果孕育")
                .setContentText(fhrresultBean.getUpdateTip());
    }

    private CustomDownloadingDialogListener createCustomDownloadingDialog(VersionBean fhrresultBean) {
        // Sets forceFlag to 1 on the caller's bean. The version dialog reads this flag to hide its
        // cancel button.
        fhrresultBean.setForceFlag(1);
        return new CustomDownloadingDialogListener() {

            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                // Not cancelable, even by touching outside, so the user cannot dismiss it while
                // the download runs.
                baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_update);
                baseDialog.setCancelable(false);
                baseDialog.setCanceledOnTouchOutside(false);
                TextView title = (TextView) baseDialog.findViewById(R.id.tv_title);
                title.setText(fhrresultBean.getUpdateTip());
                TextView content = (TextView) baseDialog.findViewById(R.id.tv_msg);
                TextView verName = (TextView) baseDialog.findViewById(R.id.verionName);
                content.setText(fhrresultBean.getUpdateLog());
                verName.setText(fhrresultBean.getVersionName());
                // Keeps this dialog's bar in the field and shows it.
                progressbar = (ProgressBar) baseDialog.findViewById(R.id.progress);
                progressbar.setVisibility(View.VISIBLE);
                ImageView bt1 = (ImageView) baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                TextView bt2 = (TextView) baseDialog.findViewById(R.id.versionchecklib_version_dialog_commit);
                RelativeLayout lay_pro = (RelativeLayout) baseDialog.findViewById(R.id.lay_pro);
                // Shows the progress area and hides both buttons, so the download cannot be
                // interrupted from this dialog.
                lay_pro.setVisibility(View.VISIBLE);
                bt1.setVisibility(View.GONE);
                bt2.setVisibility(View.GONE);
                return baseDialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                // Looks the bar up again in the dialog it is given and keeps it in the field.
                progressbar = (ProgressBar) dialog.findViewById(R.id.progress);
                progressbar.setProgress(progress);
                // Reads from baseDialog, which is the most recently built dialog, not the dialog
                // argument.
                TextView tv_progress = (TextView) baseDialog.findViewById(R.id.tv_progress);
                // A progress of 42 shows as "42%".
                tv_progress.setText(progress + "%");
            }
        };
    }


    private CustomVersionDialogListener createCustomDialogOne(VersionBean fhrresultBean) {
        // Forced mode is set here too, so the check below sees forceFlag 1.
        fhrresultBean.setForceFlag(1);
        return (context, versionBundle) -> {
            baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_update);
            baseDialog.setCancelable(false);
            baseDialog.setCanceledOnTouchOutside(false);
            TextView title = (TextView) baseDialog.findViewById(R.id.tv_title);
            title.setText(fhrresultBean.getUpdateTip());
            TextView content = (TextView) baseDialog.findViewById(R.id.tv_msg);
            TextView verName = (TextView) baseDialog.findViewById(R.id.verionName);
            content.setText(fhrresultBean.getUpdateLog());
            verName.setText(fhrresultBean.getVersionName());
            // Keeps this dialog's bar in the field; it stays hidden until the download starts.
            progressbar = (ProgressBar) baseDialog.findViewById(R.id.progress);
            progressbar.setVisibility(View.GONE);
            ImageView bt1 = (ImageView) baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            // 强制升级时隐藏取消按钮
            if (fhrresultBean.getForceFlag() == 1) {
                bt1.setVisibility(View.GONE);
            } else {
                bt1.setVisibility(View.VISIBLE);
            }
            return baseDialog;
        };
    }
}
