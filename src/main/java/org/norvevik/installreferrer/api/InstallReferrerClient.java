/*
 * Puts the install-referrer client of either HMS or Google Play behind one abstract type, choosing
 * between them with GlobalEnvSetting.isHms(). The no-argument constructor stores a platform-side
 * object whose Google variant forwards each call back into this object's abstract methods. XImpl
 * goes the other way and routes each abstract method to the platform instance held in its XBox.
 * Referrer details and state listeners cross the boundary in XBox objects whose first slot holds
 * the Google object and whose second holds the HMS one.
 */
package org.norvevik.installreferrer.api;

import android.os.RemoteException;

import java.io.IOException;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;
import org.norvevik.g.utils.XmsLog;

/**
 * Subclasses supply the four abstract operations; the platform side is reached through
 * getHInstance or getGInstance.
 */
public abstract class InstallReferrerClient extends XObject{
    /**
     * Reads isHms() once, here, and fills only the slot for the platform it reports.
     */
    public InstallReferrerClient(){
        super((XBox)null);
        if (GlobalEnvSetting.isHms()) {
            setHInstance(new com.huawei.hms.ads.installreferrer.api.InstallReferrerClient(){});
        } else {
            // Each override calls back into this wrapper, so a Google caller holding this object
            // reaches the subclass's implementation of the abstract methods.
            setGInstance(new com.android.installreferrer.api.InstallReferrerClient(){

                @Override
                public final void endConnection(){
                    InstallReferrerClient.this.endConnection();
                }

                @Override
                public final com.android.installreferrer.api.ReferrerDetails getInstallReferrer(){
                    XObject details=InstallReferrerClient.this.getInstallReferrer();
                    // Unwraps the wrapper's result to its Google object and keeps null as null.
                    return details==null?null:(com.android.installreferrer.api.ReferrerDetails)details.getGInstance();
                }

                @Override
                public final boolean isReady(){
                    return InstallReferrerClient.this.isReady();
                }

                @Override
                public final void startConnection(com.android.installreferrer.api.InstallReferrerStateListener listener){
                    // Boxes the Google listener in the first slot with the HMS slot null, so the
                    // XImpl sends callbacks back to this Google listener while isHms() is false.
                    InstallReferrerStateListener.XImpl impl=listener==null?null:new InstallReferrerStateListener.XImpl(new XBox(listener,(com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener)null));
                    InstallReferrerClient.this.startConnection(impl);
                }
            });
        }
    }

    /**
     * Wraps an existing box as it is, without creating a platform object; XImpl builds on this.
     */
    public InstallReferrerClient(XBox xboximpl){
        super(xboximpl);
    }

    public abstract void endConnection();

    public abstract ReferrerDetails getInstallReferrer();

    public abstract boolean isReady();

    public abstract void startConnection(InstallReferrerStateListener.XImpl impl);

    public static final class Builder extends XObject{
        protected Builder() {
            super((XBox)null);
        }
    }

    /**
     * Sends each call to the HMS or the Google instance of the box it is built with, depending on
     * GlobalEnvSetting.isHms() at call time, and logs it first.
     */
    public static class XImpl extends InstallReferrerClient{
        public XImpl(XBox xboximpl){
            super(xboximpl);
        }

        @Override
        public final void endConnection(){
            // Reads the platform on every call, unlike the no-argument constructor, which reads it
            // once.
            if (GlobalEnvSetting.isHms()) {
                XmsLog.d("XMSRouter", "((com.huawei.hms.ads.installreferrer.api.InstallReferrerClient) this.getHInstance()).endConnection()");
                ((com.huawei.hms.ads.installreferrer.api.InstallReferrerClient)getHInstance()).endConnection();
            } else {
                XmsLog.d("XMSRouter", "((com.android.installreferrer.api.InstallReferrerClient) this.getGInstance()).endConnection()");
                ((com.android.installreferrer.api.InstallReferrerClient)getGInstance()).endConnection();
            }
        }

        /**
         * An IOException from HMS becomes a RemoteException, and every throwable, checked or not,
         * is rethrown through rethrowUnchecked, so this method needs no throws clause. A null
         * result from either platform yields null, not an empty wrapper.
         */
        @Override
        public final ReferrerDetails getInstallReferrer(){
            try {
                if (GlobalEnvSetting.isHms()) {
                    XmsLog.d("XMSRouter", "((com.huawei.hms.ads.installreferrer.api.InstallReferrerClient) this.getHInstance()).getInstallReferrer()");
                    com.huawei.hms.ads.installreferrer.api.ReferrerDetails referrerDetails=null;
                    try {
                        referrerDetails = ((com.huawei.hms.ads.installreferrer.api.InstallReferrerClient) getHInstance()).getInstallReferrer();
                    } catch (IOException e) {
                        throw new RemoteException(e.getMessage());
                    }
                    if (referrerDetails!=null) {
                        // The HMS result goes in the second XBox slot; the Google branch below
                        // uses the first.
                        return new ReferrerDetails(new XBox(null, referrerDetails));
                    }
                } else {
                    XmsLog.d("XMSRouter", "((com.android.installreferrer.api.InstallReferrerClient) this.getGInstance()).getInstallReferrer()");
                    com.android.installreferrer.api.ReferrerDetails referrerDetails=((com.android.installreferrer.api.InstallReferrerClient) getGInstance()).getInstallReferrer();
                    if (referrerDetails!=null) {
                        return new ReferrerDetails(new XBox(referrerDetails, (com.huawei.hms.ads.installreferrer.api.ReferrerDetails)null));
                    }
                }
                return null;
            } catch (Throwable th) {
                // rethrowUnchecked never returns normally; the throw keyword only satisfies the
                // compiler's check that every path returns.
                throw rethrowUnchecked(th);
            }
        }

        @Override
        public final boolean isReady() {
            if (GlobalEnvSetting.isHms()) {
                XmsLog.d("XMSRouter", "((com.huawei.hms.ads.installreferrer.api.InstallReferrerClient) this.getHInstance()).isReady()");
                return ((com.huawei.hms.ads.installreferrer.api.InstallReferrerClient)getHInstance()).isReady();
            } else {
                XmsLog.d("XMSRouter", "((com.android.installreferrer.api.InstallReferrerClient) this.getGInstance()).isReady()");
                return ((com.android.installreferrer.api.InstallReferrerClient)getGInstance()).isReady();
            }
        }

        /**
         * Unwraps the listener per platform: HMS uses the interface's default adapter, while
         * Google casts the box's Google object, so on Google the listener's box must hold a Google
         * listener.
         */
        @Override
        public final void startConnection(InstallReferrerStateListener.XImpl listener){
            if (GlobalEnvSetting.isHms()) {
                XmsLog.d("XMSRouter", "((com.huawei.hms.ads.installreferrer.api.InstallReferrerClient) this.getHInstance()).startConnection(((param0) == null ? null : (param0.getHInstanceInstallReferrerStateListener())))");
                ((com.huawei.hms.ads.installreferrer.api.InstallReferrerClient)getHInstance()).startConnection(listener==null?null:listener.getHInstanceInstallReferrerStateListener());
                return;
            } else {
                XmsLog.d("XMSRouter", "((com.android.installreferrer.api.InstallReferrerClient) this.getGInstance()).startConnection(((param0) == null ? null : (param0.getGInstanceInstallReferrerStateListener())))");
                ((com.android.installreferrer.api.InstallReferrerClient) getGInstance()).startConnection(listener==null?null:(com.android.installreferrer.api.InstallReferrerStateListener)listener.getGInstance());
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
