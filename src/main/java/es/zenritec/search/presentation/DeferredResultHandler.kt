/*
 * Callback that completes a shared deferred with a value chosen by caseIndex: a list of strings,
 * an empty POI list on error, a single POI, or null. Each instance must receive the result type
 * its index expects, or the cast throws.
 */
package es.zenritec.search.presentation

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.model.Poi
import kotlinx.coroutines.CompletableDeferred

internal class DeferredResultHandler(
    private val deferred: CompletableDeferred<Any?>,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (caseIndex) {
            0 -> {
                val data = result as String
                // A blank string gives an empty list; "a,b" gives [a, b].
                deferred.complete((data.ifBlank { null })?.split(",")
                    ?: emptyList<String>())
            }
            1 -> {
                val e = result as BaseError
                deferred.complete(emptyList<Poi>())
            }
            2 -> {
                val poi = result as Poi
                deferred.complete(poi)
            }
            else -> {
                val e = result as BaseError
                deferred.complete(null)
            }
        }
    }
}
