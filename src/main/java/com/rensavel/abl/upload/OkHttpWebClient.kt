/*
 * Wraps one OkHttpClient with 15-second connect and read timeouts. postJson blocks the calling
 * thread until the server answers or a timeout ends the call.
 */
package com.rensavel.abl.upload

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Posts JSON documents; true when the server answers 2xx.
 */
class OkHttpWebClient {
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    fun postJson(url: String, json: String): Boolean {
        // Failures come back as false rather than exceptions, so uploaders see only a Boolean.
        return try {
            val request = Request.Builder()
                .url(url)
                .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            // use closes the response; isSuccessful means a code from 200 to 299, and the body is
            // never read.
            client.newCall(request).execute().use { it.isSuccessful }
        } catch (e: IOException) {
            Timber.d("Upload to %s failed: %s", url, e.message)
            false
        } catch (e: IllegalArgumentException) {
            Timber.d("Bad upload URL %s", url)
            false
        }
    }
}
