/*
 * Runs one deferred step chosen by an integer selector against a target and argument captured at
 * construction. Steps include configuring a player web view, handing a player to an initialization
 * listener, parsing cue markers for listeners, forwarding to static helpers, and completing Graph
 * request callbacks. All three values are stored untyped, and run casts them to the types its
 * branch expects. A target or argument of the wrong type therefore fails only when the task runs.
 * Every action value not matched by 0 to 28, including negative ones, reaches the Graph batch
 * branch.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.util.Pair
import android.view.View
import android.webkit.WebView
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker
import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.jwplayer.api.b.a.i
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.JWPlayerSupportFragment
import com.jwplayer.pub.api.media.markers.CueMarker
import com.longtailvideo.jwplayer.f.a.b_2
import com.longtailvideo.jwplayer.f.a.c_2
import com.longtailvideo.jwplayer.player.e
import com.microsoft.clarity.i.r
import com.microsoft.clarity.k.L_2
import com.microsoft.clarity.k.n_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The three fields are fixed once built, and action alone decides what target and argument must
 * hold.
 */
class ActionDispatcher(
    @JvmField val action: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Takes its parameters in a different order from the primary constructor: the web view becomes
     * target, the first parameter becomes argument, and the action number comes last.
     */
    constructor(argument: Any?, webView: com.longtailvideo.jwplayer.f.d.b?, action: Int) : this(action, webView, argument)

    // Runs the task selected by action on the captured target and argument.
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (action) {
            0 -> (target as com.longtailvideo.jwplayer.f.d.b).setWebViewClient(argument as com.longtailvideo.jwplayer.f.d.c?)
            // Sets the web view's user agent to the string e.a builds from the argument context.
            1 -> (target as com.longtailvideo.jwplayer.f.d.b).settings.userAgentString = e.a(argument as Context?)
            2 -> {
                val tracker = argument as com.jwplayer.b.b.b
                (target as com.longtailvideo.jwplayer.f.d.b).addJavascriptInterface(tracker, "activeProviderTracker")
            }
            3 -> {
                // Reads the fragment's m field and passes it to the listener as it stands, without
                // checking whether it is set.
                val player = (target as JWPlayerSupportFragment).m
                (argument as JWPlayer.PlayerInitializationListener).onPlayerInitialized(player)
            }
            4 -> {
                val initializationHandler = argument as b_2
                (target as com.longtailvideo.jwplayer.f.d.b).addJavascriptInterface(initializationHandler, "InitializationHandler")
            }
            5 -> {
                // Parses the cue markers and hands them to every registered listener.
                val resultHandler = target as com.longtailvideo.jwplayer.f.a.d_2
                // Creates an instance of i before any listener is notified and discards it.
                i()
                // The argument is parsed again for every listener, so each listener receives its
                // own list. For example, [{"begin":"0","text":"a"}] yields one marker with begin
                // "0", text "a", and a null end and cueType.
                for (listener in resultHandler.b as HashSet<c_2.b>) {
                    val json = argument as String?
                    var markers: ArrayList<CueMarker?>? = null
                    // A null argument skips parsing, and the listener receives null rather than an
                    // empty list.
                    if (json != null) {
                        var array: JSONArray?
                        try {
                            array = JSONArray(json)
                        } catch (exception: JSONException) {
                            // Malformed JSON is only printed, and array is reset so the listener
                            // receives null.
                            exception.printStackTrace()
                            array = null
                        }
                        if (array != null) {
                            markers = ArrayList()
                            for (index in 0 until array.length()) {
                                // Errors are caught per element, so one bad entry does not stop
                                // the loop. For [1,{"begin":"5"}], the first entry throws and is
                                // skipped, and the list holds one marker.
                                try {
                                    val item: JSONObject? = array.getJSONObject(index)
                                    val marker: CueMarker?
                                    if (item == null) {
                                        // A null item is still added, so the list can contain null
                                        // entries.
                                        marker = null
                                    } else {
                                        val begin = item.optString("begin")
                                        var end: String? = null
                                        // End is read only when the key exists, so an absent end
                                        // stays null, while an absent begin takes optString's
                                        // default.
                                        if (item.has("end")) {
                                            end = item.optString("end")
                                        }
                                        // With null as the fallback, a missing text or cueType
                                        // stays null.
                                        val text = item.optString("text", null)
                                        val cueType = item.optString("cueType", null)
                                        marker = CueMarker(begin, end, text, cueType)
                                    }
                                    markers.add(marker)
                                } catch (exception: JSONException) {
                                    exception.printStackTrace()
                                }
                            }
                        }
                    }
                    // Called once per listener, even when markers is null or empty.
                    listener.I(markers)
                }
            }
            6 -> {
                // A null handler is passed on to addJavascriptInterface without a check.
                val resultHandler = argument as com.longtailvideo.jwplayer.f.a.d_2?
                (target as com.longtailvideo.jwplayer.f.d.b).addJavascriptInterface(resultHandler, "WebResultHandler")
            }
            // Cases 7 to 28 cast target and argument to the parameter types of one static helper
            // and pass them in that order. Apart from the exceptions noted, target comes first.
            7 -> r.a(target as r?, argument as Activity?)
            8 -> r.a(target as r?, argument as Function1<*, *>?)
            9 -> L_2.b(target as WebView?, argument as L_2?)
            10 -> n_2.a(target as n_2?, argument as Activity?)
            11 -> TrustedWebActivityServiceConnectionPool.a(target as TrustedWebActivityServiceConnectionPool?, argument as Uri?)
            12 -> ViewTransition.a(target as ViewTransition?, argument as Array<View>?)
            13 -> ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback?, argument as Typeface?)
            14 -> SimpleBasePlayer.p(target as SimpleBasePlayer?, argument as ListenableFuture<*>?)
            15 -> NetworkTypeObserver.a(target as NetworkTypeObserver?, argument as NetworkTypeObserver.Listener?)
            16 -> Util.b(target as SettableFuture<*>?, argument as ListenableFuture<*>?)
            17 -> AudioRendererEventListener.EventDispatcher.l(target as AudioRendererEventListener.EventDispatcher?, argument as String?)
            18 -> DefaultAudioSink.b(target as AudioSink.Listener?, argument as AudioSink.AudioTrackConfig?)
            19 -> SphericalGLSurfaceView.b(target as SphericalGLSurfaceView?, argument as SurfaceTexture?)
            20 -> PlayerView.a(target as PlayerView?, argument as Bitmap?)
            21 -> {
                // Here the target is treated as a Runnable and the executor is passed second.
                val executor = argument as TransactionExecutor?
                TransactionExecutor.a(target as Runnable?, executor)
            }
            22 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(target as ExtensionEmbeddingBackend.SplitListenerWrapper?, argument as ArrayList<*>?)
            23 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper?, argument as WindowLayoutInfo?)
            24 -> TimeLimiter.a(target as TimeLimiter?, argument as StartStopToken?)
            25 -> {
                // The target must be a List, and the tracker is passed as the second parameter.
                val tracker = argument as ConstraintTracker<*>?
                ConstraintTracker.a(target as List<*>?, tracker)
            }
            26 -> FragmentStrictMode.b(target as FragmentStrictMode.Policy?, argument as Violation?)
            // Here the target is a String, not an object to act on.
            27 -> FragmentStrictMode.a(target as String?, argument as Violation?)
            28 -> ApsAdViewImpl.b(target as ApsAdViewImpl?, argument as String?)
            else -> {
                // Delivers each response to its request callback, then notifies the batch callbacks.
                val callbacks = target as ArrayList<*>
                val requests = argument as GraphRequestBatch
                // Each pair holds a request callback first and its response second. Callbacks run
                // in list order, all before any batch callback.
                for (pair in callbacks as ArrayList<Pair<*, *>>) {
                    val callback = pair.first as GraphRequest.Callback
                    callback.onCompleted(pair.second as GraphResponse)
                }
                // Batch callbacks come from the batch's e field, and each one receives the whole
                // batch after every per-request callback has completed.
                for (callback in requests.e as ArrayList<GraphRequestBatch.Callback>) {
                    callback.onBatchCompleted(requests)
                }
            }
        }
    }
}
