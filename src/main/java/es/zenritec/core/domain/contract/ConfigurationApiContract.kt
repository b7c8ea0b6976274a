/*
 * Declares access to a status code, an optional coordinate pair, an API key, and a way to set the
 * base URL.
 */
package es.zenritec.core.domain.contract

import kotlin.Pair

interface ConfigurationApiContract {

    fun getStatusCode(): Int

    fun getLocation(): Pair<Double, Double>?

    fun setBaseUrl(url: String)

    fun getApiKey(): String

}
