/*
 * Turns playlist items into Media3 MediaItems and builds the data source factory used to fetch
 * media. toMediaItem takes the item's own file URL or the first source's, infers the MIME type,
 * copies title and id, attaches the item as the tag and adds Widevine DRM when a DrmConfig is
 * present. createDataSourceFactory builds a user agent from the app version and OS release,
 * configures an HTTP factory with timeouts, redirects and headers, and wraps it together with the
 * bandwidth meter.
 */
package com.longtailvideo.jwplayer.media;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.jwplayer.pub.api.configuration.DrmConfig;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.media.util.MimeTypeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MediaItemFactory {
    public static MediaItem toMediaItem(PlaylistItem playlistItem) {
        // A null item maps to null instead of throwing.
        if (playlistItem == null) {
            return null;
        }
        String fileUrl = playlistItem.d;
        // When the item has no direct file URL, the URL of the first entry in its source list is
        // used instead.
        if (fileUrl == null) {
            List sources = playlistItem.i;
            if (sources == null) {
                sources = new ArrayList();
            }
            fileUrl = ((MediaSource) sources.get(0)).b;
        }
        String mimeType = MimeTypeHelper.getMimeType(Uri.parse(fileUrl));
        MediaItem.Builder builder =
                new MediaItem.Builder()
                        .setMediaMetadata(
                                new MediaMetadata.Builder()
                                        .setTitle(playlistItem.b)
                                        .build())
                        .setMediaId(playlistItem.f);
        builder.setUri(fileUrl);
        // The source PlaylistItem is stored as the tag, so it can be read back from the built
        // MediaItem.
        builder.setTag(playlistItem);
        builder.setMimeType(mimeType);

        DrmConfig drmConfig = playlistItem.r;
        // Only Widevine is configured: the license URI comes from the DrmConfig, and other DRM
        // options keep their defaults.
        if (drmConfig != null) {
            builder.setDrmConfiguration(
                    new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                            .setLicenseUri(drmConfig.b)
                            .build());
        }
        return builder.build();
    }

    public static DefaultDataSourceFactory createDataSourceFactory(
            Context context,
            HashMap requestProperties,
            DefaultBandwidthMeter defaultBandwidthMeter,
            boolean allowCrossProtocolRedirects) {
        String versionName;
        // If the package lookup fails, the version appears as "?" in the user agent instead of the
        // build being aborted.
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            versionName = "?";
        }
        // With a failed lookup the result reads "ExoPlayerDemo/? (Linux;Android " followed by the
        // OS release and ") AndroidXMedia3/1.4.1".
        String userAgent =
                "ExoPlayerDemo/"
                        + versionName
                        + " (Linux;Android "
                        + Build.VERSION.RELEASE
                        + ") "
                        + "AndroidXMedia3"
                        + "/"
                        + "1.4.1";
        DefaultHttpDataSource.Factory httpDataSourceFactory =
                new DefaultHttpDataSource.Factory()
                        .setUserAgent(userAgent);
        // HTTP transfers are reported through a BandwidthMeterTransferListener wrapping the same
        // meter that is passed to DefaultDataSourceFactory below.
        httpDataSourceFactory.setTransferListener(new BandwidthMeterTransferListener(defaultBandwidthMeter));
        // Connecting and reading each time out after 8000 ms; cross-protocol redirects, such as
        // http to https, are followed only when the caller asks for it.
        DefaultHttpDataSource.Factory configuredFactory =
                httpDataSourceFactory
                        .setConnectTimeoutMs(8000)
                        .setReadTimeoutMs(8000)
                        .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects);
        // With null request properties, no default headers are set beyond the user agent.
        if (requestProperties != null) {
            configuredFactory.setDefaultRequestProperties(requestProperties);
        }
        // DefaultDataSourceFactory handles local schemes such as file, asset and content itself
        // and hands network URIs to the configured HTTP factory.
        return new DefaultDataSourceFactory(context, defaultBandwidthMeter, configuredFactory);
    }
}
