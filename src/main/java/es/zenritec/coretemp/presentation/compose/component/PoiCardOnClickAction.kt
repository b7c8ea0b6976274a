/*
 * Click callback wrapper that does nothing when the stored handler is null.
 */
package es.zenritec.coretemp.presentation.compose.component

private class PoiCardOnClickAction(
        private val onClick: (() -> Unit)?
) : Function0<Unit> {

    override fun invoke() {
        onClick?.invoke()
    }
}
