/*
 * Holds one process-wide cache map and last known location, created lazily through double-checked
 * locking on LOCK.
 */
package com.huawei.location.cache;

import android.location.Location;

import java.util.concurrent.ConcurrentHashMap;

public class LocationCache {

    /**
     * Zero-length array used only as the monitor guarding creation of the instance.
     */
    public static final byte[] LOCK = new byte[0];

    /**
     * LocationCache实例
     */
    public static volatile LocationCache instance;

    public final ConcurrentHashMap cache = new ConcurrentHashMap(11);
    public Location lastLocation;

    /**
     * 单例获取LocationCache
     */
    public static LocationCache getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new LocationCache();
                }
            }
        }
        return instance;
    }
}
