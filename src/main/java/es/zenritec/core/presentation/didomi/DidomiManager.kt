/*
 * Maps the user's Didomi consent onto each SDK the app runs. init stores the application,
 * registers a DidomiConsentListener and starts Didomi. applyConsent then runs once Didomi is
 * ready, and again on every consent change routed back through the listener. applyConsent gates
 * each SDK on whether the enabled purposes include all purposes of its DidomiCheckDisplayModel
 * entry, and sets Google consent modes separately from the enabled vendors. The SDK calls go
 * through the stored elTiempoApplication, so they depend on init having run first.
 */
package es.zenritec.core.presentation.didomi

import android.app.Application
import com.amazon.device.ads.AdRegistration
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.inappmessaging.ktx.inAppMessaging
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.huawei.hms.push.HmsMessaging
import es.zenritec.core.domain.contract.DidomiContract
import es.zenritec.coretemp.presentation.extensions.RefreshCallbackAdapter
import es.zenritec.pls.BreadcrumbsLocationListener
import es.zenritec.weatherapp.ElTiempoApplication
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import org.norvevik.g.utils.GlobalEnvSetting
import timber.log.Timber

class DidomiManager(private val application: Application): DidomiContract {

    /**
     * Null until init runs; every SDK block in applyConsent runs inside `?.run` on it, so before
     * init those blocks are skipped while the log lines still print.
     */
    var elTiempoApplication: ElTiempoApplication? = null

    override val didomi = Didomi.getInstance()

    /**
     * Called by the application once it is created: starts Didomi with the app's local
     * configuration (assets/didomi_config.json), applies every consent change through
     * [DidomiConsentListener], and applies the stored consent once Didomi is ready.
     */
    fun init(application: ElTiempoApplication) {
        elTiempoApplication = application
        // The listener holds this manager, so each later consent change calls back into
        // applyConsent.
        didomi.addEventListener(DidomiConsentListener(this))
        didomi.initialize(
            application,
            DidomiInitializeParameters(
                apiKey = "YOUR_DIDOMI_API_KEY",
                localConfigurationPath = "didomi_config.json"
            )
        )
        whenReady { applyConsent() }
    }


    /** Runs the callback once the Didomi SDK is ready */
    override fun whenReady(callback: () -> Unit) {
        didomi.onReady(RefreshCallbackAdapter(callback))
    }

