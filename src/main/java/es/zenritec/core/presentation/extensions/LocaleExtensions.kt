/*
 * Each function forwards unchanged to getSelectedLocale or switchLocale, adding no logic of its
 * own. The names that return a Locale take a language code. The names that return a Pair take a
 * Locale.
 */
package es.zenritec.core.presentation.extensions

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

// Callers' names for the two locale helpers of ContextExtensions.kt: the app's locale from a
// language code (getSelectedLocale) and a context switched to a locale (switchLocale).

fun Context.getLocale(languageCode: String): Locale = getSelectedLocale(languageCode)

@JvmName("getLocaleOf")
fun getLocale(context: Context, languageCode: String): Locale = context.getSelectedLocale(languageCode)

fun Context.toLocale(languageCode: String): Locale = getSelectedLocale(languageCode)

/**
 * Like localeConfiguration below, this returns only the Locale from getSelectedLocale, with no
 * context or configuration.
 */
fun Context.localeContext(languageCode: String): Locale = getSelectedLocale(languageCode)

fun Context.localeFromString(languageCode: String): Locale = getSelectedLocale(languageCode)

fun Context.localeConfiguration(languageCode: String): Locale = getSelectedLocale(languageCode)

/**
 * The Pair holds the ContextWrapper first and its Configuration second, exactly as switchLocale
 * returns them.
 */
fun Context.localizeContext(locale: Locale): Pair<ContextWrapper, Configuration> = switchLocale(locale)

fun Context.localeOverride(locale: Locale): Pair<ContextWrapper, Configuration> = switchLocale(locale)

fun Context.changeLocale(locale: Locale): Pair<ContextWrapper, Configuration> = switchLocale(locale)

fun Context.createLocalizedContext(locale: Locale): Pair<ContextWrapper, Configuration> = switchLocale(locale)

fun Context.wrapWithLocale(locale: Locale): Pair<ContextWrapper, Configuration> = switchLocale(locale)

fun Context.updateContextLocale(locale: Locale): Pair<ContextWrapper, Configuration> = switchLocale(locale)

fun Context.withLocale(locale: Locale): Pair<ContextWrapper, Configuration> = switchLocale(locale)

fun Context.wrapContext(locale: Locale): Pair<ContextWrapper, Configuration> = switchLocale(locale)
