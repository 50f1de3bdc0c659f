/*
 * Unlike CheckVersionLib, which runs a mission in its own service with its own dialog activities
 * and downloads over OkHttp, this stub does everything from the Context it is given: it shows the
 * dialogs on that Context, downloads on a plain thread with HttpURLConnection, and posts dialog,
 * notification and installer work back to the main thread.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for CheckVersionLib's DownloadBuilder: one update mission. executeMission() shows the version dialog;
 * its commit view downloads the APK (HttpURLConnection, background thread) into the app's files, showing the
 * downloading dialog and its progress, then opens the APK with the package installer through a FileProvider
 * whose authority is "&lt;package&gt;.versionProvider". Without forceRedownload, an APK already downloaded from the
 * same URL is installed again without a new download.
 */
public class DownloadBuilder {
    private static final String TAG = "DownloadBuilder";
    private static final String CHANNEL_ID = "versionchecklib";
    private static final int NOTIFICATION_ID = 1;

    private final UIData uiData;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean forceRedownload;
    private boolean showNotification = true;
    private NotificationBuilder notificationBuilder = NotificationBuilder.create();
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private CustomVersionDialogListener customVersionDialogListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.customDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    /** Shows the version dialog; confirming it starts the download. Call on the main thread. */
    public void executeMission(final Context context) {
        final Dialog dialog;
        if (customVersionDialogListener != null) {
            dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
            View commit = findView(context, dialog, "versionchecklib_version_dialog_commit");
            View cancel = findView(context, dialog, "versionchecklib_version_dialog_cancel");
            if (commit != null) {
                commit.setOnClickListener(v -> {
                    dialog.dismiss();
                    download(context);
                });
            }
            if (cancel != null) {
                cancel.setOnClickListener(v -> dialog.dismiss());
            }
        } else {
            dialog = new AlertDialog.Builder(context)
                    .setTitle(uiData.getTitle())
                    .setMessage(uiData.getContent())
                    .setPositiveButton(android.R.string.ok, (d, which) -> download(context))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
        dialog.show();
    }

    private static View findView(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private File apkFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir = new File(dir, "versionchecklib");
        dir.mkdirs();
        return new File(dir, Integer.toHexString(String.valueOf(uiData.getDownloadUrl()).hashCode()) + ".apk");
    }

    private void download(final Context context) {
        final File apk = apkFile(context);
        if (!forceRedownload && apk.exists()) {
            install(context, apk);
            return;
        }
        final Dialog dialog = customDownloadingDialogListener == null ? null
                : customDownloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
        if (dialog != null) {
            dialog.show();
        }
        new Thread(() -> {
            File tmp = new File(apk.getPath() + ".tmp");
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(uiData.getDownloadUrl()).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code);
                }
                long total = conn.getContentLength();
                long done = 0;
                int last = -1;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != last) {
                            last = progress;
                            postProgress(context, dialog, progress);
                        }
                    }
                }
                if (last != 100) {
                    postProgress(context, dialog, 100);
                }
                if (!tmp.renameTo(apk)) {
                    throw new IOException("cannot move " + tmp + " to " + apk);
                }
                mainHandler.post(() -> {
                    dismiss(dialog);
                    notifyState(context, 100, true);
                    install(context, apk);
                });
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "download failed: " + uiData.getDownloadUrl(), e);
                tmp.delete();
                mainHandler.post(() -> {
                    dismiss(dialog);
                    cancelNotification(context);
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                });
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }, "versionchecklib-download").start();
    }

    private void postProgress(final Context context, final Dialog dialog, final int progress) {
        mainHandler.post(() -> {
            if (dialog != null && dialog.isShowing()) {
                customDownloadingDialogListener.updateUI(dialog, progress, uiData);
            }
            notifyState(context, progress, false);
        });
    }

    private static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void notifyState(Context context, int progress, boolean finished) {
        if (!showNotification || notificationBuilder == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                    NotificationManager.IMPORTANCE_LOW));
            b = new Notification.Builder(context, CHANNEL_ID);
        } else {
            b = new Notification.Builder(context);
        }
        b.setSmallIcon(notificationBuilder.icon != 0 ? notificationBuilder.icon : android.R.drawable.stat_sys_download)
                .setTicker(notificationBuilder.ticker)
                .setContentTitle(notificationBuilder.contentTitle)
                .setContentText(notificationBuilder.contentText)
                .setOnlyAlertOnce(true);
        if (finished) {
            b.setAutoCancel(true);
            if (notificationBuilder.ringtone) {
                b.setDefaults(Notification.DEFAULT_SOUND);
            }
        } else {
            b.setProgress(100, progress, false).setOngoing(true);
        }
        nm.notify(NOTIFICATION_ID, b.build());
    }

    private void cancelNotification(Context context) {
        if (showNotification) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }

    private static void install(Context context, File apk) {
        try {
            Uri uri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".versionProvider", apk)
                    : Uri.fromFile(apk);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot open the installer for " + apk, e);
        }
    }
}
