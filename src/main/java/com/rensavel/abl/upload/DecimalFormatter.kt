/*
 * Formats numbers using Canadian symbols with at most five fraction digits, and returns an empty
 * string when formatting throws.
 */
package com.rensavel.abl.upload

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import timber.log.Timber

internal object DecimalFormatter {
    /**
     * Optional digits drop trailing zeros, so 3.1400 formats as 3.14.
     */
    private val formatter =
        DecimalFormat("#.#####", DecimalFormatSymbols(Locale.CANADA))

    fun formatNumber(number: Number): String {
        Timber.d("Formatting %s", number)
        return try {
            formatter.format(number)
        } catch (e: Exception) {
            ""
        }
    }
}
