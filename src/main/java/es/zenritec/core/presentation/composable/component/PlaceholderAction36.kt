/*
 * No-argument function object whose invoke throws NullPointerException instead of returning.
 */
package es.zenritec.core.presentation.composable.component

internal class PlaceholderAction36(): () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
