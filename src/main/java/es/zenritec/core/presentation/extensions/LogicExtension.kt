/*
 * Small independent helpers: null and empty string handling, hex colour parsing into a Compose
 * Color with Crashlytics reporting, lookup of region entries by type string, URL query stripping,
 * guarded coroutine resumption, Bundle building and capitalization.
 */
package es.zenritec.core.presentation.extensions

import android.net.Uri
import android.os.Bundle

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.presentation.model.RegionDisplayModel

import java.util.LinkedHashMap
import java.util.Locale

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

fun String?.nonEmptyOrNull(): String? {
    return takeIf { !it.isNullOrEmpty() }
}

fun MutableLiveData<Any>.clearValue() {
    value = null
}

/**
 * Null or empty input returns null without reporting; text parseColor rejects is logged and
 * recorded, then yields null.
 */
fun parseColorOrNull(color: String?): Color? {
    return color?.nonEmptyOrNull()?.let { notNullColor ->
        try {
            Color(android.graphics.Color.parseColor(notNullColor))
        } catch (e: Exception) {
            Firebase.crashlytics.log("convertInColor $color")
            Firebase.crashlytics.recordException(e)
            null
        }
    }
}

/**
 * Each finder returns the first entry of that type in list order, or null.
 */
fun List<RegionDisplayModel>.findGlobalRegion() =
    firstOrNull { it.type == "global_region" }

fun List<RegionDisplayModel>.findCountry() =
    firstOrNull { it.type == "country" }

fun List<RegionDisplayModel>.findRegion() =
    firstOrNull { it.type == "region" }

fun List<RegionDisplayModel>.findMunicipality() =
    firstOrNull { it.type == "municipality" }

fun String.stripQuery(): String {
    return try {
        Uri.parse(this).buildUpon().clearQuery().build().toString()
    } catch (e: Exception) {
        this
    }
}

/**
 * Resumes only while active, so a value arriving after completion or cancellation is dropped.
 */
fun CancellableContinuation<DataResponse<*>>.resumeIfActive(value: DataResponse<*>) {
    if (isActive) {
        resume(value)
    }
}

fun createArgs(argsCreation: Bundle.() -> Unit): Bundle =
    Bundle().apply(argsCreation)

/**
 * Null values are skipped, but null keys are accepted.
 */
fun LinkedHashMap<String?, String>.putIfNotNull(key: String?, value: String?) {
    if (value != null) {
        put(key, value)
    }
}

/**
 * E.g. "mADRID" becomes "Madrid"; lowercasing first resets the rest of the word.
 */
fun String.capitalizeFirst() =
    lowercase(Locale.ROOT).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
