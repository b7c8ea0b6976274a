/*
 * Cell-info callback that wakes every thread waiting on the lock object it was given; the
 * delivered list is ignored.
 */
package com.huawei.location.crowdsourcing.common.util;

import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class CellInfoWaiter extends TelephonyManager.CellInfoCallback {
    public final ReentrantLock lock;

    public CellInfoWaiter(ReentrantLock reentrantLock) {
        this.lock = reentrantLock;
    }

    @Override // android.telephony.TelephonyManager.CellInfoCallback
    public final void onCellInfo(List<CellInfo> list) {
        // Uses the object's built-in monitor, not ReentrantLock.lock, so waiters must call wait()
        // on this same object.
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }
}
