/*
 * Action whose invoke always throws NullPointerException and does nothing else.
 */
package es.zenritec.maps.presentation.feature.detail

class InlinePlaceholderAction protected constructor() : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
