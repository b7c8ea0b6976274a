/*
 * Wraps the client context so code from dynamically loaded APKs gets its own class loader and
 * resources. The constructor builds the loader from the joined APK paths plus their resolved
 * native-library paths, with the client loader as parent, then loads resources from the archives.
 * getResources falls back to the client's resources when that loading returned null.
 */
package com.huawei.hms.network.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.huawei.hms.framework.common.Logger;

public class NetworkKitContextWrapper extends ContextWrapper {
    private static final String TAG = "NetworkKitContextWrapper";

    private final Resources baseResources;
    private final Resources dynamicResources;
    private final ClassLoader classLoader;

    /**
     * Set only by loadResources; stays null when no paths are given or the first archive cannot be
     * parsed, and getPackageName reads it.
     */
    PackageInfo packageInfo;

    @SuppressLint("NewApi")
    public NetworkKitContextWrapper(Context clientContext, String[] dynamicApkPath) {
        super(clientContext);
        classLoader =
            new b(ClassLoaderPathManager.joinPaths(clientContext, dynamicApkPath),
                ClassLoaderPathManager.joinResolvedPaths(clientContext, dynamicApkPath), clientContext.getClassLoader());

        dynamicResources = loadResources(dynamicApkPath);
        baseResources = clientContext.getResources();
        Logger.i(TAG, "Create dynamicContext success.");
    }

    @SuppressLint("NewApi")
    private Resources loadResources(String[] dynamicApkPath) {
        if (dynamicApkPath == null || dynamicApkPath.length <= 0) {
            return  null;
        }

        // Package metadata comes from the first path only; all paths, including the first, are
        // registered as splits below.
        packageInfo = getBaseContext().getPackageManager().getPackageArchiveInfo(dynamicApkPath[0], PackageManager.GET_META_DATA);
        if (packageInfo == null) {
            return null;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // Pointing the source and split directories at the archive files lets PackageManager build
        // Resources from them.
        applicationInfo.sourceDir = applicationInfo.publicSourceDir = dynamicApkPath[0];
        applicationInfo.splitPublicSourceDirs = dynamicApkPath;
        applicationInfo.splitSourceDirs = dynamicApkPath;
        try {
            return getBaseContext().getPackageManager().getResourcesForApplication(packageInfo.applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "NameNotFoundException:", e);
            return null;
        }
    }

    @Override
    public final ClassLoader getClassLoader() {
        return classLoader;
    }

    @Override
    public String getPackageName() {
        return packageInfo.packageName;
    }

    @Override
    public final Resources getResources() {
        return dynamicResources == null ? baseResources : dynamicResources;
    }
}
