/*
 * Defines install-referrer state callbacks that can run on either HMS or Google Play. The default
 * method hands HMS a listener: an XGettable gives up its stored HMS object, and any other
 * implementation is adapted by forwarding both callbacks to itself. XImpl does the reverse,
 * routing each callback to the platform listener in its box according to isHms() at call time.
 */
package org.norvevik.installreferrer.api;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XGettable;
import org.norvevik.g.utils.XInterface;
import org.norvevik.g.utils.XObject;
import org.norvevik.g.utils.XmsLog;

public interface InstallReferrerStateListener extends XInterface{
    /**
     * The cast is unchecked: an XGettable whose HMS slot holds null returns null, and one holding
     * another type throws ClassCastException.
     */
    public default com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener getHInstanceInstallReferrerStateListener(){
        if (this instanceof XGettable) {
            return (com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener)((XGettable)this).getHInstance();
        }
        // Adapts this listener to the HMS listener type.
        return new com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener(){
            @Override
            public void onInstallReferrerServiceDisconnected(){
                InstallReferrerStateListener.this.onInstallReferrerServiceDisconnected();
            }

            @Override
            public void onInstallReferrerSetupFinished(int responseCode){
                InstallReferrerStateListener.this.onInstallReferrerSetupFinished(responseCode);
            }
        };
    }

    void onInstallReferrerServiceDisconnected();

    /**
     * responseCode passes through unchanged on both platforms, so its meaning comes from the
     * platform library that produced it.
     */
    void onInstallReferrerSetupFinished(int responseCode);

    /**
     * InstallReferrerClient uses this to wrap listeners; its box must hold a listener for
     * whichever platform isHms() reports when callbacks arrive.
     */
    public static class XImpl extends XObject implements InstallReferrerStateListener{
        public XImpl(XBox xboximpl){
            super(xboximpl);
        }

        @Override
        public final void onInstallReferrerServiceDisconnected(){
            // Each callback is logged, then reaches exactly one platform listener, never both.
            if (GlobalEnvSetting.isHms()) {
                XmsLog.d("XMSRouter", "((com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener) this.getHInstance()).onInstallReferrerServiceDisconnected()");
                ((com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener)getHInstance()).onInstallReferrerServiceDisconnected();
                return;
            } else {
                XmsLog.d("XMSRouter", "((com.android.installreferrer.api.InstallReferrerStateListener) this.getGInstance()).onInstallReferrerServiceDisconnected()");
                ((com.android.installreferrer.api.InstallReferrerStateListener)getGInstance()).onInstallReferrerServiceDisconnected();
            }
        }

        @Override
        public final void onInstallReferrerSetupFinished(int responseCode){
            if (GlobalEnvSetting.isHms()) {
                XmsLog.d("XMSRouter", "((com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener) this.getHInstance()).onInstallReferrerSetupFinished(param0)");
                ((com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener)getHInstance()).onInstallReferrerSetupFinished(responseCode);
            } else {
                XmsLog.d("XMSRouter", "((com.android.installreferrer.api.InstallReferrerStateListener) this.getGInstance()).onInstallReferrerSetupFinished(param0)");
                ((com.android.installreferrer.api.InstallReferrerStateListener)getGInstance()).onInstallReferrerSetupFinished(responseCode);
            }
        }
    }
}
