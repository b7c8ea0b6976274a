/*
 * Runnable that installs a default fullscreen handler in the player state when none is set yet and
 * the context is an Activity, then calls onPlayerInitialized with the player API on each non-null
 * listener. The handler is built by a factory from the Activity, the given Handler, the owner's
 * Lifecycle, the player view and a FullscreenDialog tied to that view. Listeners are notified
 * whether or not a handler was created.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.fullscreen.e;

import java.util.ArrayList;

/// Creates the default fullscreen handler when none is set and the context
/// is an Activity, then notifies the player initialization listeners.
public final class FullscreenSetupTask implements Runnable {
    /**
     * Field b holds the fullscreen handler. A non-null value is left untouched, so a handler set
     * earlier is kept.
     */
    public final com.longtailvideo.jwplayer.h.b playerState;
    public final JWPlayerView playerView;
    public final Context context;
    public final Handler handler;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Raw list of PlayerInitializationListener objects. A non-null entry of any other type causes
     * a ClassCastException in run.
     */
    public final ArrayList listeners;
    public final com.jwplayer.api.c playerApi;

    public FullscreenSetupTask(com.longtailvideo.jwplayer.h.b playerState, JWPlayerView playerView,
                                Context context, Handler handler,
                                LifecycleOwner lifecycleOwner, ArrayList listeners,
                                com.jwplayer.api.c playerApi) {
        this.playerState = playerState;
        this.playerView = playerView;
        this.context = context;
        this.handler = handler;
        this.lifecycleOwner = lifecycleOwner;
        this.listeners = listeners;
        this.playerApi = playerApi;
    }

    @Override
    public void run() {
        View sc = playerView;
        sc.getLayoutParams();

        if (playerState.b == null) {
            Context ctx = context;
            // Only an Activity context gets a handler. Any other context only logs a warning and
            // leaves b null.
            if (ctx instanceof Activity) {
                Activity activity = (Activity) ctx;
                new com.longtailvideo.jwplayer.h.d_2();
                new e();
                new com.longtailvideo.jwplayer.h.a_2();
                com.jwplayer.b.a.c factory = new com.jwplayer.b.a.c();
                com.longtailvideo.jwplayer.h.c handlerFactory = new com.longtailvideo.jwplayer.h.c(factory);
                FullscreenDialog dumm = new FullscreenDialog(activity, sc.getContext());

                // lifecycleOwner must be non-null here, because its Lifecycle is read for the
                // handler.
                final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                playerState.b = handlerFactory.a(activity, handler, lifecycle, sc, dumm);
            } else {
                Log.w("JWPlayer", "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
            }
        }

        // This runs after the handler step in both branches. It skips null entries and calls the
        // listeners in list order on the thread running this task.
        for (JWPlayer.PlayerInitializationListener l : (ArrayList<JWPlayer.PlayerInitializationListener>) listeners) {
            if (l != null) {
                l.onPlayerInitialized(playerApi);
            }
        }
    }
}
