/*
 * Forwards callbacks from many library interfaces to code that works on `target`. Each interface
 * method casts `target` to the one type that method expects, then calls a static helper or a
 * member on it. Where one method serves several uses, `kind` picks the branch, and any unlisted
 * `kind` falls to the `else` branch. The caller must pair `kind` with a matching `target`, because
 * a mismatch only shows up as a ClassCastException when the callback fires. Both values are set in
 * the constructor and never change, so one instance always behaves the same way.
 */
package app.callbacks

import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import com.amazon.aps.ads.ApsAdView
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.aps.shared.APSAnalytics
import com.amazon.aps.shared.analytics.APSEventSeverity
import com.amazon.aps.shared.analytics.APSEventType
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.clima.weatherapp.R
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.common.collect.ImmutableList
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import com.huawei.hms.network.embedded.i7
import com.huawei.hms.network.embedded.v6
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.jwplayer.ui.j_2

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

/**
 * Shared callback that implements many library interfaces and dispatches on [kind]
 * to the behaviour wanted for [target].
 */
class DispatchListener(val target: Any, val kind: Int) :
    i7.b,
    com.longtailvideo.jwplayer.d.a.a.b.a_2,
    InputConnectionCompat.OnCommitContentListener,
    ListenerSet.Event,
    ListenerSet.IterationFinishedEvent,
    DefaultTrackSelector.TrackInfo.Factory,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    BinarySearchSeeker.SeekTimestampConverter,
    Consumer,
    NavigationBarView.OnItemSelectedListener,
    DTBMRAIDCloseButtonListener,
    ImageRequest.Callback,
    SynchronizationGuard.CriticalSection,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler,
    io.reactivex.functions.Consumer,
    ComponentFactory,
    Transformer,
    ObjectConstructor,
    j_2.d_2 {

    /**
     * Hands the image response to the static helper along with `target`, which must be a
     * ProfilePictureView.
     */
    override fun a(imageResponse: ImageResponse?) {
        ProfilePictureView.a(target as ProfilePictureView, imageResponse)
    }

    /**
     * Kinds 9 and 10 expect cue data in `o`, and every other kind expects a TriggeredInAppMessage,
     * so passing cue data with any other kind fails at the cast.
     */
    override fun accept(o: Any?) {
        when (kind) {
            9 -> {
                SubtitleExtractor.a(target as SubtitleExtractor, o as CuesWithTiming?)
                return
            }

            // Kind 10 appends each delivered cue to the builder held in `target`, so cues build up
            // in call order. The cast here is non-nullable, so a null `o` throws.
            10 -> {
                (target as ImmutableList.Builder<Any>)
                    .add(o as CuesWithTiming)
                return
            }

            else -> {
                // Both casts run before the null check below, so a wrong `o` or `target` throws
                // even in the case where nothing would be shown.
                val triggeredInAppMessage = o as TriggeredInAppMessage
                val fiam = target as FirebaseInAppMessaging
                val display = fiam.f

                // When `target`'s `f` is null, the message is dropped and the method returns
                // normally without any error.
                if (display != null) {
                    val inAppMessage = triggeredInAppMessage.a

                    // A new DisplayCallbacksImpl is built for each message from seven fields of
                    // `fiam.a`, the message, and `triggeredInAppMessage.b`, so no two displays
                    // share a callbacks object.
                    display.displayMessage(
                        inAppMessage,
                        DisplayCallbacksImpl(
                            fiam.a.a,
                            fiam.a.b,
                            fiam.a.c,
                            fiam.a.d,
                            fiam.a.e,
                            fiam.a.f,
                            fiam.a.g,
                            inAppMessage,
                            triggeredInAppMessage.b
                        )
                    )
                }
                return
            }
        }
    }

    /**
     * Encodes the session event to text through `SessionEvents.b`, then returns that text as
     * bytes.
     */
    override fun apply(o: Any?): Any? {
        val event = o as SessionEvent
        val encodedEvent = SessionEvents.b.b(event)
        Log.d(
            "EventGDTLogger",
            "Session Event Type: SESSION_START"
        )
        // UTF-8 gives one byte per ASCII character but more for other characters; for example, "é"
        // becomes 2 bytes.
        return encodedEvent.toByteArray(Charsets.UTF_8)
    }

    /**
     * Kind 24 builds the component through the in-app messaging registrar, and every other kind
     * builds it through the display registrar.
     */
    override fun b(componentContainer: ComponentContainer?): Any? {
        when (kind) {
            24 -> return FirebaseInAppMessagingRegistrar.a(
                target as FirebaseInAppMessagingRegistrar,
                componentContainer
            )
            else -> return FirebaseInAppMessagingDisplayRegistrar.a(
                target as FirebaseInAppMessagingDisplayRegistrar,
                componentContainer
            )
        }
    }

    /**
     * `provider!!` throws NullPointerException on a null provider in both branches.
     */
    override fun c(provider: Provider<*>?) {
        when (kind) {
            21 -> {
                val logger = Logger.a
                // The log line is written before `get()` and the cast run, so it appears even if
                // either of them then throws.
                logger.b("Crashlytics native component now available.", null)
                (target as CrashlyticsNativeComponentDeferredProxy)
                    .b.set(provider!!.get() as CrashlyticsNativeComponent)
            }

            else -> {
                // For other kinds, `target` is registered with the remote config interop through
                // `fcr.a`. The log comes after that call, so it is written only if registration
                // returns normally.
                val fcr = provider!!.get() as FirebaseRemoteConfigInterop
                val listener = target as CrashlyticsRemoteConfigListener
                fcr.a(listener)
                Logger.a.b("Registering RemoteConfig Rollouts subscriber", null)
            }
        }
    }

    /**
     * Passes `target` as an `i7` together with the handler to `i7.a` and returns what it builds.
     */
    override fun create(uploadDescriptorHandler: v6?): i7 {
        return i7.a(target as i7, uploadDescriptorHandler)
    }

    /**
     * Adaptive selection is delegated to the RandomTrackSelection.Factory held in `target`.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition?): ExoTrackSelection? {
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    /**
     * Kind 27 treats `target` as a no-argument Constructor and calls it. Every other kind treats
     * `target` as a Class and creates the instance through UnsafeAllocator.
     */
    override fun e(): Any? {
        when (kind) {
            27 -> {
                val constructor = target as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '"
                                + ReflectionHelper.b(constructor)
                                + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The wrapped cause is `e.cause`, not `e`, so callers see the exception thrown
                    // inside the constructor body rather than the reflection wrapper around it.
                    throw RuntimeException(
                        "Failed to invoke constructor '"
                                + ReflectionHelper.b(constructor)
                                + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }

            else -> {
                val type = target as Class<*>
                try {
                    val unsafeAllocator = UnsafeAllocator.a
                    val instance = unsafeAllocator.a(type)
                    return instance
                } catch (e: Exception) {
                    // Any exception from the allocator, checked or unchecked, is rethrown as a
                    // RuntimeException whose message names the type.
                    throw (RuntimeException(
                        "Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    ))
                }
            }
        }
    }

    /**
     * Kind 14 returns the metrics store's `t()` result, and kind 15 returns the event store's
     * cleanUp result. Kind 16 and every other kind return null.
     */
    override fun execute(): Any? {
        when (kind) {
            14 -> {
                return (target as ClientHealthMetricsStore).t()
            }

            15 -> {
                return (target as EventStore).cleanUp()
            }

            16 -> {
                (target as Uploader).i.s()
                return null
            }

            else -> {
                // For other kinds, the result of `target.b.O()` is read as TransportContexts. Each
                // context is passed to `target.c.a` with 1, in iteration order, and an empty
                // result passes nothing on.
                val transportContexts = (target as WorkInitializer)
                    .b.O() as Iterable<TransportContext>

                for (transportContext in transportContexts) {
                    target.c.a(transportContext, 1)
                }
                return null
            }
        }
    }

    /**
     * Kind 3 hands `target` to the helper as Tracks, and every other kind hands it over as
     * MediaMetadata. Either way the listener is passed along and may be null.
     */
    override fun invoke(t: Any?) {
        when (kind) {
            3 -> {
                SimpleBasePlayer.d(target as Tracks, t as Player.Listener?)
                return
            }

            else -> {
                SimpleBasePlayer.F(target as MediaMetadata, t as Player.Listener?)
                return
            }
        }
    }

    /**
     * Called once an iteration of listeners finishes. Forwards the listener and the collected
     * flags to the player held in `target`.
     */
    override fun invoke(t: Any?, u: FlagSet) {
        SimpleBasePlayer.s(target as SimpleBasePlayer, t as Player.Listener?, u)
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat?,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // `target` must be the View receiving the committed content, and the returned Boolean is
        // passed back unchanged.
        return InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // NavigationBarView shows the tapped item as selected only when this returns true, so
        // NavigationUI's result decides whether the selection sticks.
        return NavigationUI.e(target as NavController, menuItem)
    }

    override fun perform(view: View?, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // The accessibility command is run against the drag handle held in `target`, and its
        // result says whether the command was handled.
        return BottomSheetDragHandleView.c(target as BottomSheetDragHandleView, view, arguments)
    }

    /**
     * Kind 19 draws through MaskableFrameLayout, and every other kind draws through
     * NavigationView, both using `target` and the given canvas.
     */
    override fun run(canvas: Canvas) {
        when (kind) {
            19 -> {
                MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
                return
            }

            else -> {
                NavigationView.a(target as NavigationView, canvas)
                return
            }
        }
    }

    /**
     * Lets the binary search seeker work in FLAC sample numbers instead of time. For example, in a
     * 44100 Hz stream, 1,000,000 µs maps to about sample 44100.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as FlacStreamMetadata)
            .getSampleNumber(timeUs)
    }

    override fun useCustomButtonUpdated() {
        val instance = ApsInterstitialActivity.f
        val activity = target as ApsInterstitialActivity
        val handler = Handler(Looper.getMainLooper())
        // The action is posted to the main looper, so it runs later on the main thread. When this
        // method is itself called on the main thread, the action runs only after the method
        // returns.
        handler.post(BackNavigationAction(activity,16))

        try {
            // When `activity.c()` is true, the obstruction step below is skipped entirely.
            if (!activity.c()) {
                // Each link in the chain may be null: `activity.c`, its `get()`, the controller,
                // and the session manager. Any null ends the method quietly without registering
                // anything.
                val dtbAdViewRef = activity.c
                if (dtbAdViewRef != null) {
                    val dtbAdView = dtbAdViewRef.get() as ApsAdView?
                    if (dtbAdView != null) {
                        val dtbAdMRAIDController = dtbAdView.controller
                        if (dtbAdMRAIDController != null) {
                            val dtbOmSdkSessionManager =
                                dtbAdMRAIDController.dtbOmSdkSessionManager
                            if (dtbOmSdkSessionManager != null) {
                                // Marks the close indicator view as a friendly obstruction whose
                                // purpose is closing the ad.
                                dtbOmSdkSessionManager.addFriendlyObstruction(
                                    activity.findViewById<View?>(
                                        R.id.mraid_close_indicator
                                    ),
                                    FriendlyObstructionPurpose.CLOSE_AD
                                )
                            }
                        }
                    }
                }
            }
        } catch (runtimeException: RuntimeException) {
            // A RuntimeException from this block is reported as a fatal exception event and is not
            // rethrown. The action posted above is already queued and still runs.
            APSAnalytics
                .b(
                    APSEventSeverity.FATAL, APSEventType. EXCEPTION,
                    " OMSDK : Unable to add close icon as friendly obstruction on geometry change",
                    runtimeException
                )
        }
    }

    /**
     * Builds the track info list with the DefaultTrackSelector.Parameters held in `target`.
     */
    override fun create(index: Int, group: TrackGroup?, tracks: IntArray?): List<*> {
        return DefaultTrackSelector
            .a(target as DefaultTrackSelector.Parameters, index, group, tracks)
    }

}
