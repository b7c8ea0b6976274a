/*
 * Accepts a string only when its host is one of four listed domains or a subdomain of one.
 */
package es.zenritec.webview.utils

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.net.URI

fun String.isValidHost(): Boolean {
    return try {
        // Prefixing "//" makes URI read a scheme-less string like "a.clima.com/x" as host
        // "a.clima.com"; a null host returns false.
        val host = URI(if (contains("://")) this else "//$this").host?.lowercase() ?: return false
        listOf("zenritec.es", "otempo.pt", "clima.com", "climadobrasil.com").any { host == it || host.endsWith(".$it") }
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
        false
    }
}
