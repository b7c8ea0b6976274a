/*
 * Holds one CellInfo with a caller-supplied nanosecond timestamp; loading the class logs a clock
 * offset once and sets enabled.
 */
package com.huawei.location.crowdsourcing.common.entity;

import android.os.SystemClock;
import android.telephony.CellInfo;

import com.huawei.location.lite.common.log.LogConsole;

public class CellInfoWrapper {
    public static boolean enabled;
    public final CellInfo cellInfo;
    public final long timestampNanos;

    static {
        // Logs the offset between elapsedRealtimeNanos, which includes deep sleep, and
        // System.nanoTime.
        LogConsole.i("CellWrapper", "nano time delay:" + (SystemClock.elapsedRealtimeNanos() - System.nanoTime()));
        enabled = true;
    }

    public CellInfoWrapper(CellInfo cellInfo, long timestampNanos) {
        this.cellInfo = cellInfo;
        this.timestampNanos = timestampNanos;
    }
}
