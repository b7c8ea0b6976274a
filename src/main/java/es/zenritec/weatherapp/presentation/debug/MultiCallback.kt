package es.zenritec.weatherapp.presentation.debug

import android.util.Log
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.UserSettingsManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler
import com.google.android.datatransport.Transformer
import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.OnAdInspectorClosedListener
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar

import app.callbacks.SwitchComparator
import app.instrument.InstrumentReportCallback
import app.instrument.ReportFileFilter

import java.io.File
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.norvevik.g.ads.AdSize
import org.norvevik.g.ads.doubleclick.PublisherAdView
import org.norvevik.g.common.api.ExtensionApiClient
import org.norvevik.g.common.api.Scope
import org.norvevik.g.common.data.Freezable
import org.norvevik.g.common.data.FreezableUtils
import org.norvevik.g.tasks.Task
import org.norvevik.g.tasks.Tasks
import org.norvevik.g.utils.Function
import org.norvevik.g.utils.Utils

/**
 * One object serves several callback interfaces. type picks the behaviour in every method, and any
 * value a method does not list falls to that method's else branch.
 */
class MultiCallback(val type: Int) :
    OnAdInspectorClosedListener,
    OnApplyWindowInsetsListener,
    FeatureManager.Callback,
    Function<Any?, Any?>,
    ComponentFactory<Any>,
    Transformer<Any?, Any?> {

    /**
     * Types 6–21 and 26 map to the calls listed here. Any other type reaches the AdSize branch,
     * and a non-null arg1 of another class throws ClassCastException there.
     */
    override fun apply(arg1: Any?): Any? {
        return when (type) {
            6 -> ExtensionApiClient.Builder.C0(arg1 as Scope?)
            7 -> ExtensionApiClient.Builder.B0(arg1 as Scope?)
            8 -> ExtensionApiClient.Builder.D0(arg1 as Scope?)
            9 -> ExtensionApiClient.Builder.E0(arg1 as Scope?)
            10 -> FreezableUtils.C0(arg1 as Freezable<*>?)
            11 -> FreezableUtils.B0(arg1 as Freezable<*>?)
            12 -> Tasks.B0(arg1 as Task<*>?)
            13 -> Tasks.G0(arg1 as Task<*>?)
            14 -> Tasks.D0(arg1 as Task<*>?)
            15 -> Tasks.C0(arg1 as Task<*>?)
            16 -> Tasks.F0(arg1 as Task<*>?)
            17 -> Tasks.E0(arg1 as Task<*>?)
            18 -> Utils.b(arg1)
            19 -> Utils.d(arg1)
            20 -> Utils.f(arg1)
            21 -> Utils.g(arg1)
            // Type 26 returns the argument unchanged, typed as a byte array.
            26 -> arg1 as ByteArray?
            else -> PublisherAdView.a(arg1 as AdSize?)
        }
    }

    /**
     * Types 22–25 pick a registrar factory, and every other type falls back to
     * FirebasePerfRegistrar.
     */
    override fun b(componentContainer: ComponentContainer): Any {
        return when (type) {
            22 -> AbtRegistrar.a(componentContainer)
            23 -> TransportRegistrar.c(componentContainer)
            24 -> TransportRegistrar.b(componentContainer)
            25 -> TransportRegistrar.a(componentContainer)
            else -> FirebasePerfRegistrar.a(componentContainer)
        }
    }

    /**
     * Type 3 sets up crash handling, type 4 sends stored error reports, and every other type
     * starts ANR detection. A false argument does nothing in every branch.
     */
    override fun c(enabled: Boolean) {
        when (type) {
            3 -> {
                if (enabled) {
                    // The lock makes the check-then-install atomic, so repeated enabling leaves
                    // only one CrashHandler as the default handler.
                    synchronized(CrashHandler.b) {
                        if (UserSettingsManager.c()) {
                            CrashHandler.Companion.a()
                        }
                        if (CrashHandler.d != null) {
                            Log.w(CrashHandler.c, "Already enabled!")
                        } else {
                            // The handler that was installed before is passed to the new one
                            // rather than dropped.
                            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                            val handler = CrashHandler(previousHandler)
                            CrashHandler.d = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    if (FeatureManager.b(FeatureManager.Feature.CrashShield)) {
                        ExceptionAnalyzer.b = true
                        if (UserSettingsManager.c() && !Utility.y()) {
                            val reportDir = InstrumentUtility.b()
                            // A missing report directory gives an empty array, so no requests are
                            // built.
                            val reportFiles: Array<File> = reportDir?.listFiles(ReportFileFilter(2)) ?: arrayOf()
                            val requests = ArrayList<GraphRequest>()
                            for (file in reportFiles) {
                                val data = InstrumentData.Builder.c(file)
                                // Only files whose data passes a() are sent. A JSONException skips
                                // just that file.
                                if (data.a()) {
                                    val body = JSONObject()
                                    try {
                                        body.put("crash_shield", data.toString())
                                        // For example, "123" from FacebookSdk.b() gives the path
                                        // "123/instruments".
                                        val graphPath = String.format("%s/instruments", FacebookSdk.b())
                                        requests.add(
                                            GraphRequest.Companion.h(null, graphPath, body, InstrumentReportCallback(data, 0))
                                        )
                                    } catch (e: JSONException) {
                                        // Reports that cannot be serialised are skipped
                                    }
                                }
                            }
                            // No batch is created or executed when no file produced a request.
                            if (requests.isNotEmpty()) {
                                val batch = GraphRequestBatch(requests)
                                Validate.e(batch)
                                GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.e())
                            }
                        }
                        CrashShieldHandler.b = true
                    }
                    if (FeatureManager.b(FeatureManager.Feature.ThreadCheck)) {
                        // Reading the field initialises the handler class
                        ThreadCheckHandler.a
                    }
                }
            }
            4 -> {
                if (enabled && UserSettingsManager.c() && !Utility.y()) {
                    val reportDir = InstrumentUtility.b()
                    // A null report directory gives an empty array, so nothing is collected.
                    val reportFiles: Array<File> =
                        if (reportDir == null) arrayOf() else reportDir.listFiles(ReportFileFilter(3))
                    val errorReports = ArrayList<ErrorReportData>()
                    for (file in reportFiles) {
                        val data = ErrorReportData()
                        val name = file.name
                        data.a = name
                        val report = InstrumentUtility.e(name)
                        if (report != null) {
                            data.c = report.optLong("timestamp", 0L)
                            data.b = report.optString("error_message", null)
                        }
                        // A report is kept only with both a message and a timestamp. When the file
                        // has a report, a missing timestamp reads as 0 and still counts.
                        if (data.b != null && data.c != null) {
                            errorReports.add(data)
                        }
                    }
                    // Sorting happens before truncation, so SwitchComparator(13) decides which
                    // reports make the first 1000.
                    errorReports.sortWith(SwitchComparator(13))
                    // At most 1000 reports are sent
                    val reportArray = JSONArray()
                    var index = 0
                    // For example, 1500 reports send indices 0–999, and 3 reports send all 3.
                    while (index < errorReports.size && index < 1000) {
                        reportArray.put(errorReports[index])
                        index++
                    }
                    // The callback receives the full list, not only the slice that was sent.
                    InstrumentUtility.f("error_reports", reportArray, InstrumentReportCallback(errorReports, 1))
                }
            }
            else -> {
                if (enabled) {
                    // The class lock plus getAndSet(true) make this setup run at most once per
                    // process, however many times the callback fires.
                    synchronized(ANRHandler::class.java) {
                        // Each step is skipped when CrashShieldHandler.b reports its class, and a
                        // throwable is passed to CrashShieldHandler.a instead of reaching the
                        // caller.
                        if (!CrashShieldHandler.b(ANRHandler::class.java)) {
                            try {
                                if (!ANRHandler.a.getAndSet(true)) {
                                    if (UserSettingsManager.c()) {
                                        ANRHandler.a()
                                    }
                                    if (!CrashShieldHandler.b(ANRDetector::class.java)) {
                                        try {
                                            // Runs ANRDetector.d immediately, then 500 ms after
                                            // each run finishes.
                                            ANRDetector.b.scheduleWithFixedDelay(
                                                ANRDetector.d,
                                                0L,
                                                500L,
                                                TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            CrashShieldHandler.a(ANRDetector::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShieldHandler.a(ANRHandler::class.java, e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Closing the ad inspector needs no follow-up, and any error is ignored.
     */
    override fun onAdInspectorClosed(closedError: AdInspectorError?) = Unit

    /**
     * Sets bottom padding to the system-bar inset and keeps the other padding; for example, a 48
     * px bar gives 48 px. The insets are returned unconsumed, so children still receive them.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val stroke = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, stroke)
        return windowInsets
    }
}
