/*
 * Implements one Runnable whose integer [b] picks which task runs when run is called. Most
 * branches drive the Facebook app events SDK: flushing or replacing the event queue, refreshing
 * app settings for queued app ids, restoring a saved session from default shared preferences,
 * logging in-app purchases and subscriptions, loading models with a three-day cache, and starting
 * suggested events, integrity sampling and ANR detection. Many of these branches share one guard.
 * The body runs only when CrashShieldHandler.b returns false for a class, and any Throwable is
 * handed to CrashShieldHandler.a with that class instead of leaving run.
 */
package com.amazon.device.ads

import android.app.ActivityManager
import android.preference.PreferenceManager

import com.appsflyer.internal.AFj1sSDK
import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AnalyticsUserIDStore
import com.facebook.appevents.AppEventCollection
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventStore
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.FlushReason
import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker
import com.facebook.appevents.iap.InAppPurchaseEventManager
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.appevents.integrity.IntegrityManager
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.SessionInfo
import com.facebook.appevents.internal.SourceApplicationInfo
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.SuggestedEventsManager
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import java.util.UUID

import org.json.JSONObject

// Shared task object; [b] selects which of the small bodies below runs.
class l_2(@JvmField val b: Int) : Runnable {
    override fun run() {
        when (b) {
            0 -> {
                // Cases 0 and 1 each make one static call with no guard, so anything thrown there
                // propagates out of run.
                DtbDeviceRegistration.a()
            }
            1 -> {
                AFj1sSDK.a()
            }
            2 -> {
                AnalyticsUserIDStore.a()

            }
            3 -> {
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        // The current collection is handed to AppEventStore.b before the field is
                        // replaced. Swapping the two steps would pass the new, empty
                        // AppEventCollection instead.
                        AppEventStore.b(AppEventQueue.c)
                        AppEventQueue.c = AppEventCollection()
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e)
                    }
                }

            }
            4 -> {
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        // AppEventQueue.e is cleared first. A flush with reason TIMER follows
                        // unless the flush behavior is EXPLICIT_ONLY, in which case nothing is
                        // flushed here.
                        AppEventQueue.e = null
                        if (AppEventsLoggerImpl.Companion.c() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY) {
                            AppEventQueue.d(FlushReason.TIMER)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e)
                    }
                }

            }
            5 -> {
                // App ids are collected into a set, so each distinct id is refreshed once even
                // when several access-token/app-id pairs share it.
                val appIds = HashSet<String>()
                var keys: Set<AccessTokenAppIdPair>? = null
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        keys = AppEventQueue.c.e()
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e)
                    }
                }
                // If the guarded read threw or was skipped, keys stays null and the elvis return
                // ends run without refreshing anything.
                for (pair in keys ?: return) {
                    appIds.add(pair.b)
                }
                for (appId in appIds) {
                    FetchedAppSettingsManager.k(appId, true)
                }

            }
            6 -> {
                InAppPurchaseManager.d()

            }
            7 -> {
                // This branch runs only when the tracker holds no session yet, so an existing
                // in-memory session is never overwritten from preferences.
                if (ActivityLifecycleTracker.h == null) {
                    var sessionInfo: SessionInfo? = null
                    val preferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.a())
                    val startTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                    val endTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                    val sessionId = preferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                    // A session is restored only when start time, end time and id were all stored.
                    // A zero time or a missing id leaves sessionInfo null, and that null is still
                    // written to the tracker.
                    if (startTime != 0L && endTime != 0L && sessionId != null) {
                        sessionInfo = SessionInfo(startTime, endTime)
                        sessionInfo.d = preferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                        var sourceInfo: SourceApplicationInfo? = null
                        val sourcePreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.a())
                        // Source info is built only when the calling-package key exists; otherwise
                        // the restored session's f field is set to null.
                        if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            val callingPackage = sourcePreferences.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null)
                            val openedByAppLink = sourcePreferences.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                            sourceInfo = SourceApplicationInfo(callingPackage, openedByAppLink)
                        }
                        sessionInfo.f = sourceInfo
                        sessionInfo.e = System.currentTimeMillis()
                        // UUID.fromString throws IllegalArgumentException if the stored id is not
                        // in UUID form.
                        sessionInfo.c = UUID.fromString(sessionId)
                    }
                    ActivityLifecycleTracker.h = sessionInfo
                }

            }
            8 -> {

            }
            9 -> {

            }
            10 -> {
                if (!CrashShieldHandler.b(MetadataIndexer::class.java)) {
                    try {
                        val context = FacebookSdk.a()
                        val identifiers = AttributionIdentifiers.Companion.a(context)
                        // The indexer call runs only when no attribution identifiers are returned
                        // or their e flag is false, and MetadataIndexer.b is set to true right
                        // after it.
                        if (identifiers == null || !identifiers.e) {
                            MetadataIndexer.a.a()
                            MetadataIndexer.b = true
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(MetadataIndexer::class.java, e)
                    }
                }

            }
            11 -> {
                val context = FacebookSdk.a()
                // Purchases are read through InAppPurchaseEventManager.f first. The branch falls
                // back to purchase history only when that list is empty.
                var purchases = InAppPurchaseEventManager.f(context, InAppPurchaseActivityLifecycleTracker.i)
                if (purchases.isEmpty()) {
                    val billingService = InAppPurchaseActivityLifecycleTracker.i
                    var history: ArrayList<String>? = null
                    if (!CrashShieldHandler.b(InAppPurchaseEventManager::class.java)) {
                        try {
                            val empty = ArrayList<String>()
                            if (billingService != null) {
                                val manager = InAppPurchaseEventManager.a
                                // History is queried only when the billing service class is found
                                // and exposes getPurchaseHistory. When
                                // InAppPurchaseActivityLifecycleTracker.i is null or the method is
                                // absent, history becomes an empty list.
                                val serviceClass = manager.b(context, "com.android.vending.billing.IInAppBillingService")
                                if (serviceClass != null && manager.c(serviceClass, "getPurchaseHistory") != null) {
                                    history = manager.a(manager.d(context, billingService))
                                } else {
                                    history = empty
                                }
                            } else {
                                history = empty
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(InAppPurchaseEventManager::class.java, e)
                        }
                    }
                    // If the guard skipped the block or the block threw, history stays null and
                    // null is passed on as the purchase list.
                    purchases = history
                }
                // Case 11 passes false as the last argument. Case 12 passes false with the
                // purchase list and true with the "subs" list.
                InAppPurchaseActivityLifecycleTracker.a(InAppPurchaseActivityLifecycleTracker.a, context, purchases, false)

            }
            12 -> {
                val context = FacebookSdk.a()
                val purchases = InAppPurchaseEventManager.f(context, InAppPurchaseActivityLifecycleTracker.i)
                // Current purchases are logged first, then items of type "subs" are fetched and
                // logged. If the guarded fetch is skipped or throws, subscriptions is null when it
                // is passed.
                InAppPurchaseActivityLifecycleTracker.a(InAppPurchaseActivityLifecycleTracker.a, context, purchases, false)
                val billingService = InAppPurchaseActivityLifecycleTracker.i
                var subscriptions: ArrayList<String>? = null
                if (!CrashShieldHandler.b(InAppPurchaseEventManager::class.java)) {
                    try {
                        val manager = InAppPurchaseEventManager.a
                        subscriptions = manager.a(manager.e(context, billingService, "subs"))
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseEventManager::class.java, e)
                    }
                }
                InAppPurchaseActivityLifecycleTracker.a(InAppPurchaseActivityLifecycleTracker.a, context, subscriptions, true)

            }
            13 -> {
                if (!CrashShieldHandler.b(ModelManager::class.java)) {
                    try {
                        val preferences = FacebookSdk.a().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                        val cached = preferences.getString("models", null)
                        // An absent or empty cached string yields an empty JSONObject, which
                        // forces a fresh request below.
                        var models = if (cached != null && cached.length != 0) {
                            JSONObject(cached)
                        } else {
                            JSONObject()
                        }
                        val requestTimestamp = preferences.getLong("model_request_timestamp", 0L)
                        val requestEnabled = FeatureManager.b(FeatureManager.Feature.ModelRequest)
                        val manager = ModelManager.a
                        // Cached models younger than three days are used without a new request.
                        var cacheValid = false
                        // The cache counts as valid only when model requests are enabled, cached
                        // models exist and a nonzero request time was stored. 259200000 ms is 72
                        // hours, so a request made 71 hours ago reuses the cache, while one made
                        // 73 hours ago does not.
                        if (requestEnabled && models.length() != 0) {
                            if (!CrashShieldHandler.b(manager) && requestTimestamp != 0L) {
                                try {
                                    if (System.currentTimeMillis() - requestTimestamp < 259200000L) {
                                        cacheValid = true
                                    }
                                } catch (e: Throwable) {
                                    CrashShieldHandler.a(manager, e)
                                }
                            }
                        }
                        if (!cacheValid) {
                            // If manager.c returns null, run returns before saving anything. The
                            // old cache and timestamp stay as they were, and no models are
                            // applied.
                            models = manager.c() ?: return
                            preferences.edit().putString("models", models.toString())
                                .putLong("model_request_timestamp", System.currentTimeMillis()).apply()
                        }
                        // Whichever models were chosen, cached or fetched, go to manager.a before
                        // manager.b is called.
                        manager.a(models)
                        manager.b()
                    } catch (e: Exception) {
                        // Failures while loading models are ignored.
                    } catch (e: Throwable) {
                        // Exception is caught first, so only throwables that are not Exceptions,
                        // such as Error, reach this handler.
                        CrashShieldHandler.a(ModelManager::class.java, e)
                    }
                }
            }
            14 -> {
                if (!CrashShieldHandler.b(ModelManager::class.java)) {
                    try {
                        SuggestedEventsManager.a()
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ModelManager::class.java, e)
                    }
                }
            }
            15 -> {
                if (!CrashShieldHandler.b(ModelManager::class.java)) {
                    try {
                        // The IntegrityManager guard sits inside the ModelManager one. A failure
                        // in the inner block is reported against IntegrityManager, and the outer
                        // handler sees nothing from it.
                        if (!CrashShieldHandler.b(IntegrityManager::class.java)) {
                            try {
                                IntegrityManager.b = true
                                // IntegrityManager.b is set before the gatekeeper is read, so b
                                // stays true even if the lookup throws. The lookup passes false as
                                // its third argument.
                                IntegrityManager.c = FetchedAppGateKeepersManager.b("FBSDKFeatureIntegritySample", FacebookSdk.b(), false)
                            } catch (e: Throwable) {
                                CrashShieldHandler.a(IntegrityManager::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ModelManager::class.java, e)
                    }
                }
            }
            16 -> {
                if (!CrashShieldHandler.b(SuggestedEventsManager::class.java)) {
                    try {
                        val started = SuggestedEventsManager.b
                        // Once the shared flag is set, later runs of this case skip the call to
                        // SuggestedEventsManager.a.b().
                        if (!started.get()) {
                            started.set(true)
                            SuggestedEventsManager.a.b()
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(SuggestedEventsManager::class.java, e)
                    }
                }
            }

            else -> {
                if (!CrashShieldHandler.b(ANRDetector::class.java)) {
                    try {
                        // The else branch covers every [b] above 16 and every negative one. A
                        // failing service lookup or ActivityManager cast raises an Exception,
                        // which the next catch drops.
                        val systemService = FacebookSdk.a().getSystemService("activity")
                        ANRDetector.a(systemService as ActivityManager)
                    } catch (e: Exception) {
                        // Failures while starting ANR detection are ignored.
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ANRDetector::class.java, e)
                    }
                }
            }
        }
    }
}
