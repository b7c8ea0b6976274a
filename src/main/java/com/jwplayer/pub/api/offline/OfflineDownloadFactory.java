package com.jwplayer.pub.api.offline;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.scheduler.Requirements;

import com.jwplayer.api.b.a.t;
import com.jwplayer.api.b.a.u_2;
import com.longtailvideo.jwplayer.g.a_2;
import com.longtailvideo.jwplayer.g.b.b.c;
import com.longtailvideo.jwplayer.g.b.b_2;
import com.longtailvideo.jwplayer.o.a.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds, once per process, the object that offline playback uses, which joins a proxy around a
 * media3 DownloadManager with a download notification handler. The first call creates a cache
 * object and a cache manager and runs its d() and then c(). It builds the DownloadManager from
 * b_2's database provider, cache and upstream data source plus a thread pool. It also builds
 * renderer and media source factories and passes them with the download manager to c. Then it
 * stores the result. The method is synchronized, so concurrent first calls build only one
 * instance.
 */
public final class OfflineDownloadFactory {

    /**
     * Null until the first call to a(Context), then reused by every later call.
     */
    public static a_2 a;

    /**
     * Get the cached instance, creating it on first use.
     */
    public static synchronized a_2 a(Context context) {
        // Later calls return the cached instance and ignore the context they pass.
        if (a != null) {
            return a;
        }
        com.longtailvideo.jwplayer.g.a.a_2 cache = new com.longtailvideo.jwplayer.g.a.a_2();

        b cacheManager = new b(context);

        // Create a download manager
        t mediaFactory = u_2.a();
        Requirements requirements = DownloadManager.DEFAULT_REQUIREMENTS;
        DatabaseProvider databaseProvider = b_2.a(context);
        Cache downloadCache = b_2.c(context);
        DataSource.Factory upstreamFactory = b_2.b();
        // Download tasks run on this pool, so at most six run at once.
        ExecutorService executorService = Executors.newFixedThreadPool(6);
        DownloadManager downloadManager = new DownloadManager(
                context,
                databaseProvider,
                downloadCache,
                upstreamFactory,
                executorService);

        // Initialize factories
        DataSource.Factory dataSourceFactory = b_2.b();
        // Extension renderers are off, so playback uses the built-in decoders only.
        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(context.getApplicationContext())
                        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
        com.longtailvideo.jwplayer.g.b.a.a_2 defaultMediaSourceFactory = new com.longtailvideo.jwplayer.g.b.a.a_2(dataSourceFactory, renderersFactory);

        // Create an offline notification handler
        com.longtailvideo.jwplayer.g.c.a_2 notificationHandler = new com.longtailvideo.jwplayer.g.c.a_2(
                context.getApplicationContext(),
                new DownloadNotificationHelper(context.getApplicationContext(), "download_channel"),
                downloadManager);

        DefaultRenderersFactory assetRenderersFactory =
                new DefaultRenderersFactory(context.getApplicationContext())
                        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
        DataSource.Factory assetDataSourceFactory = b_2.b();
        cacheManager.d();
        cacheManager.c();
        // Receives the asset renderer and data source factories, the cache, the media source
        // factory, the download manager and the media factory from u_2.a().
        new c(
                assetRenderersFactory,
                assetDataSourceFactory,
                cache,
                defaultMediaSourceFactory,
                downloadManager,
                mediaFactory,
                new com.longtailvideo.jwplayer.g.a.b());

        // The proxy wraps the same DownloadManager that the notification handler uses.
        com.longtailvideo.jwplayer.g.b.a_2 downloadProxy = new com.longtailvideo.jwplayer.g.b.a_2(downloadManager);

        a = new a_2(downloadProxy, notificationHandler);

        return a;
    }
}
