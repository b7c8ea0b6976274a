// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served on Maven Central): the SDK
// entry point. It reaches no server. The purposes are Didomi's standard IAB TCF purpose ids, with the
// custom purposes and the vendors named in the app's local configuration file (assets, if present). The
// user's answer (agree or disagree to all) is kept in SharedPreferences; setupUI/showNotice show a plain
// consent dialog while no answer is stored, showPreferences shows it always.
package io.didomi.sdk

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import io.didomi.sdk.models.CurrentUserStatus
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class Didomi private constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val readyCallbacks = CopyOnWriteArrayList<DidomiCallable>()
    private val listeners = CopyOnWriteArrayList<EventListener>()
    private var preferences: SharedPreferences? = null
    private var purposeIds: List<String> = STANDARD_PURPOSES
    private var vendorIds: List<String> = emptyList()
    private var texts: Map<String, String> = emptyMap()

    @Volatile
    var isReady: Boolean = false
        private set

    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        readLocalConfiguration(application, parameters.localConfigurationPath ?: "didomi_config.json")
        isReady = true
        mainHandler.post {
            readyCallbacks.forEach { runCatching { it.call() } }
            readyCallbacks.clear()
            listeners.forEach { it.ready() }
        }
    }

    private fun readLocalConfiguration(context: Context, path: String) {
        val json = runCatching {
            context.assets.open(path).bufferedReader().use { JSONObject(it.readText()) }
        }.getOrNull() ?: return
        val app = json.optJSONObject("app") ?: return
        app.optJSONArray("customPurposes")?.let { custom ->
            purposeIds = STANDARD_PURPOSES + (0 until custom.length()).mapNotNull { custom.optJSONObject(it)?.optString("id") }
        }
        val vendors = mutableListOf<String>()
        app.optJSONObject("vendors")?.let { v ->
            v.optJSONObject("iab")?.optJSONArray("include")?.let { inc -> (0 until inc.length()).forEach { vendors += inc.get(it).toString() } }
            v.optJSONArray("custom")?.let { c -> (0 until c.length()).forEach { i -> c.optJSONObject(i)?.optString("id")?.let { vendors += it } } }
        }
        vendorIds = vendors
        json.optJSONObject("notice")?.optJSONObject("content")?.optString("notice")?.takeIf { it.isNotEmpty() }?.let {
            texts = mapOf("notice.content.notice" to it)
        }
    }

    fun onReady(callable: DidomiCallable) {
        if (isReady) mainHandler.post { runCatching { callable.call() } } else readyCallbacks.add(callable)
    }

    fun onError(callable: DidomiCallable) = Unit

    fun addEventListener(listener: EventListener) {
        listeners.add(listener)
    }

    fun removeEventListener(listener: EventListener) {
        listeners.remove(listener)
    }

    private fun requirePreferences(): SharedPreferences = preferences ?: throw DidomiNotReadyException()

    private fun answer(): Boolean? = preferences?.let { if (it.contains(KEY_AGREED)) it.getBoolean(KEY_AGREED, false) else null }

    fun getCurrentUserStatus(): CurrentUserStatus {
        val agreed = answer() == true
        return CurrentUserStatus(
            purposes = purposeIds.associateWith { CurrentUserStatus.PurposeStatus(it, agreed) },
            vendors = vendorIds.associateWith { CurrentUserStatus.VendorStatus(it, agreed) },
            userId = userId(),
        )
    }

    private fun userId(): String {
        val prefs = preferences ?: return ""
        return prefs.getString(KEY_USER_ID, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_USER_ID, it).apply() }
    }

    fun shouldUserStatusBeCollected(): Boolean = answer() == null

    fun setUserAgreeToAll(): Boolean = store(true)

    fun setUserDisagreeToAll(): Boolean = store(false)

    private fun store(agreed: Boolean): Boolean {
        val changed = answer() != agreed
        requirePreferences().edit().putBoolean(KEY_AGREED, agreed).apply()
        if (changed) listeners.forEach { it.consentChanged(ConsentChangedEvent()) }
        return changed
    }

    fun reset() {
        preferences?.edit()?.remove(KEY_AGREED)?.apply()
    }

    fun getTranslatedText(key: String): String = texts[key] ?: DEFAULT_TEXTS[key] ?: key

    val totalVendorCount: Int
        get() = vendorIds.size

    /** Script for a web view: it exposes the stored answer as window.didomiConsent. */
    fun getJavaScriptForWebView(): String = "window.didomiConsent = " + (answer()?.toString() ?: "null") + ";"

    fun setupUI(activity: FragmentActivity) {
        if (isReady && shouldUserStatusBeCollected()) showDialog(activity)
    }

    fun showNotice(activity: FragmentActivity) {
        if (shouldUserStatusBeCollected()) showDialog(activity)
    }

    fun showPreferences(activity: FragmentActivity) = showDialog(activity)

    private fun showDialog(activity: FragmentActivity) {
        AlertDialog.Builder(activity)
            .setMessage(getTranslatedText("notice.content.notice"))
            .setPositiveButton("Agree") { _, _ -> setUserAgreeToAll() }
            .setNegativeButton("Disagree") { _, _ -> setUserDisagreeToAll() }
            .show()
    }

    companion object {
        private const val PREFERENCES = "didomi_consent"
        private const val KEY_AGREED = "agreed_to_all"
        private const val KEY_USER_ID = "user_id"

        /** Didomi's ids of the IAB TCF purposes and special features. */
        private val STANDARD_PURPOSES = listOf(
            "cookies", "select_basic_ads", "create_ads_profile", "select_personalized_ads",
            "create_content_profile", "select_personalized_content", "measure_ad_performance",
            "measure_content_performance", "market_research", "improve_products",
            "use_limited_data_to_select_content", "geolocation_data", "device_characteristics",
        )

        private val DEFAULT_TEXTS = mapOf(
            "notice.content.notice" to "We and our partners store and access information on your device " +
                "to measure and improve the app and to show ads. You can agree or disagree.",
        )

        private val instance = Didomi()

        @JvmStatic
        fun getInstance(): Didomi = instance
    }
}
