/*
 * Sets the hosting Activity's status bar to transparent and picks light or dark status bar icons
 * from isLight, applying the change as a side effect of composition.
 */
package es.zenritec.weatherapp.presentation.composable.splash

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat

@Suppress("UNUSED_PARAMETER")
@Composable
fun ChangeStatusBarColor(color: Color, isLight: Boolean) {
    // The status bar is always made transparent; the color argument is not used
    val statusBarColor = Color.Transparent
    val context = LocalContext.current
    val statusBarArgb = statusBarColor.toArgb()
    // The effect reruns only when isLight changes, since statusBarColor is constant.
    DisposableEffect(isLight, statusBarColor) {
        (context as? Activity)?.window?.let { window ->
            window.statusBarColor = statusBarArgb
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
        }
        // Nothing is restored on dispose, so the last settings stay in place.
        onDispose { }
    }
}
