/*
 * Helpers on Context and Activity for the presentation layer: resource lookup by name, theme
 * attribute resolution, tablet layout offsets derived from screen density, Glide image loading
 * into callbacks, dialogs and toasts, animated activity starts, status bar styling and locale
 * switching. getSelectedLocale writes DateHelper.locale and sameDate reads it, so date comparison
 * follows the last selected locale. computeTabletOffsets and tabletOffset both depend on isTablet
 * and density. The helpers are otherwise independent.
 */
package es.zenritec.core.presentation.extensions

import android.app.Activity
import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.LocaleList
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.AnimRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.helper.generateLocale

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

/**
 * Compares only the calendar day by formatting both dates as yyyy-MM-dd, so 10:00 and 23:59 on the
 * same day count as equal; the formatter uses DateHelper.locale and its default time zone.
 */
fun Date.sameDate(comparable: Date): Boolean {
    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", DateHelper.locale)
    return format.format(this) == format.format(comparable)
}

/**
 * Recurses through baseContext of each ContextWrapper until an Activity appears, and returns null
 * once it reaches a context that is neither.
 */
fun Context.findActivity():Activity?{
    if(this is Activity){
        return this
    }
    if (this is ContextWrapper){
        return baseContext.findActivity()
    }
    return null
}

/**
 * Whatever the drawable's intrinsic size, it is stretched into a fixed 60x60 pixel ARGB_8888
 * bitmap; null only when getDrawable yields null.
 */
fun Context.drawableToBitmap(@DrawableRes res: Int): Bitmap? {
    val drawable: Drawable? = ContextCompat.getDrawable(this, res)
    return if (drawable != null) {
        val size = 60
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        bitmap
    } else null
}

/**
 * Resolves with resolveRefs true, so references are followed and data holds the final value, e.g.
 * the ARGB int for a colour attribute; the boolean result is not checked, so an unresolved
 * attribute returns the fresh TypedValue's data.
 */
fun Context.resolveThemeAttribute(@AttrRes attr: Int): Int {
    val stateListValue = TypedValue()
    theme.resolveAttribute(attr, stateListValue, true)
    return stateListValue.data
}

/** The colour of a theme attribute, as the custom views call it. */
fun Context.getColorFromAttr(@AttrRes attr: Int): Int = resolveThemeAttribute(attr)

/**
 * Returns (initial, inner, final) offsets on tablets only; non-tablets, or any exception during
 * the arithmetic, get (1, 1, null).
 */
fun Context.computeTabletOffsets(sizeInDps: Int): Triple<Int, Int, Int?> {
    if (isTablet()) {
        try {
            // Example with density 2 and sizeInDps 1600: initial = (1600 - 1136) / 2 = 232, inner
            // = 232 - 2 * 16 = 200, final = (1600 - 1180) / 2 = 210.
            val initialOffset = (sizeInDps - 568 * density()) / 2
            val initialOffsetRatio = initialOffset.roundToInt()

            val innerOffsetRatio = initialOffsetRatio - (density().roundToInt() * 16)

            val aux = sizeInDps - 590 * density()
            val finalOffset = aux / 2
            val finalOffsetRatio = finalOffset.roundToInt()

            return Triple(initialOffsetRatio, innerOffsetRatio, finalOffsetRatio)
        } catch (ignored: Exception) {
        }
    }
    return Triple(1, 1, null)
}

/**
 * The display scale factor, multiplied with the fixed widths in the offset helpers.
 */
fun Context.density() = resources.displayMetrics.density

/**
 * Builds a top-to-bottom two-colour gradient; if either colour lookup throws, the exception goes
 * to Crashlytics and the gradient falls back to C_500 and N_500.
 */
fun Context.gradientDrawable(
    @ColorRes startColor: Int,
    @ColorRes endColor: Int
): GradientDrawable {
    var colorCalendarArray: IntArray
    try {
        colorCalendarArray = intArrayOf(
            ContextCompat.getColor(this, startColor),
            ContextCompat.getColor(this, endColor)
        )
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
        colorCalendarArray = intArrayOf(
            ContextCompat.getColor(this, R.color.C_500),
            ContextCompat.getColor(this, R.color.N_500)
        )
    }
    return GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        colorCalendarArray
    )
}

/**
 * getIdentifier returns 0 for an unknown name, which maps to icon_poi_city, so callers always get
 * a usable drawable id.
 */
fun Context.drawableResId(id: String): Int {
    val resId = resources.getIdentifier(id, "drawable", packageName)
    return if (resId == 0) R.drawable.icon_poi_city
    else resId
}

/**
 * Unlike drawableResId there is no fallback: an unknown name yields id 0 and getString throws
 * Resources.NotFoundException.
 */
fun Context.stringByName(id: String): String {
    return getString(resources.getIdentifier(
        id,
        "string",
        packageName
    ))
}

/**
 * Example with density 2 and sizeInDps 1600: (1600 - 1280) / 2 = 160; null on phones or if the
 * arithmetic throws.
 */
fun Context.tabletOffset(sizeInDps: Int): Int? {
    return if (isTablet()) {
        try {
            val offset = (sizeInDps - 640 * density()) / 2
            offset.roundToInt()
        } catch (ignored: Exception) {
            null
        }
    } else null
}

/**
 * Reads only the night bits of uiMode in the current configuration, so the answer follows the
 * night setting at call time.
 */
