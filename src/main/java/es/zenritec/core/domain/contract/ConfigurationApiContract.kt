package es.zenritec.core.domain.contract

import kotlin.Pair

/**
 * Results are untyped, so callers cast each Pair element themselves.
 */
interface ConfigurationApiContract {

    val statusCode: Int

    fun getLocation(): Pair<Any?, Any?>

    fun setBaseUrl(url: String)

    fun getApiVersion(): String

}