    /** Apply consents to the application */
    override fun applyConsent() {
        // Ids of enabled purposes only, with null ids dropped and duplicates merged; for example,
        // a enabled and b disabled gives {a}.
        val setPurposes = didomi.getCurrentUserStatus().purposes.values
            .filter { it.enabled }
            .mapNotNull { it.id }
            .toSet()

        // Reused for each SDK block below and reassigned before each use, so the blocks do not
        // depend on one another's result. containsAll of an empty collection is true, so an entry
        // with no purposes always counts as consented.
        var currentConsentPurpose = setPurposes.containsAll(DidomiCheckDisplayModel.Pls.purposes)
        elTiempoApplication?.run {
            val profile =
                breadcrumbsManager.configurationRepository.getStringFor("locationProfile")
            val tag ="BreadcrumbsManager"
            with(Timber.tag(tag)) {
                d("profile $profile")
                if (currentConsentPurpose) {
                    Timber.tag("loc-track").d("init")
                    breadcrumbsManager.rensavelLocationProvider.start(
                        breadcrumbsManager.context,
                        BreadcrumbsLocationListener(breadcrumbsManager)
                    )
                } else {
                    breadcrumbsManager.rensavelLocationProvider.stop(breadcrumbsManager.context)
                }
            }


        }
        Timber.tag("TESTING/DIDOMI").d("SDK PLS $currentConsentPurpose")


        currentConsentPurpose = setPurposes.containsAll(DidomiCheckDisplayModel.Tam.purposes)
        elTiempoApplication?.run {
            val tamEnabled = sharedPreferencesHelper.getBoolean("enable_tam_geolocation", false)
            // Both the stored preference, which defaults to false, and consent must hold; consent
            // with no saved preference still turns geolocation off.
            AdRegistration.useGeoLocation(tamEnabled && currentConsentPurpose)
        }
        Timber.tag("TESTING/DIDOMI").d("SDK AMAZON_TAM $currentConsentPurpose")


        currentConsentPurpose = setPurposes.containsAll(DidomiCheckDisplayModel.FiAnalytics.purposes)
        elTiempoApplication?.run {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.setAnalyticsCollectionEnabled(currentConsentPurpose)
        }
        Timber.tag("TESTING/DIDOMI").d("SDK FIREBASE_ANALITYCS $currentConsentPurpose")


        currentConsentPurpose = setPurposes.containsAll(DidomiCheckDisplayModel.FiCrashlytics.purposes)
        elTiempoApplication?.run {
            val crashlytics = Firebase.crashlytics
            crashlytics.setCrashlyticsCollectionEnabled(currentConsentPurpose)
        }
        Timber.tag("TESTING/DIDOMI").d("SDK FIREBASE_CRASHLYTICS $currentConsentPurpose")


        currentConsentPurpose = setPurposes.containsAll(DidomiCheckDisplayModel.PushMessaging.purposes)
        elTiempoApplication?.run {
            // On HMS builds the Huawei push client gets the flag instead of Firebase Messaging;
            // both follow the same consent.
            if (!GlobalEnvSetting.isHms()) {
                val messaging = Firebase.messaging
                messaging.isAutoInitEnabled = currentConsentPurpose
            } else {
                val messaging = HmsMessaging.getInstance(this)
                messaging.isAutoInitEnabled = currentConsentPurpose
            }
        }
        Timber.tag("TESTING/DIDOMI").d("SDK FIREBASE_CLOUD_MES $currentConsentPurpose")

        currentConsentPurpose =
            setPurposes.containsAll(DidomiCheckDisplayModel.FiInAppsMessaging.purposes)
        elTiempoApplication?.run {
            val inAppMessaging = Firebase.inAppMessaging
            // Inverted: in-app messages are suppressed when consent is missing.
            inAppMessaging.setMessagesSuppressed(!currentConsentPurpose)
        }
        Timber.tag("TESTING/DIDOMI").d("SDK FIREBASE_IN_APPS $currentConsentPurpose")


        currentConsentPurpose = setPurposes.containsAll(DidomiCheckDisplayModel.Facebook.purposes)
        elTiempoApplication?.run {
            // All three Facebook flags follow the same single consent check.
            FacebookSdk.setAutoInitEnabled(currentConsentPurpose)
            FacebookSdk.setAutoLogAppEventsEnabled(currentConsentPurpose)
            FacebookSdk.setAdvertiserIDCollectionEnabled(currentConsentPurpose)
        }
        Timber.tag("TESTING/DIDOMI").d("SDK FACEBOOK_APPS $currentConsentPurpose")


        currentConsentPurpose = setPurposes.containsAll(DidomiCheckDisplayModel.AppsFlyer.purposes)
        elTiempoApplication?.run {
            // With consent AppsFlyer is initialised and started; without it, stop(true, ...) halts
            // it, so withdrawing consent stops tracking already running.
            if (currentConsentPurpose) {
                AppsFlyerLib.getInstance()
                    .init("YOUR_APPSFLYER_DEV_KEY", null, this)
                AppsFlyerLib.getInstance().start(this)
            } else {
                AppsFlyerLib.getInstance().stop(true, this)
            }
        }
        Timber.tag("TESTING/DIDOMI").d("SDK APPS_FLYER $currentConsentPurpose")



        // Vendor ids whose status is enabled; the Google consent modes below come from these
        // vendors, not from the purpose checks above.
        val setVendors = didomi.getCurrentUserStatus().vendors
            .filter { it.value.enabled }
            .keys
            .toSet()

        // Separate from the FiAnalytics purpose check: if those purposes are granted but this
        // vendor is off, collection stays enabled while ANALYTICS_STORAGE is DENIED.
        var analytics = if (setVendors.contains("googleana-4TXnJigR")) {
            FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            FirebaseAnalytics.ConsentStatus.DENIED
        }

        var marketing = if (setVendors.contains("google")) {
            FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            FirebaseAnalytics.ConsentStatus.DENIED
        }

        elTiempoApplication?.run {
            // The "google" vendor alone decides the three advertising consent types; analytics
            // storage follows the other vendor.
            Firebase.analytics.setConsent(

                mapOf(
                    FirebaseAnalytics.ConsentType.AD_STORAGE to marketing,
                    FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to analytics,
                    FirebaseAnalytics.ConsentType.AD_USER_DATA to marketing,
                    FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to marketing
                )
            )
        }
        Timber.tag("TESTING/DIDOMI").d("SDK GOOGLE_STATUS $analytics $marketing")
    }

    /** Resets the preferences stored by Didomi. */
    override fun resetConsent(){ didomi.reset() }


    /** Sets the consents to indicate non-consent to everything **/
    override fun disagreeToAll(){ didomi.setUserDisagreeToAll() }

    /**
     * A subscriber skips the consent notice at the splash: nothing is consented to, and the SDKs
     * are set to match.
     */
    fun onUserSubscribed() {
        // The disagreement must be recorded first, because applyConsent reads the current user
        // status and would otherwise apply the previous choices.
        disagreeToAll()
        applyConsent()
    }


}
