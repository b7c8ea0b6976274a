/*
 * Builds class-loader search strings for dynamically loaded APKs: joinPaths concatenates the APK
 * paths themselves, while joinResolvedPaths first maps each APK to a native-library location
 * through findAbiPath. findAbiPath tries a sibling directory for each ABI from getSupportedAbis,
 * in the order Build reports them, and falls back to getDefaultLibPath, which points inside the
 * APK. Both joiners use File.pathSeparator and return null when the context or the array is null.
 */
package com.huawei.hms.network.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ClassLoaderPathManager {
    private static final String TAG = "ClassLoaderPathManager";
    private static final String LIB_DIR = "lib";
    private static final String ENTRY_SEPARATOR = "!";
    private static final String ARM64_ABI = "arm64-v8a";
    private static final String ARMEABI_ABI = "armeabi-v7a";

    /**
     * Returns the first existing directory named after a supported ABI next to the APK, e.g.
     * "/data/m/net.apk" checks "/data/m/arm64-v8a". The path must contain File.separator, since
     * lastIndexOf returning -1 makes substring(0, -1) throw StringIndexOutOfBoundsException.
     */
    public static String findAbiPath(Context context, String dynamicApkPath) {
        for(String abi : getSupportedAbis(context)) {
            int lastIndexOf = dynamicApkPath.lastIndexOf(File.separator);
            String libPath = dynamicApkPath.substring(0, lastIndexOf) + File.separator + abi;
            File file = new File(libPath);
            if (file.exists()) {
                return libPath;
            }
        }
        return getDefaultLibPath(context, dynamicApkPath);
    }

    /**
     * Addresses the lib folder inside the archive, e.g. "/data/m/net.apk!/lib/arm64-v8a" when
     * Utils.is64Bit is true, otherwise the armeabi-v7a folder.
     */
    public static String getDefaultLibPath(Context context, String dynamicApkPath) {
        if (Utils.is64Bit(context)) {
            return dynamicApkPath + ENTRY_SEPARATOR + File.separator + LIB_DIR + File.separator + ARM64_ABI;
        } else {
            return dynamicApkPath + ENTRY_SEPARATOR + File.separator + LIB_DIR + File.separator + ARMEABI_ABI;
        }
    }

    public static String joinPaths(Context clientContext, String[] dynamicApkPath) {
        if (clientContext == null || dynamicApkPath == null) {
            Logger.w(TAG, "clientContext or dynamicApkPath is null.");
            return null;
        }

        StringBuilder classLoaderAbsPathBuilder = new StringBuilder();
        // Separators go only between entries, so ["a.apk", "b.apk"] gives "a.apk:b.apk" on Android
        // and an empty array gives "".
        for (int i = 0; i < dynamicApkPath.length; i++) {
            if (i == dynamicApkPath.length - 1) {
                classLoaderAbsPathBuilder.append(dynamicApkPath[i]);
            }
            else {
                classLoaderAbsPathBuilder.append(dynamicApkPath[i]).append(File.pathSeparator);
            }
        }
        return classLoaderAbsPathBuilder.toString();
    }

    @SuppressLint("NewApi")
    public static ArrayList<String> getSupportedAbis(Context clientContext) {
        ArrayList<String> supportedAbis = new ArrayList<>();
        // Only the ABI list matching the bitness reported by Utils.is64Bit is used, keeping
        // Build's preference order.
        if (Utils.is64Bit(clientContext)) {
            Collections.addAll(supportedAbis, Build.SUPPORTED_64_BIT_ABIS);
        }
        else {
            Collections.addAll(supportedAbis, Build.SUPPORTED_32_BIT_ABIS);
        }
        return supportedAbis;
    }

    public static String joinResolvedPaths(Context clientContext, String[] dynamicApkPaths) {
        if (clientContext == null || dynamicApkPaths == null) {
            Logger.w(TAG, "clientContext or dynamicApkPath " + " is null.");
            return null;
        }

        StringBuilder classLoaderAbsPathBuilder = new StringBuilder();
        // Each entry is resolved on its own, so one APK may map to a directory beside it and
        // another to a path inside its archive.
        for (int index = 0; index < dynamicApkPaths.length; index++) {
            if (index == dynamicApkPaths.length - 1) {
                classLoaderAbsPathBuilder.append(findAbiPath(clientContext, dynamicApkPaths[index]));
            }
            else {
                classLoaderAbsPathBuilder.append(findAbiPath(clientContext, dynamicApkPaths[index]))
                    .append(File.pathSeparator);
            }
        }
        return classLoaderAbsPathBuilder.toString();
    }
}