fun Context.isDarkMode() =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * Comes from a boolean resource, so the value depends on which resource qualifiers match the
 * device configuration.
 */
fun Context.isTablet(): Boolean {
    return resources.getBoolean(R.bool.isTablet)
}

/**
 * A null url calls neither callback. Glide caches the fetched source data on disk, and the request
 * is tied to this context's lifecycle through Glide.with.
 */
fun Context.loadUrl(url: String?, onSuccess: (Drawable) -> Unit, onError: (() -> Unit)?) {
    if (url != null) {
        Glide.with(this)
            .asDrawable()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(
                object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        onSuccess(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        onError?.invoke()
                    }

                    // Left empty, so a drawable already handed to onSuccess is not withdrawn when
                    // Glide clears the request.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                }
            )
    }
}

fun Context.setDrawable(holder: ImageView, @DrawableRes drawable: Int) {
    holder.setImageDrawable(ContextCompat.getDrawable(this, drawable))
}

fun Activity.showConfirmDialog(
    title: String,
    message: String,
    positiveText: String,
    cancelText: String?,
    onOk: (() -> Unit)?,
    onCancel: (() -> Unit)?
) {

    // The dialog theme follows night mode because it wraps the activity with a device default
    // alert theme instead of using the activity's own theme.
    val style = if (isDarkMode()) {
        android.R.style.Theme_DeviceDefault_Dialog_Alert
    } else {
        android.R.style.Theme_DeviceDefault_Light_Dialog_Alert
    }
    // Not cancelable, so back presses and outside touches do nothing and only the two buttons
    // close it.
    AlertDialog.Builder(ContextThemeWrapper(this, style))
        .setCancelable(false)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(cancelText) { _: DialogInterface?, _: Int ->
            onCancel?.invoke()
        }
        .setPositiveButton(positiveText) { _: DialogInterface?, _: Int ->
            onOk?.invoke()
        }
        .create()
        .show()
}

/**
 * Uses this context's theme as is; the neutral button only dismisses.
 */
fun Context.showInfoDialog(title: String, message: String) {
    AlertDialog.Builder(this)
        .setCancelable(false)
        .setTitle(title)
        .setMessage(message)
        .setNeutralButton("OK") { _, _ -> }
        .create()
        .show()
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG)
        .show()
}

fun Activity.startActivityWithAnimation(
    intent: Intent,
    @AnimRes enterAnim: Int,
    @AnimRes exitAnim: Int,
    closeCurrent: Boolean
) {
    // On API 33 and later the animations travel in ActivityOptions; earlier,
    // overridePendingTransition must follow startActivity directly to apply.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.startActivity(
            intent,
            ActivityOptions
                .makeCustomAnimation(baseContext, enterAnim, exitAnim)
                .toBundle()
        )
    } else {
        this.startActivity(intent)
        this.overridePendingTransition(enterAnim, exitAnim)
    }
    // Finishing comes after the start, so the exit animation runs against the new activity.
    if (closeCurrent) this.finish()
}

fun Activity.applyStatusBarAppearance() {
    window?.apply {
        // From API 30 the decor stops fitting system windows and content draws behind the bars;
        // below that it keeps fitting.
        WindowCompat.setDecorFitsSystemWindows(this, Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
        WindowCompat
            .getInsetsController(this, decorView)
            .setAppearanceLightStatusBars(!isDarkMode())
    }
}

/** Like [applyStatusBarAppearance], but light status bar icons are used outside dark mode. */
fun FragmentActivity.applyInvertedStatusBarAppearance() {
    window?.apply {
        WindowCompat.setDecorFitsSystemWindows(this, Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
        WindowCompat
            .getInsetsController(this, decorView)
            .setAppearanceLightStatusBars(isDarkMode())
    }
}

/** @return Pair<ContextWrapper, Configuration> configuration of the new locale */
fun Context.switchLocale(localeToSwitchTo: Locale): Pair<ContextWrapper, Configuration> {
    // This Configuration belongs to resources and is changed in place, and LocaleList.setDefault
    // changes the default locale list, so effects reach beyond the returned wrapper.
    val config: Configuration = resources.configuration
    val localeList = LocaleList(localeToSwitchTo)
    LocaleList.setDefault(localeList)
    config.setLocales(localeList)
    // API 25 and later get a new configuration context; older versions update the existing
    // resources and keep this context.
    val sysLocale: Context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        this.createConfigurationContext(config)
    } else {
        this.resources.updateConfiguration(
            config,
            this.resources.displayMetrics
        )
        this
    }
    // The returned Configuration carries fontScale 1.0; the context above was built before this
    // assignment.
    config.fontScale = 1.0f
    return Pair(ContextWrapper(sysLocale), config)
}

fun Context.getSelectedLocale(defaultLocale: String): Locale {
    var langId = this
        .getSharedPreferences("ElTiempoPreferencesHelper", Context.MODE_PRIVATE)
        .getString("locale_selected", defaultLocale)
        ?: defaultLocale

    // A bare language code gains its uppercase as region, e.g. "es" becomes "es-ES"; codes with a
    // hyphen stay unchanged.
    if (!langId.contains("-")) langId = langId.plus("-" + langId.uppercase(Locale.ROOT))

    // Storing the locale in DateHelper.locale makes sameDate format with it from now on.
    return generateLocale(langId)
        .also { locale ->
            DateHelper.locale = locale
        }
}
