/*
 * Adapts the Google Mobile Ads interstitial API to the GoogleInterstitialLoader interface. load
 * requests an ad and keeps it, show displays it in the Activity given to load, and each SDK
 * callback is relayed to the listener with this loader as the argument. load, the asynchronous
 * callbacks and show share the listener, the loaded ad and a weak Activity reference. As a result,
 * show does nothing until a load has succeeded and the Activity is still reachable. destroy clears
 * the ad and the listener, and any callbacks that arrive afterwards are dropped by their null
 * checks.
 */
package com.tappx.internal.sdk.android.mediation.google;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class GoogleInsterstitialLoaderImpl implements GoogleInterstitialLoader {

    private static final boolean VERBOSE_MODE = false;

    private InterstitialAd mInterstitialAd;
    /**
     * Starts as an empty reference so show can call get before any load. The weak hold means a
     * pending ad does not keep the Activity from being collected.
     */
    private WeakReference<Activity> activityRef = new WeakReference<>(null);
    private GoogleInterstitialLoader.Listener mListener;

    /**
     * Looks up InterstitialAd.load by reflection with the four parameter types used in load below.
     * Any Throwable, such as a missing class or method, yields false instead of propagating.
     */
    public static boolean hasValidDependencies() {
        boolean hasValidDependencies;
        try {
            Class<?>[] paramTypes = new Class<?>[]{Context.class, String.class, AdRequest.class, InterstitialAdLoadCallback.class};
            Method method = InterstitialAd.class.getMethod("load", paramTypes);
            hasValidDependencies = method != null;
        } catch (java.lang.Throwable e) {
            hasValidDependencies = false;
        }
        return hasValidDependencies;
    }

    @Override
    public void destroy() {
        mInterstitialAd = null;
        mListener = null;
    }

    @Override
    public void load(Activity activity, String placementId, GoogleInterstitialLoader.Listener listener) {
        // Replaces any earlier listener and Activity. Callbacks from an earlier load read these
        // fields, so they then report to the new listener.
        mListener = listener;
        activityRef = new WeakReference<>(activity);
        try {
            InterstitialAd.load(activity, placementId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {

                @Override
                public final void onAdLoaded(InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    // Stored for show. A later successful load overwrites it.
                    mInterstitialAd = interstitialAd;
                    if (mListener != null) {
                        mListener.onInterstitialLoaded(GoogleInsterstitialLoaderImpl.this);
                    }
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    if (mListener != null) {
                        mListener.onInterstitialFailed(GoogleInsterstitialLoaderImpl.this);
                    }
                }
            });
        } catch (java.lang.Throwable e) {
            // A synchronous failure from InterstitialAd.load is reported through the same listener
            // method as an asynchronous load failure.
            mListener.onInterstitialFailed(this);
        }
    }

    @Override
    public void show() {
        // Any Throwable while attaching the callback or showing is swallowed, and the listener is
        // not told.
        try {
            Activity activity = activityRef.get();
            // Without a reachable Activity or a loaded ad, the call returns quietly and no
            // listener method runs.
            if (activity != null && mInterstitialAd != null) {
                InterstitialAd interstitialAd = mInterstitialAd;

                // Attached before show, so impression, show failure, dismissal and click events
                // all reach whichever listener is current at that moment.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdImpression() {
                        super.onAdImpression();
                        if (mListener != null) {
                            mListener.onInterstitialShown(GoogleInsterstitialLoaderImpl.this);
                        }
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        if (mListener != null) {
                            mListener.onInterstitialFailed(GoogleInsterstitialLoaderImpl.this);
                        }
                    }

                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        if (mListener != null) {
                            mListener.onInterstitialDismissed(GoogleInsterstitialLoaderImpl.this);
                        }
                    }

                    @Override
                    public final void onAdClicked() {
                        super.onAdClicked();
                        if (mListener != null) {
                            mListener.onInterstitialClicked(GoogleInsterstitialLoaderImpl.this);
                        }
                    }
                });

                interstitialAd.show(activity);
            }
        } catch (Throwable ignored) {
        }

    }
}
