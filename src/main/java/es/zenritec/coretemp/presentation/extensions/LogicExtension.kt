/*
 * String and list helpers that strip accents, remove the last list element without throwing on an
 * empty list, and cut decimals down to five digits.
 */
package es.zenritec.coretemp.presentation.extensions

import java.text.Normalizer

fun String.removeDiacritics(): String {
    val normalizedString = Normalizer.normalize(
        this,
        Normalizer.Form.NFD
    )
    // NFD splits a letter such as "é" into "e" plus a combining mark, and \p{M} removes the marks.
    return Regex("\\p{M}").replace(input = normalizedString, replacement = "")
}

fun <T> MutableList<T>.removeLast(): T? {
    return if (isNotEmpty()) {
        removeAt(lastIndex)
    } else {
        null
    }
}

fun String.truncateDecimals(): String {
    val decimals = indexOf('.')
    // For "1.1234567", decimals is 1 and 7 < 9, so the result is "1.12345" without rounding; five
    // or fewer decimals are returned unchanged.
    return if (decimals != -1 && decimals + 6 < length) {
        substring(0, decimals + 6) // Include '.' and five decimal digits
    } else {
        this
    }
}
