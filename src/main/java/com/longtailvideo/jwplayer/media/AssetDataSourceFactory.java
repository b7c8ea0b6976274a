/*
 * Supplies Media3 with data sources that read from the app's assets. Each createDataSource call
 * makes a fresh AssetDataSource, and all of them share the Context given at construction.
 */
package com.longtailvideo.jwplayer.media;

import android.content.Context;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.DataSource;

public final class AssetDataSourceFactory implements DataSource.Factory {
    public final Context context;

    public AssetDataSourceFactory(Context context) {
        this.context = context;
    }

    @Override // androidx.media3.datasource.DataSource.Factory
    public final DataSource createDataSource() {
        return new AssetDataSource(this.context);
    }
}
