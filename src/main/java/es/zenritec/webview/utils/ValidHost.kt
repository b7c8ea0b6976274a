package es.zenritec.webview.utils

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

fun String.isValidHost(): Boolean {
    return try {
        contains("zenritec.es") || contains("otempo.pt") || contains("clima.com") || contains("climadobrasil.com")
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
        false
    }
}
