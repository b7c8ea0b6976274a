/*
 * Posts a system notification when a download finishes or fails. It registers itself with the
 * DownloadManager in its constructor and reacts to each download change. Both notifications are
 * built by the shared DownloadNotificationHelper and posted under one fixed notification id.
 */
package com.longtailvideo.jwplayer.download.notification;

import android.app.Notification;
import android.content.Context;

import androidx.media3.common.util.NotificationUtil;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import com.clima.weatherapp.R;

public final class DownloadNotificationListener implements DownloadManager.Listener {
    public final Context appContext;
    public final DownloadNotificationHelper notificationHelper;

    public DownloadNotificationListener(
            Context context, DownloadNotificationHelper notificationHelper, DownloadManager downloadManager) {
        // The application context is kept instead of the passed one, so the registered listener
        // does not hold on to an Activity.
        appContext = context.getApplicationContext();
        this.notificationHelper = notificationHelper;
        // Registration happens during construction, so callbacks can arrive as soon as the object
        // exists; nothing here ever removes it.
        downloadManager.addListener(this);
    }

    @Override // androidx.media3.exoplayer.offline.DownloadManager.Listener
    public final void onDownloadChanged(
            DownloadManager manager, Download download, Exception finalException) {
        Notification notification;
        // Only Download state 3 (STATE_COMPLETED) and 4 (STATE_FAILED) produce a notification;
        // queued, downloading, removing and other states return without touching it.
        switch (download.state) {
            case 3:
                notification =
                        notificationHelper.buildDownloadCompletedNotification(
                                appContext, R.drawable.ic_download_complete, null, null);
                break;
            case 4:
                notification =
                        notificationHelper.buildDownloadFailedNotification(
                                appContext, R.drawable.ic_download_fail, null, null);
                break;
            default:
                return;
        }
        // Both outcomes reuse id 1990, so a newer completion or failure replaces the previous
        // notification instead of stacking a second one.
        NotificationUtil.setNotification(appContext, 1990, notification);
    }
}
