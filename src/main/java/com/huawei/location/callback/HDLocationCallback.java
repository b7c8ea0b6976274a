/*
 * Location callback whose c casts the value from SafeBundle.b() to HwLocationResult and passes it
 * to b; a calls d only when z is false.
 */
package com.huawei.location.callback;

import android.os.Bundle;

import com.huawei.hms.location.HwLocationResult;
import com.huawei.location.lite.common.log.LogConsole;
import com.huawei.secure.android.common.intent.SafeBundle;

/**
 * HDLocationCallback
 */
public class HDLocationCallback extends dC {

    @Override
    public final void a(boolean z, boolean z2) {
        // Unlike HwCommonCallback, z2 is not checked here.
        if (!z) {
            d();
            throw null;
        }
    }

    @Override
    public final void c(Bundle bundle) {
        LogConsole.c("HDLocationCallback", "handlerLocation");
        b((HwLocationResult) new SafeBundle(bundle).b());
    }
}
