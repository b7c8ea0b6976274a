/*
 * No-argument callback whose invocation always throws NullPointerException.
 */
package es.zenritec.maps.presentation.feature.detail

class ContentPlaceholder : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
