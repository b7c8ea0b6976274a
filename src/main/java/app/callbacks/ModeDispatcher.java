/*
 * Combines many single-method callback interfaces in one class, so a single object can serve as
 * any of them. Most methods pass their arguments straight to a static function and return its
 * result. The integer mode is set once in the constructor. Only invoke(double), isIncluded,
 * getInterpolation and getConstructor read it, each switching on it and falling back to a default
 * for any value not listed. Every other method ignores mode, so it behaves the same on any
 * instance.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.view.SurfaceView;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.TrackOutput;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.huawei.hms.network.embedded.h7;
import com.huawei.hms.network.embedded.s6;
import com.huawei.hms.network.embedded.v7;
import com.huawei.hms.network.embedded.x7;
import com.huawei.hms.network.embedded.z7;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.UnknownHostException;
import java.util.List;

/// Multi-interface callback. Each instance carries an integer mode that
/// selects the delegate where an interface method has several:
///
///   DoubleFunction.invoke: 4..9 -> ColorSpaces.b/e/c/f/d/a, otherwise Rgb.e
///   TextInclusionStrategy.isIncluded: 11 -> c, 12 -> a, otherwise b
///   Interpolator.getInterpolation: 15..20 -> Transition.a/h/f/e/c/g, otherwise Transition.b
///   ConstructorSupplier.getConstructor: 28 -> DefaultExtractorsFactory.b, otherwise c
public final class ModeDispatcher implements
        h7, s6,
        Response.Listener, Response.ErrorListener,
        DoubleFunction, TextInclusionStrategy, VisualTransformation,
        Interpolator, DebugViewProvider, ListenerSet.Event,
        CacheKeyFactory, ListenerSet.IterationFinishedEvent,
        BitmapFactoryImageDecoder.BitmapDecoder, ChunkExtractor.Factory,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {

    /**
     * Because all the switches share this one value, a mode meant for one interface reaches the
     * default branch in the others. For example, mode 28 makes invoke(double) call Rgb.e.
     */
    public final int mode;

    public ModeDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public v7 b(z7 first, x7 second) throws IOException {
        // Both arguments go to s6.a unchanged, and any IOException it throws reaches the caller.
        return s6.a(first, second);
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        // Mode is not consulted; the DataSpec is passed through as is.
        return CacheKeyFactory.b(dataSpec);
    }

    // --- Volley ---

    /// Casts the response to String and ignores it.
    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int type, Format format, boolean flag, List formats,
            TrackOutput trackOutput, PlayerId playerId) {
        // All six arguments are forwarded in the same order, whatever the mode.
        return MediaParserChunkExtractor.a(type, format, flag, formats, trackOutput, playerId);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public Bitmap decode(byte[] data, int length) {
        // The byte array and length are forwarded unchanged.
        return BitmapFactoryImageDecoder.Factory.a(data, length);
    }

    @Override
    public TransformedText filter(AnnotatedString text) {
        return VisualTransformation.Companion.a(text);
    }

    @Override
    public Constructor getConstructor() {
        // Mode 28 selects DefaultExtractorsFactory.b. Every other mode selects c, including the
        // modes used by the other switches.
        switch (mode) {
            case 28: return DefaultExtractorsFactory.b();
            default: return DefaultExtractorsFactory.c();
        }
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.a(width, height);
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        // This is the two-argument ListenerSet.IterationFinishedEvent callback. The listener must
        // be an AnalyticsListener, or the cast throws ClassCastException.
        DefaultAnalyticsCollector.n0(
                (AnalyticsListener)listener,
                (FlagSet)flags);
    }

    @Override
    public double invoke(double d) {
        // Example: mode 7 calls ColorSpaces.f, while mode 0 or mode 10 falls through to Rgb.e.
        switch (mode) {
            case 4: return ColorSpaces.b(d);
            case 5: return ColorSpaces.e(d);
            case 6: return ColorSpaces.c(d);
            case 7: return ColorSpaces.f(d);
            case 8: return ColorSpaces.d(d);
            case 9: return ColorSpaces.a(d);
            default: return Rgb.e(d);
        }
    }

    @Override
    public boolean isIncluded(Rect rect, Rect rect2) {
        // Example: mode 12 uses Companion.a, and mode 15 falls to the default, Companion.b.
        switch (mode) {
            case 11: return TextInclusionStrategy.Companion.c(rect, rect2);
            case 12: return TextInclusionStrategy.Companion.a(rect, rect2);
            default: return TextInclusionStrategy.Companion.b(rect, rect2);
        }
    }

    @Override
    public float getInterpolation(float f) {
        // Example: mode 18 calls Transition.e, and mode 21 falls back to Transition.b.
        switch (mode) {
            case 15: return Transition.a(f);
            case 16: return Transition.h(f);
            case 17: return Transition.f(f);
            case 18: return Transition.e(f);
            case 19: return Transition.c(f);
            case 20: return Transition.g(f);
            default: return Transition.b(f);
        }
    }

    @Override
    public List lookup(String hostname) throws UnknownHostException {
        // The hostname goes to h7.a, and an UnknownHostException from it reaches the caller.
        return h7.a(hostname);
    }

    /**
     * This is the one-argument ListenerSet.Event callback. The listener must be a Player.Listener,
     * and every call reports a rendered first frame, whatever the mode.
     */
    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }
}
