package app.callbacks;

import android.content.Context;
import android.media.session.MediaSession;
import android.net.ssl.SSLSockets;
import android.view.Window;

import javax.net.ssl.SSLSocket;

/// Session and TLS helpers: media session construction, session-ticket
/// toggle, status-bar contrast enforcement.
public abstract class SessionSslHelper {

    /// Calls: new MediaSession(context, tag, null).
    public static MediaSession createMediaSession(Context context, String tag) {
        // The third argument is the optional session extras Bundle; null creates the session with
        // no extras.
        return new MediaSession(context, tag, null);
    }

    /// Calls: SSLSockets.setUseSessionTickets(sslSocket, true).
    public static void enableSessionTickets(SSLSocket sslSocket) {
        // Session tickets let a later handshake resume the TLS session without a full key
        // exchange.
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }

    /// Calls: Window.setStatusBarContrastEnforced(false).
    public static void disableStatusBarContrast(Window window) {
        // With false, the system adds no contrast scrim behind a transparent status bar.
        window.setStatusBarContrastEnforced(false);
    }
}
