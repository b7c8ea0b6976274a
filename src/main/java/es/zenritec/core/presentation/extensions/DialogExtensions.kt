package es.zenritec.core.presentation.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.annotation.AnimRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity

// Callers' names for the dialogs, debug messages and screen changes of ContextExtensions.kt.

fun Context.showDebugMessage(title: String, message: String) = showInfoDialog(title, message)

@JvmName("showDebugMessageOf")
fun showDebugMessage(context: Context, title: String, message: String) = context.showInfoDialog(title, message)

fun Activity.showDebugDialog(title: String, message: String) = showInfoDialog(title, message)

@JvmName("showDebugDialogOf")
fun showDebugDialog(activity: Activity, title: String, message: String) = activity.showInfoDialog(title, message)

fun Activity.showAlertDialog(title: String, message: String) = showInfoDialog(title, message)

fun Activity.logMessage(title: String, message: String) = showInfoDialog(title, message)

fun Activity.drawScreenText(message: String) = showToast(message)

fun showDebugLog(context: Context, message: String) = context.showToast(message)

fun Activity.showDialog(
    title: String,
    message: String,
    positiveText: String,
    cancelText: String?,
    onOk: (() -> Unit)?,
    onCancel: (() -> Unit)?
) = showConfirmDialog(title, message, positiveText, cancelText, onOk, onCancel)

fun startWithAnimation(
    activity: Activity,
    intent: Intent,
    @AnimRes enterAnim: Int,
    @AnimRes exitAnim: Int,
    closeCurrent: Boolean
) = activity.startActivityWithAnimation(intent, enterAnim, exitAnim, closeCurrent)

/** Runs action on each back press instead of the default back handling. */
fun ComponentActivity.onBackPressed(action: () -> Unit) {
    onBackPressedDispatcher.addCallback(this) { action() }
}

fun Activity.configureSystemBars() = applyStatusBarAppearance()

/** Hides the status and navigation bars; a swipe shows them for a while. */
fun Activity.hideSystemBars() {
    val window = window ?: return
    WindowCompat.getInsetsController(window, window.decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

/**
 * The status bar for the app's dark bars and banners, light icons outside dark mode: each screen's resume, the
 * error, success and default banners and the map's layer panel ask for it under this name (BaseFragment, MainActivity).
 * The system's settings pages are opened where the flows ask for them (ScreenFlowHandler).
 */
fun openPhoneSettingsScreen(activity: FragmentActivity) = activity.applyInvertedStatusBarAppearance()

/** The status bar over light content, dark icons outside dark mode: the warning banner and the map once its layer panel closes. */
fun openNotificationSettingsScreen(activity: Activity) = activity.applyStatusBarAppearance()

fun FragmentActivity.openSettings() = openPhoneSettingsScreen(this)

fun Activity.openNotificationSettings() = openNotificationSettingsScreen(this)
