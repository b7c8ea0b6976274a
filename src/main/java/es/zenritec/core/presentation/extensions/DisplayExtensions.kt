/*
 * Each function here forwards unchanged to one helper: density(), screenSize, screenWidthType,
 * activityHeight, tabletOffset, computeTabletOffsets, isTablet or findActivity. Results, nulls and
 * failures therefore come from those helpers.
 */
package es.zenritec.core.presentation.extensions

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

// Callers' names for the density, screen-size and tablet helpers of ContextExtensions.kt and
// ViewExtension.kt.

fun Context.screenDensity(): Float = density()

@JvmName("screenDensityOf")
fun screenDensity(context: Context): Float = context.density()

/**
 * On the JVM this getter is getScreenDensity(Context), so it can coexist with both screenDensity
 * functions.
 */
val Context.screenDensity: Float
    get() = density()

fun Context.contextDensity(): Float = density()

fun Context.getDisplayDensity(): Float = density()

fun Context.displayScale(): Float = density()

fun Context.screenScale(): Float = density()

fun Activity.getScreenSize(): Pair<Int, Int> = screenSize

@JvmName("getScreenSizeOf")
fun getScreenSize(activity: Activity): Pair<Int, Int> = activity.screenSize

fun Activity.getScreenWidthType(): ScreenWidthType = screenWidthType

fun Fragment.getActivityHeight(): Int = activityHeight

/**
 * This returns activityHeight, the same value as getActivityHeight.
 */
fun Fragment.displayMetricsToPx(): Int = activityHeight

/**
 * The nullable result of tabletOffset is passed on as it is.
 */
fun Context.toPixelWidth(sizeInDps: Int): Int? = tabletOffset(sizeInDps)

fun Context.getScaledHeight(sizeInDps: Int): Int? = tabletOffset(sizeInDps)

fun Context.getDisplayDimensions(sizeInDps: Int): Triple<Int, Int, Int?> = computeTabletOffsets(sizeInDps)

fun Context.getScreenGridInfo(sizeInDps: Int): Triple<Int, Int, Int?> = computeTabletOffsets(sizeInDps)

/**
 * As a composable, this can be called only during composition.
 */
@Composable
fun isWideScreen(): Boolean = isTablet()

fun Context.isTabletContext(): Boolean = isTablet()

@JvmName("isTabletContextOf")
fun isTabletContext(context: Context): Boolean = context.isTablet()

fun Context.isTabletFromContext(): Boolean = isTablet()

fun Context.getActivity(): Activity? = findActivity()

fun Context.getActivityFromContext(): Activity? = findActivity()
