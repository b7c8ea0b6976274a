/*
 * Runs offline downloads as a media3 DownloadService, getting its DownloadManager and
 * notifications from the shared instance in OfflineDownloadFactory.
 */
package com.jwplayer.pub.api.offline;

import android.app.Notification;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.PlatformScheduler;
import androidx.media3.exoplayer.scheduler.Scheduler;

import com.clima.weatherapp.R;

import java.util.List;

/**
 * A service used for running offline downloads.
 */
public class OfflineDownloadService extends DownloadService {

    protected OfflineDownloadService() {
        super(0);
    }

    @Override
    public final DownloadManager getDownloadManager() {
        // Goes through the factory, so the first call from here builds every offline download
        // object.
        return OfflineDownloadFactory.a(this).a.b;
    }

    @Nullable
    @Override
    public final Scheduler getScheduler() {
        // Uses JobScheduler with job id 1 to restart the service once download requirements are
        // met.
        return new PlatformScheduler(this, 1);
    }

    @Override
    public final Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        // Builds a progress notification with the download icon and a fixed message, from the
        // current downloads and any unmet requirements.
        return OfflineDownloadFactory.a(this).b.b.buildProgressNotification(this, R.drawable.ic_download, null, "Currently downloading media...", downloads, notMetRequirements);
    }
}
