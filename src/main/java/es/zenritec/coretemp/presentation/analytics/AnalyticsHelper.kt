/*
 * Records the app's analytics. It keeps a stack of visited screen structures for each tab and
 * builds Firebase event and screen_view Bundles that share common parameters: environment, country
 * code and a subscription flag. It also forwards side events to AppsFlyer and Clarity.
 * sendScreenView first sends any pendingTrackEvent through sendEvent, then pushes the screen onto
 * the current tab's stack with addAppStructure, logs it and advances the home-screen counter that
 * gates the ad-impression callbacks. Both send paths can write a debug line to a file through
 * buildDebugMessage, return a cloned copy of the logged pair only when a debug or location setting
 * is on, and report failures to Crashlytics instead of throwing.
 */
package es.zenritec.coretemp.presentation.analytics

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.Clarity
import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.extensions.isNotNullOrEmpty
import es.zenritec.core.domain.helper.FileHelper
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.presentation.analytics.model.EventInAppDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.extensions.removeLast
import java.lang.reflect.Type
import javax.inject.Singleton
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * environmentConfig is sent as the "environment" parameter on every event and screen view built
 * here.
 */
@Singleton
class AnalyticsHelper(
    private val configurationRepositoryContract: ConfigurationRepositoryContract,
    private val environmentConfig: String,
    private val context: Context,
    private val billingProvider: BillingProvider,
) {

    /**
     * Screen history per tab, keyed by tab index, where the last element of each list is the
     * screen on top. The lists have no size bound in this class and shrink only through
     * getAppStructure with remove = true.
     */
    private val screenStructures: MutableMap<Int, MutableList<AnalyticsAppStructure>> =
        mutableMapOf()

    /**
     * New structures are stored under this index, which starts at -1.
     */
    // The bottom tab whose screen history is being recorded (MainActivity sets it on every tab change)
    var currentTab: Int = -1

    /**
     * An event held back until the next sendScreenView, which tags it with that screen's name and
     * profile type, sends it and then clears this field.
     */
    var pendingTrackEvent: EventTrackDisplayModel? = null

    /**
     * The profile type from the last event whose interactionProductView is "news". It overrides
     * profileType on news-article shares and on NewsArticle screen views. Such an event with a
     * null interactionProfileType clears it.
     */
    var newsProfileType: String? = null

    /**
     * Counts screen views from the moment isHomeScreen becomes true. At 2 or more, both send
     * methods fire their home ad-impression callbacks.
     */
    var homeScreenCount: Int = 0

    /**
     * Set when a "home" screen view is logged. This class never sets it back to false, so after
     * the first home view every later screen view is counted.
     */
    var isHomeScreen: Boolean = false

    init {
        // Blocks the constructing thread until the device id is read, so the Firebase user id is
        // set before this instance sends any event.
        runBlocking {
            Firebase.analytics.setUserId(configurationRepositoryContract.getDeviceId())
        }
    }

    fun addAppStructure(structure: AnalyticsAppStructure) {
        // Skips a structure equal to the one already on top, so repeated views of one screen don't
        // pile up: with [A], adding A keeps [A] and adding B gives [A, B]. A missing or empty list
        // is replaced by a new one, which also covers the initial tab -1.
        if (screenStructures[currentTab].isNullOrEmpty().not()) {
            if (screenStructures[currentTab]?.lastOrNull() != structure) {
                screenStructures[currentTab]?.add(structure)
            }
        } else {
            screenStructures[currentTab] = mutableListOf(structure)
        }
    }

    /** The name of the screen on top of the tab's history (the current tab by default) */
    fun getScreenName(index: Int = currentTab): String = getScreenName(this, index)

    /**
     * Returns the top of the given tab's stack. With remove = true it pops that element through
     * the imported removeLast extension, and a missing or empty stack gives null. Any exception is
     * reported to Crashlytics and logged, and null is returned.
     */
    fun getAppStructure(index: Int, remove: Boolean): AnalyticsAppStructure? {
        try {
            return if (remove) {
                if (screenStructures[index].isNullOrEmpty().not())
                    screenStructures[index]?.removeLast()
                else null
            } else {
                screenStructures[index]?.lastOrNull()
            }
        } catch (ex: Exception) {
            Firebase.crashlytics.recordException(ex)
            Timber.tag("screenview").e(ex)
        }
        return null
    }

    companion object {

        /**
         * Builds two forms of one event: multi-line text returned to the caller, and a single line
         * of key=value| pairs written to fileName when one is given. Keys are visited in sorted
         * order, so event ev with {subscribed=1, eventName=x} is written as "Event: ev
         * eventName=x|subscribed=1|".
         */
        fun buildDebugMessage(
            fileName: String? = null,
            data: Pair<String, Bundle>,
        ): String {
            val builder = StringBuilder()
            builder.append("Event: ").append(data.first)
            val builderFileWriter = StringBuilder()
            builderFileWriter.append("Event: ").append(data.first).append(" ")
            builder.append("\n\nParameters:")
            data.second.run {
                val keys = keySet()
                for (key in keys.sorted()) {
                    if (key == "items") {
                        // The "items" value is a JSON string holding a list of items, each a map
                        // from groups to string-to-string maps. Only non-empty inner values are
                        // printed, and each item's position appears in the returned text but not
                        // in the file line.
                        val type: Type = object : TypeToken<List<Map<String, Map<String, String>>>>() {}.type
                        val itemsJson = getString(key)
                        builder.append("\n").append("$key = ")
                        (Gson().fromJson(itemsJson, type) as List<Map<String, Map<String, String>>>?)
                            ?.forEachIndexed { position, map ->
                                builder.append("\n")
                                builder.append("position $position")
                                for (itemKey in map.keys) {
                                    val item = map[itemKey]
                                    item.orEmpty().keys.forEach {
                                        item?.get(it)?.let { value ->
                                            if (value.isNotEmpty()) {
                                                builder.append("\n").append(it).append(" = ")
                                                    .append(value)
                                                builderFileWriter.append(it).append("=")
                                                    .append("$value|")
                                            }
                                        }
                                    }
                                }
                            }
                    } else {
                        // Bundle.getString returns null for a non-String value, so Int parameters
                        // such as subscribed and score fall through to getInt.
                        var size = this.getString(key).orEmpty()
                        if (size.isNotEmpty()) {
                            builder.append("\n").append("$key = ").append(size)
                            builderFileWriter.append(key).append("=").append("$size|")
                        } else {
                            // getInt yields 0 for a key that is absent or not an Int, and the
                            // resulting string is never empty, so any such key is still printed,
                            // as 0.
                            size = this.getInt(key).toString()
                            if (size.isNotEmpty()) {
                                builder.append("\n").append("$key = ").append(size)
                                builderFileWriter.append(key).append("=").append("$size|")
                            }
                        }
                    }
                }
            }
            // The file is written only when a name is passed; sendEvent and sendScreenView pass
            // one and ignore the returned text.
            fileName?.let {
                FileHelper.writeTextFile(it, builderFileWriter.toString())
            }
            return builder.toString()
        }

        /**
         * Exceptions from Clarity are recorded to Crashlytics and not rethrown.
         */
        fun sendClarityEvent(event: String) {
            try {
                Clarity.sendCustomEvent(event)
            } catch (ex: Exception) {
                Firebase.crashlytics.recordException(ex)
            }
        }

        /**
         * Reads the top of the stack without popping it. A tab with no history, or a failure,
         * yields an empty string.
         */
        fun getScreenName(helper: AnalyticsHelper, index: Int): String {
            return try {
                helper.screenStructures[index]?.lastOrNull()?.displayModel?.screenName.orEmpty()
            } catch (ex: Exception) {
                Timber.tag("screenview").e(ex)
                ""
            }
        }

        /**
         * Writes "Event: <name> " to the appsflyer_events file.
         */
        fun writeTextFileForEvent(event: EventInAppDisplayModel) {
            var fileBuilder = ""
            fileBuilder += "${event.name} "
            fileBuilder = "Event: $fileBuilder"
            FileHelper.writeTextFile("appsflyer_events", fileBuilder)
        }
    }

    fun sendAppsFlyerEvent(
        event: EventInAppDisplayModel,
    ) {
        try {
            // The listener only logs the outcome; on failure it also records a Throwable that
            // carries the AppsFlyer error description.
            val appsFlyersListener = object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    Timber.tag("eventInAppLogs")
                        .d("event ${event.name} success")
                }

                override fun onError(i: Int, errorDescription: String) {
                    Timber.tag("eventInAppLogs")
                        .d("event ${event.name} Error code: $i  description: $errorDescription")
                    Firebase.crashlytics.recordException(Throwable(errorDescription))
                }
            }
            // The debug file is written only while the configuration holds this key; the key's
            // value is not read.
            if (configurationRepositoryContract.containsKey("ANALYTICS_EVENT_FILE_ENABLED")) {
                writeTextFileForEvent(event)
            }
            // The event is logged with an empty map of event values.
            AppsFlyerLib.getInstance()
                .logEvent(
                    context,
                    event.name,
                    emptyMap(),
                    appsFlyersListener,
                )
        } catch (ex: Exception) {
            Firebase.crashlytics.recordException(ex)
        }
    }

    fun sendEvent(
        eventTrackDisplayModel: EventTrackDisplayModel,
        onHomeAdImpression: (() -> Unit)?,
    ): Pair<String, Bundle>? {
        try {
            // Most fields are copied only when non-null, but interactionLocation, productLocation,
            // productCity and searchTerm must also be non-empty. searchTerm is sent under the key
            // search_term.
            val bundle = Bundle().apply {
                eventTrackDisplayModel.name?.let { putString("eventName", it) }
                eventTrackDisplayModel.interactionAction?.let { putString("interactionAction", it) }

                if (eventTrackDisplayModel.interactionLocation.isNullOrEmpty().not())
                    putString(
                        "interactionLocation",
                        eventTrackDisplayModel.interactionLocation,
                    )

                eventTrackDisplayModel.interactionDestination
                    ?.let { putString("interactionDestination", it) }
                eventTrackDisplayModel.productView?.let { putString("productView", it) }
                eventTrackDisplayModel.profileType?.let { putString("profileType", it) }
                eventTrackDisplayModel.informationType?.let { putString("informationType", it) }
                eventTrackDisplayModel.errorType?.let { putString("errorType", it) }
                eventTrackDisplayModel.locationType?.let { putString("locationType", it) }
                eventTrackDisplayModel.province?.let { putString("province", it) }
                if (eventTrackDisplayModel.productLocation.isNullOrEmpty().not())
                    putString(
                        "productLocation",
                        eventTrackDisplayModel.productLocation,
                    )
                if (eventTrackDisplayModel.productCity.isNullOrEmpty().not())
                    putString(
                        "productCity",
                        eventTrackDisplayModel.productCity,
                    )
                eventTrackDisplayModel.interactionActionDetail
                    ?.let { putString("interactionActionDetail", it) }
                if (eventTrackDisplayModel.searchTerm.isNullOrEmpty().not())
                    putString(
                        "search_term",
                        eventTrackDisplayModel.searchTerm,
                    )
                eventTrackDisplayModel.interactionActionName?.let { putString("interactionActionName", it) }
                eventTrackDisplayModel.interactionElement?.let { putString("interactionElement", it) }
                eventTrackDisplayModel.interactionElementPosition?.let { putString("interactionElementPosition", it) }
                eventTrackDisplayModel.weatherForecast?.let { putString("weatherForecast", it) }
                eventTrackDisplayModel.interactionProductView
                    ?.let { putString("interactionProductView", it) }
                eventTrackDisplayModel.interactionProfileType
                    ?.let { putString("interactionProfileType", it) }
                // score is stored as an Int, which buildDebugMessage reads through its getInt
                // fallback.
                eventTrackDisplayModel.score?.let { putInt("score", it.toInt()) }
                // Remembers the news profile type so that later news shares and news-article
                // screen views can report it.
                if (eventTrackDisplayModel.interactionProductView == "news") {
                    newsProfileType = eventTrackDisplayModel.interactionProfileType
                }
                val isEventShareNews =
                    eventTrackDisplayModel.interactionLocation == "news_article" && eventTrackDisplayModel.event == "share"
                // A share from news_article replaces any profileType set above with the remembered
                // one.
                if (isEventShareNews && newsProfileType.isNotNull()) {
                    putString("profileType", newsProfileType)
                }
                putString("environment", environmentConfig)
                putString("interstitial_test_1", configurationRepositoryContract.getCountryCode())
                putInt(
                    "subscribed",
                    if (billingProvider.isSubscribed()) 1 else 0,
                )

                // putString returns Unit rather than null, so the run branch runs only when
                // sponsor is null.
                eventTrackDisplayModel.sponsor?.let {
                    putString("contentType", "sponsored")
                    putString("contentSponsor", it)
                } ?: run {
                    putString("contentType", "nonSponsored")
                }
            }

            // The returned pair holds a clone, so later changes to the logged Bundle don't reach
            // the caller. It is built only when location is enabled; otherwise the method returns
            // null even though the event is still logged.
            val dataEventPair: Pair<String, Bundle>? = runBlocking(EmptyCoroutineContext) {
                if (configurationRepositoryContract.isLocationEnabled()) {
                    eventTrackDisplayModel.event to bundle.clone() as Bundle
                } else null
            }

            if (configurationRepositoryContract.containsKey("ANALYTICS_EVENT_FILE_ENABLED")) {
                buildDebugMessage(
                    "analytics_events",
                    eventTrackDisplayModel.event to bundle.clone() as Bundle,
                )
            }
            Firebase.analytics.logEvent(
                eventTrackDisplayModel.event,
                bundle,
            )

            // This path reads homeScreenCount but never advances it; only sendScreenView
            // increments it.
            if (homeScreenCount >= 2) {
                onHomeAdImpression?.invoke()
            }

            return dataEventPair
        } catch (ex: Exception) {
            Firebase.crashlytics.recordException(ex)
            return null
        }
    }

    fun sendScreenView(
        analyticsAppStructure: AnalyticsAppStructure,
        onTrackEventTriggered: (Pair<String, Bundle>?) -> Unit,
        onHomeAdImpression: ((Int) -> Unit)?,
    ): Pair<String, Bundle>? {
        try {
            // A pending event is sent before this screen view and tagged with the new screen. A
            // profileType param of "x" gives interactionActionDetail "access_menu_main_x", and a
            // missing one leaves it null. The event is sent with no ad callback, and its result
            // goes to onTrackEventTriggered.
            pendingTrackEvent?.let { eventModel ->
                val tag =
                    (analyticsAppStructure.getAnalyticsParams()?.get("profileType") as String?)
                        ?.let { "access_menu_main_$it" }
                val adjustedEvent = eventModel.copy(
                    interactionActionDetail = tag,
                    interactionActionName = analyticsAppStructure.displayModel.screenName,
                )
                onTrackEventTriggered.invoke(sendEvent(adjustedEvent, null))
                pendingTrackEvent = null
            }
            Bundle().run {
                val displayModel = analyticsAppStructure.displayModel
                val screenName = displayModel.screenName

                if (screenName == "home") {
                    isHomeScreen = true
                }

                putString("interstitial_test_1", configurationRepositoryContract.getCountryCode())
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                // The screen is pushed before logging, so the tab's history includes it even if a
                // later step throws.
                addAppStructure(analyticsAppStructure)
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, displayModel.screenClass)
                putString("environment", environmentConfig)
                putString("pageType", displayModel.pageType)
                putInt(
                    "subscribed",
                    if (billingProvider.isSubscribed()) 1 else 0,
                )
                // Structure-specific params are added after the common ones, so they overwrite a
                // repeated key such as environment. Values that fail isNotNullOrEmpty are skipped.
                analyticsAppStructure.getAnalyticsParams()?.entries?.forEach {
                    if (it.value.isNotNullOrEmpty())
                        putString(it.key, it.value)
                }
                // For NewsArticle screens, the remembered news profile type overrides any
                // profileType from the params.
                if (analyticsAppStructure is AnalyticsAppStructure.NewsArticle && newsProfileType.isNotNull()) {
                    putString("profileType", newsProfileType)
                }
                // Weather parameters come from productEventParams when it has entries, otherwise
                // from eventParams. Empty values are skipped.
                if (analyticsAppStructure.displayModel.sendMeteoInfo) {
                    (
                        if (AnalyticsCommon.productEventParams.isEmpty()) {
                            AnalyticsCommon.eventParams
                        } else
                            AnalyticsCommon.productEventParams
                        ).forEach {
                        if (it.value.length > 0) {
                            putString(it.key, it.value)
                        }
                    }
                }
                displayModel.appsFlyerEvent?.let {
                    sendAppsFlyerEvent(EventInAppDisplayModel(it))
                }

                // A clone is returned only when screen-view debugging is on; otherwise the caller
                // gets null.
                val dataEventPair: Pair<String, Bundle>? = runBlocking(EmptyCoroutineContext) {
                    if (configurationRepositoryContract.isScreenviewsDebug()) {
                        FirebaseAnalytics.Event.SCREEN_VIEW to clone() as Bundle
                    } else null
                }

                if (configurationRepositoryContract.containsKey("ANALYTICS_SCREEN_VIEW_FILE_ENABLED")) {
                    buildDebugMessage(
                        "analytics_screenview",
                        FirebaseAnalytics.Event.SCREEN_VIEW to clone() as Bundle,
                    )
                }
                Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, this)
                Clarity.setCurrentScreenName(screenName)

                // Example: the first home view sets the count to 1 and fires nothing. The next
                // screen view sets it to 2 and calls onHomeAdImpression(2), and each later view
                // fires again with a higher count.
                if (isHomeScreen) {
                    homeScreenCount++
                }
                if (homeScreenCount >= 2) {
                    onHomeAdImpression?.invoke(homeScreenCount)
                }
                // Returns from sendScreenView itself, not only from the run block.
                return dataEventPair
            }
        } catch (e: Exception) {
            // Any failure is recorded to Crashlytics, and the method then returns null.
            Firebase.crashlytics.recordException(e)
        }
        return null
    }
}
