package es.zenritec.core.presentation.extensions

import androidx.compose.ui.graphics.Color
import java.util.Locale

// Callers' names for the text helpers of LogicExtension.kt.

/** Trims the text; blank or missing text gives null. */
@JvmName("normalizeTextOf")
fun normalizeText(text: String?): String? = text?.trim().nonEmptyOrNull()

fun String.normalizeText(): String = trim()

/** Texts from the API shown as titles and labels: "mADRID" becomes "Madrid". */
fun String.toDisplayText(): String = capitalizeFirst()

fun String.formatText(): String = capitalizeFirst()

fun String.formatAltText(): String = capitalizeFirst()

/** Button labels are written in capitals. */
fun String.toButtonLabel(): String = uppercase(Locale.getDefault())

fun String.formatLabel(): String = toButtonLabel()

/** An API attribute name as a lower-case key: "Max Temp" becomes "max_temp". */
fun String.toAttributeName(): String = trim().lowercase(Locale.ROOT).replace(' ', '_')

/** The name under which a JavaScript bridge is added to a WebView. */
fun String.toJsInterfaceName(): String = trim().lowercase(Locale.ROOT)

/** A link as shared: without its query. */
fun String.toShareableUrl(): String = stripQuery()

fun String.formatForShare(): String = stripQuery()

fun String.toColor(): Color? = parseColorOrNull(this)
