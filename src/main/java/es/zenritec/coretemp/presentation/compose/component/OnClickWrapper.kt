/*
 * Click handler that calls onClick when it is present and does nothing when it is null.
 */
package es.zenritec.coretemp.presentation.compose.component

internal class OnClickWrapper( private val onClick: (() -> Unit)?): Function0<Unit> {
    override fun invoke() {
        onClick?.invoke()
    }
}
