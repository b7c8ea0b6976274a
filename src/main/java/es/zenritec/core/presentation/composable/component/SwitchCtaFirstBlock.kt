/*
 * No-argument function object whose invocation throws NullPointerException instead of returning.
 */
package es.zenritec.core.presentation.composable.component

internal class SwitchCtaFirstBlock protected constructor() : () -> Unit {
    override operator fun invoke() {
        throw NullPointerException()
    }

}
