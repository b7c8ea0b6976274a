/*
 * A Compose DisposableEffect body that switches the hosting FragmentActivity to edge-to-edge. It
 * gives the status bar a scrim in the given color, using a light or dark style chosen by isLight.
 */
package ui.statusbar

import android.content.Context
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.fragment.app.FragmentActivity
import es.zenritec.core.presentation.extensions.findActivity

class StatusBarColorEffect(
    private val context: Context,
    private val color: Int,
    private val isLight: Boolean
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(
        disposableEffectScope: DisposableEffectScope
    ): DisposableEffectResult {
        // If the context does not resolve to a FragmentActivity, nothing changes and only an empty
        // disposer is returned.
        val activity = context.findActivity() as? FragmentActivity
        activity?.let { act ->
            act.enableEdgeToEdge(
                statusBarStyle = if (isLight) {
                    SystemBarStyle.light(
                        scrim = color,
                        darkScrim = color
                    )
                } else {
                    SystemBarStyle.dark(
                        scrim = color
                    )
                }
            )
        }
        // Disposal restores nothing, so the bar style set here stays after the effect leaves
        // composition.
        return disposableEffectScope.onDispose { }
    }
}
