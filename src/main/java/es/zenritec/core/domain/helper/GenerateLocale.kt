/*
 * Builds a Locale from a tag like "es-es": the language plus an uppercased region, or the language
 * alone.
 */
package es.zenritec.core.domain.helper

import java.util.Locale

fun generateLocale(language: String) = language.split("-").let {
    if (it.size > 1) {
        Locale(it[0], it[1].uppercase())
    } else {
        Locale(it[0])
    }
}
