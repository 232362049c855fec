/*
 * Downloads an app update package from a URL passed as an intent extra, shows its progress in a
 * notification with a custom progress-bar layout, then renames the file to a fixed APK name and
 * opens the system installer. onStartCommand reads the URL and calls download, which removes any
 * old APK, builds the notification and passes a callback to AccessNetWorkUtils.download. The
 * callback's onLoading pushes percentages to updateProgressNotify, and onSuccess hands the renamed
 * file to installApk. The notification, its manager and the progress counters are fields shared by
 * the callback and the notify helpers, so createCreateProgressNotify must run before any progress
 * update. onDestroy removes the notification.
 */
package com.prisalin.honeypot.courier.function.updateapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.mainui.MainActivity;
import com.prisalin.honeypot.courier.globalclass.ParameterManger;
import com.prisalin.honeypot.courier.globalclass.StringManager;
import com.prisalin.honeypot.courier.utils.AccessNetWorkUtils;
import com.prisalin.honeypot.courier.utils.FileUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;

import java.io.File;

/**
 * 文件描述：原生app实现下载同时通知栏提示进度功能
 */
public class DownloadAppService extends Service {
    private static final String THIS_FILE = "DownloadAppService";
    private static final String PARIMARY_CHANNEL = "Primary Channel";
    private static final String APP_PACKAGE_NAME = "com.prisalin.honeypot.courier";
    private static final String DATA_AND_TYPE = "application/vnd.android.package-archive";
    /**
     * Latest percentage computed in onLoading, in the range 0–100 while current does not exceed
     * total.
     */
    private int progress = 0;
    /**
     * Highest percentage already pushed to the notification, used to skip repeated updates for the
     * same value.
     */
    private int progressSave = 0;
    private RemoteViews mRemoteViews = null;
    private NotificationManager notificationManager = null;
    private Notification notification = null;
    /**
     * One fixed id, so the create, update and cancel calls all address the same notification.
     */
    private int notifyId = 102;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = "";
        if (intent != null) {
            // With no intent or no extra the url stays empty, and the check below starts no
            // download.
            url = intent.getStringExtra(ParameterManger.URL);
        }
        if (!StringUtils.isStringEmpty(url)){
            download(url);
        }
        // Returns the default start mode; the download goes on through the callback after this
        // method returns.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 下载更新包
     *
     * @param url 下载地址
     */
    public void download(String url) {
        // Path under the fixed APK name, which is deleted before the new download.
        String path = StringManager.APK_PATH + "蜜罐管家" + ".apk";
        File delfile = new File(path);
        if (delfile.exists()) {
            delfile.delete();
        }
        FileUtils.makeFile("蜜罐管家" + ".apk");
         /*初始化通知栏*/
        createCreateProgressNotify("下载中");
        // The file is saved under the URL's last path segment, not the fixed name, and is renamed
        // in onSuccess; for example, a URL ending in "/v2.apk" saves to APK_PATH + "v2.apk".
        AccessNetWorkUtils.download(url, StringManager.APK_PATH + Uri.parse(url).getLastPathSegment(), new AccessNetWorkUtils.AbstractConcreteProgressCallback() {
            @Override
            public void onStarted() {
                super.onStarted();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                // Multiplies before dividing so integer division keeps the percentage; for
                // example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                progress = (int) (current * 100 / total);
                // Only a strictly higher percentage, or 100, refreshes the notification, so
                // repeated callbacks at the same value do not post again.
                if (progress > progressSave || progress == 100) {
                    progressSave = progress;
                    updateProgressNotify(progress);
                }
            }

            @Override
            public void onSuccess(File file) {
                Toast.makeText(DownloadAppService.this, "下载完成！", Toast.LENGTH_SHORT).show();
                /*下载完成自动根据下载路径安装程序*/
                File rename_file = new File(file.getAbsoluteFile().getParentFile().getAbsolutePath() + "/" + "蜜罐管家" + ".apk");
                // The target keeps the downloaded file's directory and uses the fixed APK name.
                String newPath = rename_file.getAbsolutePath();
                File oldFile = new File(newPath);
                // Removes any file already at the target path before the rename.
                if (oldFile.exists()) {
                    oldFile.delete();
                }
                File newFile = new File(newPath);
                file.renameTo(newFile);
                installApk(newFile, DownloadAppService.this);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

        });
    }

    /*通知栏初始化*/
    private void createCreateProgressNotify(String title) {
        NotificationCompat.Builder mBuilder;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // On Android O and later a notification needs a channel; the "default" id here must match
        // the one given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("default", PARIMARY_CHANNEL, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(notificationChannel);
            mBuilder = new NotificationCompat.Builder(this, "default");
        } else {
            mBuilder = new NotificationCompat.Builder(this);
        }
        Intent in = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity instead of stacking a new
        // one when the notification is tapped.
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentPI = PendingIntent.getActivity(
                this, 0, in, PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentTitle("蜜罐管家")
                .setContentText("蜜罐管家" + "下载中")
                .setContentIntent(contentPI)
                .setTicker("蜜罐管家" + ":" + "蜜罐管家" + "下载中")
                .setWhen(System.currentTimeMillis())
                .setOnlyAlertOnce(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.ic_launcher);
        notification = mBuilder.build();
        // Set on the built Notification so tapping it dismisses it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.icon = R.mipmap.ic_launcher;
        notification.tickerText = "蜜罐管家";
        // The custom layout replaces the standard content view; its bar starts at 1 out of a
        // maximum of 100.
        mRemoteViews = new RemoteViews(getPackageName(), R.layout.view_custom_progress);
        mRemoteViews.setImageViewResource(R.id.custom_progress_icon, R.mipmap.ic_launcher);
        mRemoteViews.setTextViewText(R.id.tv_custom_progress_title, "蜜罐管家" + title);
        mRemoteViews.setProgressBar(R.id.custom_progressbar, 100, 1, false);
        notification.contentView = mRemoteViews;
        notificationManager.notify(notifyId, notification);
    }

    private void updateProgressNotify(int progress) {
        // Changes the progress bar in the shared RemoteViews and posts the same Notification again
        // under notifyId.
        notification.contentView.setProgressBar(R.id.custom_progressbar, 100, progress, false);
        notificationManager.notify(notifyId, notification);
        /*任务完成后移除更新通知栏*/
        if (progress >= 99){
            notificationManager.cancel(notifyId);
            progressSave = 0;
        }
    }

    /*安装apk*/
    public void installApk(File file, Context mContext) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // NEW_TASK is needed because the context passed in here is the service, not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        /*兼容安卓7.0 隐式uri*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(mContext, APP_PACKAGE_NAME, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, DATA_AND_TYPE);
        } else {
            intent.setDataAndType(Uri.fromFile(file), DATA_AND_TYPE);
        }
        mContext.startActivity(intent);
    }

    private void cancelProgressNotify() {
        // The manager is only set once createCreateProgressNotify has run, so this guard covers a
        // service destroyed without ever starting a download.
        if (notificationManager != null) {
            notificationManager.cancel(notifyId);
            progressSave = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelProgressNotify();
    }
}
