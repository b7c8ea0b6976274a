/*
 * Runs one of several background jobs, chosen by kind, over five untyped slots cast when the job
 * runs. Kind 0 either hands an existing player to a listener or starts player setup on the view's
 * ad container. Kinds 1 and 2 forward the slots to static helpers. Any other kind downloads a JSON
 * document, stores the value under a key into a shared reference, then signals a condition under a
 * lock. The signal is sent in a finally block, so a waiting thread is woken whether the fetch
 * succeeds or fails.
 */
package app.jobs

import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.work.OperationKt
import androidx.work.Tracer
import com.clima.weatherapp.R
import com.facebook.internal.security.OidcSecurityUtil
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.jwplayer.setup.a_2
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.offline.DefaultOfflineDelegate
import com.jwplayer.pub.view.JWPlayerView
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * The meaning and type of each slot depends on kind, and a mismatch surfaces as a cast failure
 * inside run.
 */
class BackgroundTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val view = first as JWPlayerView
                val player = view.d
                val listener = second as JWPlayer.PlayerInitializationListener
                // When the view already has a player, the listener is told at once and no setup
                // starts.
                if (player != null) {
                    listener.onPlayerInitialized(player)
                } else {
                    // No player yet: set one up on the view's ad container.
                    val container = view.findViewById<ViewGroup>(R.id.jw_ads_ui_container)
                    val context = third as Context
                    // The new web view is built from the application context, not the passed
                    // context itself.
                    val webView = com.longtailvideo.jwplayer.f.d.b(context.applicationContext)
                    val config = view.b
                    // The listener goes to the setup callback, so it is notified by that callback
                    // instead of here.
                    val callback = PlayerSetupCallback(view, listener, 1)
                    val offlineDelegate = fifth as DefaultOfflineDelegate?
                    a_2.a(context, fourth as LifecycleOwner?, view, container, webView, config, callback, offlineDelegate)
                }
            }
            1 -> {
                val variable = fifth as ConditionVariable?
                val handler = third as Handler?
                DefaultAudioSink.a(first as AudioTrack?, second as AudioSink.Listener?, handler,
                        fourth as AudioSink.AudioTrackConfig?, variable)
            }
            2 -> {
                val name = second as String?
                val function = third as Function0<*>?
                OperationKt.b(first as Tracer?, name, function, fourth as MutableLiveData<*>?,
                        fifth as CallbackToFutureAdapter.Completer<*>?)
            }
            else -> {
                // Fetches the key set, stores the key for kid and wakes the waiting thread.
                val condition = fifth as Condition?
                val url = first as URL
                val result = second as Ref.ObjectRef<String?>
                val kid = third as String
                val lock: Lock = fourth as ReentrantLock
                // The connection is wrapped for Firebase Performance monitoring before being used
                // as an HTTP connection.
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                try {
                    val reader = InputStreamReader(connection.inputStream, Charsets.UTF_8)
                    // The whole body is read into one string.
                    val response = BufferedReader(reader, 8192).readText()
                    connection.inputStream.close()
                    // Overwrites the shared result only on success. A kid missing from the
                    // document still replaces it with optString's default.
                    result.element = JSONObject(response).optString(kid)
                } catch (exception: Exception) {
                    val tag = OidcSecurityUtil.javaClass.name
                    // Any failure leaves the result unchanged and is logged at debug level, with a
                    // fixed message when the exception has none.
                    Log.d(tag, exception.message ?: "Error getting public key")
                } finally {
                    connection.disconnect()
                    // Condition.signal must be called while holding its lock. The inner finally
                    // releases the lock even if signal throws, including when the condition slot
                    // is null.
                    lock.lock()
                    try {
                        // Wakes one thread waiting on this condition.
                        condition!!.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
        }
    }
}
