/*
 * Packs one target object, an integer case selector and two arguments into a Runnable, so that
 * many unrelated deferred actions can share one class and be handed to any executor, handler or
 * thread. All state is set in the constructor and only read in run(), and nothing is cleared
 * afterwards, so running one instance twice repeats the same action. run() casts the three stored
 * values to the types its case expects and forwards them, mostly to a static helper on the
 * target's class. If the opcode and the values do not match, a ClassCastException is thrown when
 * the task runs, not when it is built.
 */
package app.dispatch

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkerWrapper

import app.billing.BillingQueryTask

import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.appsflyer.internal.AFa1tSDK
import com.appsflyer.internal.AFd1uSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1sSDK
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.android.gms.common.util.BiConsumer
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.jwplayer.api.b.a.l_2
import com.jwplayer.ima.g
import com.jwplayer.ima.k_2
import com.jwplayer.lifecycle.LifecycleEventDispatcher
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig
import com.jwplayer.pub.api.configuration.ads.ima.AdvertisingWithImaConfig
import com.longtailvideo.jwplayer.f.a.c.h_2
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.a.G
import com.microsoft.clarity.g.S
import com.microsoft.clarity.k.f
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonPlacement

import es.zenritec.coretemp.presentation.adapter.holder.BaseFeedback
import es.zenritec.coretemp.presentation.model.display.common.DefaultDialogDisplayModel
import es.zenritec.coretemp.presentation.view.customview.FullScreenIncentiveHandler
import es.zenritec.weatherapp.presentation.view.MainActivityResultHandler

import java.util.Locale
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

