/*
 * Packs several callback roles into one class, where the integer type fixed at construction
 * decides what each interface method does. apply forwards its argument to a static helper chosen
 * by the type. create builds a Firebase component from a registrar's component list. onCompleted
 * turns on crash, error or ANR reporting. The insets handler pads the view's bottom edge.
 */
package es.zenritec.weatherapp.presentation.debug

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler
import com.google.android.datatransport.Transformer
import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.OnAdInspectorClosedListener
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar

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

class MultiCallback(val type: Int) :
    OnAdInspectorClosedListener,
    OnApplyWindowInsetsListener,
    FeatureManager.Callback,
    Function<Any?, Any?>,
    ComponentFactory<Any>,
    Transformer<Any?, Any?> {

    /**
     * Each branch casts the argument to the type its helper expects. A non-null value of another
     * type throws ClassCastException, while null passes every one of these nullable casts. Any
     * type outside 6–21 and 26, such as 0, casts to AdSize and goes to the PublisherAdView helper.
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
            // Type 26 returns the argument itself, only cast to ByteArray.
            26 -> arg1 as ByteArray?
            else -> PublisherAdView.a(arg1 as AdSize?)
        }
    }

    /**
     * Types 22–25 pick a registrar factory, and every other type falls back to
     * FirebasePerfRegistrar. Each factory is the one that the registrar's component list holds.
     */
    override fun create(componentContainer: ComponentContainer): Any {
        // Each call builds a fresh registrar and reads its components list by index, so the result
        // depends on the order that registrar returns. An index past the list's end throws
        // IndexOutOfBoundsException.
        return when (type) {
            22 -> AbtRegistrar().components[0].factory.create(componentContainer)
            23 -> TransportRegistrar().components[2].factory.create(componentContainer)
            24 -> TransportRegistrar().components[1].factory.create(componentContainer)
            25 -> TransportRegistrar().components[0].factory.create(componentContainer)
            else -> FirebasePerfRegistrar().components[0].factory.create(componentContainer)
        }
    }

    /**
     * Nothing happens when enabled is false, whatever the type. Type 3 enables crash handling,
     * then crash-shield and thread-check handling only if those features are on. Type 4 sends
     * error reports. Every other type, including 0, enables the ANR handler.
     */
    override fun onCompleted(enabled: Boolean) {
        when (type) {
            3 -> {
                if (enabled) {
                    // Installs one CrashHandler as the default handler, keeping the one before it.
                    CrashHandler.enable()
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                        // Sends the stored crash-shield reports and turns the analyzer on.
                        ExceptionAnalyzer.enable()
                        CrashShieldHandler.enable()
                    }
                    if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                        ThreadCheckHandler.enable()
                    }
                }
            }
            4 -> {
                if (enabled) {
                    // Sends at most 1000 stored error reports, oldest first.
                    ErrorReportHandler.sendErrorReports()
                }
            }
            else -> {
                if (enabled) {
                    // Runs at most once per process: reports stored ANRs and starts the detector,
                    // which checks every 500 ms.
                    ANRHandler.enable()
                }
            }
        }
    }

    /**
     * Closing the ad inspector, with or without an error, triggers nothing for any type.
     */
    override fun onAdInspectorClosed(closedError: AdInspectorError?) = Unit

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Uses the bottom system-bar inset as bottom padding and keeps the other three paddings,
        // so a 48 px inset sets paddingBottom to 48. The insets are then returned unchanged.
        val stroke = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, stroke)
        return windowInsets
    }
}