// Runs one deferred callback, picked by the opcode, with the captured target and two arguments.
class TaskDispatcher(
    val task_dispatcher_field: Any?,
    val opcode_dispatch: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    override fun run() {
        // Any opcode outside 0 to 27, including negative numbers, falls into the else branch. An
        // unknown value therefore runs the billing query instead of failing. Casts to non-null
        // types throw on null, so most cases need non-null first and second. Only case 4's second,
        // case 22's two strings and case 24's ImageView accept null.
        when (opcode_dispatch) {
            0 -> {
                // The chrome client is built from a field reached through first and from the
                // second argument, and it is installed on the target only after it has been
                // created.
                val chromeClient = com.longtailvideo.jwplayer.f.d.a_2(
                    (this.first as h_2.c).b.o,
                    this.second as com.longtailvideo.jwplayer.f.a.d.c)
                (this.task_dispatcher_field as com.longtailvideo.jwplayer.f.d.b).setWebChromeClient(chromeClient)
            }
            1 -> {
                // Cases 1 and 2 pass the target first and then first and second, so the order of
                // the helper's parameters must match this order.
                val clarityConfig: ClarityConfig = this.first as ClarityConfig
                val clarityCallback: f = this.second as f
                G.a(this.task_dispatcher_field as Application, clarityConfig,
                    clarityCallback)
            }
            2 -> {
                // These function casts are unchecked because generic types are erased. A value
                // that is not a Function1 fails here, but wrong parameter types only fail when the
                // function is called.
                @Suppress("UNCHECKED_CAST")
                val onResult = this.first as Function1<Any?, Unit>
                @Suppress("UNCHECKED_CAST")
                val onComplete = this.second as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                S.b(this.task_dispatcher_field as Function0<Unit>,
                    onResult, onComplete)
            }
            3 -> {
                // The target is the source future, first is the settable future and second is the
                // async function. They reach Util.c in that order.
                val resultFuture =
                    this.first as SettableFuture<*>
                val transform =
                    this.second as AsyncFunction<*, *>
                Util.c(this.task_dispatcher_field as ListenableFuture<*>,
                    resultFuture, transform)
            }
            // second is passed without a cast, so any value, including null, is accepted here.
            4 -> Util.a(this.task_dispatcher_field as SettableFuture<*>,
                this.first as Runnable, this.second)
            5 -> AudioRendererEventListener.EventDispatcher.h(
                this.task_dispatcher_field as AudioRendererEventListener.EventDispatcher,
                this.first as Format,
                this.second as DecoderReuseEvaluation)
            // As in cases 5 and 7, the dispatcher is passed together with the listener or format
            // and the event payload.
            6 -> DrmSessionEventListener.EventDispatcher.e(
                this.task_dispatcher_field as DrmSessionEventListener.EventDispatcher,
                this.first as DrmSessionEventListener,
                this.second as Exception)
            7 -> MediaSourceEventListener.EventDispatcher.e(
                this.task_dispatcher_field as MediaSourceEventListener.EventDispatcher,
                this.first as MediaSourceEventListener,
                this.second as MediaLoadData)
            8 -> {
                // Cases 8 and 9 pass the target with a future and wrapper, or with a token and
                // runtime extras, exactly as the caller supplied them.
                Processor.c(this.task_dispatcher_field as Processor,
                    this.first as ListenableFuture<*>, this.second as WorkerWrapper)
            }
            9 -> {
                WorkLauncherImpl.a(this.task_dispatcher_field as WorkLauncherImpl,
                    this.first as StartStopToken,
                    this.second as WorkerParameters.RuntimeExtras)
            }
            10 -> {
                // The cast to ValueCallback<String> is unchecked, so a callback that takes another
                // type only fails when it is invoked.
                @Suppress("UNCHECKED_CAST")
                ApsAdViewImpl.a(this.task_dispatcher_field as ApsAdViewImpl,
                    this.first as String, this.second as ValueCallback<String>)
            }
            11 -> DtbOmSdkSessionManager.c(this.task_dispatcher_field as DtbOmSdkSessionManager,
                this.first as View, this.second as FriendlyObstructionPurpose)
            12 -> {
                AFa1tSDK.b(this.task_dispatcher_field as AFa1tSDK,
                    this.first as Context, this.second as Intent)
            }
            13 -> {
                AFd1uSDK.a(this.task_dispatcher_field as AFd1uSDK,
                    this.first as Throwable, this.second as String)
            }
            14 -> {
                AFj1sSDK.d(this.task_dispatcher_field as AFj1sSDK,
                    this.first as AFi1aSDK, this.second as Runnable)
            }
            15 -> {
                val handler = this.task_dispatcher_field as CustomTabLoginMethodHandler
                val request = this.first as LoginClient.Request
                val values = this.second as Bundle
                try {
                    // A FacebookException from j or from the first p call makes p run again with a
                    // null bundle and the exception. p can therefore be reached twice when the
                    // success call itself throws.
                    handler.j(request, values)
                    handler.p(request, values, null)
                } catch (error: FacebookException) {
                    handler.p(request, null, error)
                }
            }
            16 -> {
                val handler = this.task_dispatcher_field as NativeAppLoginMethodHandler
                val request = this.first as LoginClient.Request
                val extras = this.second as Bundle
                // The FacebookServiceException catch must stay above the FacebookException catch,
                // because it is the more specific type. If the order were reversed, the general
                // branch would take it and the request error fields would be lost.
                try {
                    handler.j(request, extras)
                    handler.q(request, extras)
                } catch (error: FacebookServiceException) {
                    val requestError: FacebookRequestError = error.c
                    // The service failure reports fields taken from the attached request error. A
                    // general failure reports only the exception message, with null in both other
                    // positions.
                    handler.p(request, requestError.e, requestError.a(), requestError.c.toString())
                } catch (error: FacebookException) {
                    handler.p(request, null, error.message, null)
                }
            }
            17 -> {
                SessionManager.c(
                    this.task_dispatcher_field as SessionManager,
                    this.first as Context,
                    this.second as PerfSession)
            }
            18 -> {
                val manager = this.task_dispatcher_field as TransportManager
                // Cases 18 to 20 differ only in the builder setter, which takes a gauge, a trace
                // or a network metric. Each run starts from a fresh builder, so exactly one metric
                // kind is set before d receives it with the process state.
                val builder = PerfMetric.newBuilder()
                builder.g(this.first as GaugeMetric)
                manager.d(builder, this.second as ApplicationProcessState)
            }
            19 -> {
                val manager = this.task_dispatcher_field as TransportManager
                val builder = PerfMetric.newBuilder()
                builder.i(this.first as TraceMetric)
                manager.d(builder, this.second as ApplicationProcessState)
            }
            20 -> {
                val manager = this.task_dispatcher_field as TransportManager
                val builder = PerfMetric.newBuilder()
                builder.h(this.first as NetworkRequestMetric)
                manager.d(builder, this.second as ApplicationProcessState)
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                (this.task_dispatcher_field as BiConsumer<String, ConfigContainer>)
                    .accept(this.first as String, this.second as ConfigContainer)
            }
            22 -> {
                val controller = this.task_dispatcher_field as com.jwplayer.c.j_2
                val sdkFactory: ImaSdkFactory = controller.m
                // When first is null, parsing is skipped. A JSONException while parsing is printed
                // and swallowed, which leaves settings null so the default branch below builds
                // them.
                val settingsJson = this.first as String?
                var settings: ImaSdkSettings? = null
                if (settingsJson != null) {
                    try {
                        settings = k_2.a(sdkFactory, l_2.a(JSONObject(settingsJson)))
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                    }
                }
                val context: Context = controller.a
                if (settings == null) {
                    settings = sdkFactory.createImaSdkSettings()
                    // The locale is lowercased with Locale.US so the result does not depend on the
                    // device's own case rules; for example, en_US becomes en_us.
                    settings.setLanguage(context.resources.configuration.locale.toString()
                        .lowercase(Locale.US))
                }
                controller.t = settings
                val playerModel = controller.j
                val advertisingConfig: AdvertisingConfig? = playerModel.b.q
                // Only an IMA advertising config carries a schedule. Any other config, or null,
                // fails the is check and yields an empty list.
                val adSchedule = if (advertisingConfig is AdvertisingWithImaConfig) advertisingConfig.c else ArrayList()
                val lifecycle: LifecycleEventDispatcher = controller.b
                val adsListener = com.jwplayer.c.l_2(lifecycle, controller.h, controller.i, playerModel,
                    controller.q, com.jwplayer.b.b.c())
                com.jwplayer.c.b.c()
                // Settings parsed from JSON may lack a language. A null or empty language gets the
                // same locale value as the default path, so settings always leave here with a
                // locale-derived language when none was given.
                if (settings.language == null || settings.language.isEmpty()) {
                    settings.setLanguage(context.resources.configuration.locale.toString()
                        .lowercase(Locale.US))
                }
                com.jwplayer.c.b.a_2()
                // The shared instance is created once and reused by later controllers.
                if (g.g_2 == null) {
                    // second is used only on the run that creates the shared instance. Later runs
                    // ignore their second argument.
                    g.g_2 = g(lifecycle, controller.c, com.jwplayer.c.b.b(), this.second as String?)
                }
                val sharedInstance = g.g_2
                // The new object receives the settings, the schedule and the shared instance along
                // with the controller's own fields. The listener is stored in n only afterwards.
                controller.o = com.jwplayer.c.f(controller, controller.m, controller.f, controller.g, adsListener,
                    controller.i, playerModel, controller.k, controller.l, sharedInstance, controller.e,
                    controller.a, settings, adSchedule, controller.r, lifecycle, controller.p)
                controller.n = adsListener
            }
            23 -> {
                // The target acts as a one-element output array and second is a latch that another
                // thread waits on. The result is written to slot 0 before countDown, so a thread
                // returning from await sees it.
                val playback = (this.first as com.longtailvideo.jwplayer.f.b.l_2).a
                val state = JSONObject()
                try {
                    state.put("bufferPercent", playback.s())
                    state.put("position", playback.k())
                    state.put("currentTime", playback.g())
                    state.put("duration", playback.i())
                } catch (exception: JSONException) {
                    // A JSON error leaves the keys written so far. The partial string is still
                    // stored and the latch is still released, so the waiter is never left blocked
                    // by a failed put.
                    exception.printStackTrace()
                }
                @Suppress("UNCHECKED_CAST")
                (this.task_dispatcher_field as Array<String?>)[0] = state.toString()
                (this.second as CountDownLatch).countDown()
            }
            // Cases 24 and 25 pass the balloon with an anchor view and either an optional image
            // view or a placement.
            24 -> Balloon.e(this.task_dispatcher_field as Balloon,
                this.first as View, this.second as ImageView?)
            25 -> Balloon.c(this.task_dispatcher_field as Balloon,
                this.first as View, this.second as BalloonPlacement)
            26 -> {
                // The handler is bound to the main looper whatever thread runs this case, so the
                // delayed task runs on the main thread about 1000 ms later.
                val handler = Handler(Looper.getMainLooper())
                val feedback = this.task_dispatcher_field as BaseFeedback
                feedback.handler = handler
                val resultHandler = this.first as MainActivityResultHandler
                val delayedTask = com.longtailvideo.jwplayer.vast.a.h_2(11, feedback, resultHandler)
                handler.postDelayed(delayedTask, 1000L)
                // Both the handler and the posted runnable are kept on the feedback object, which
                // is what removing that post through the same handler would need.
                feedback.delayedRunnable = delayedTask
            }
            27 -> {
                val incentiveHandler = this.task_dispatcher_field as FullScreenIncentiveHandler
                // The view is removed first. onClose then runs while incentiveView still holds its
                // old value, and the field is cleared last.
                incentiveHandler.rootView.removeView(this.first as ConstraintLayout)
                val onClose = (this.second as DefaultDialogDisplayModel).onClose
                // A model without an onClose callback is skipped silently.
                onClose?.invoke()
                incentiveHandler.incentiveView = null
            }
            else -> {
                val billingClientWrapper = this.task_dispatcher_field as Ref.ObjectRef<*>
                val billingClientVersion = this.first as InAppPurchaseUtils.BillingClientVersion
                val context = this.second as Context
                // When CrashShieldHandler.b returns true for the logger class, nothing runs.
                // Otherwise any Throwable from the query is passed with that class to
                // CrashShieldHandler.a and does not leave run().
                if (!CrashShieldHandler.b(InAppPurchaseAutoLogger::class.java)) {
                    try {
                        (billingClientWrapper.element as InAppPurchaseBillingClientWrapper)
                            .a(InAppPurchaseUtils.IAPProductType.SUBS,
                                BillingQueryTask(billingClientVersion, context, 1))
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseAutoLogger::class.java, throwable)
                    }
                }
            }
        }
    }
}
