/*
 * Zero-argument callback that passes the fixed checked value to onChange, and does nothing when
 * onChange is null.
 */
package es.zenritec.coretemp.presentation.compose.component

internal class CheckedChangeAction(
    private val onChange: ((Boolean) -> Unit)?,
    private val checked: Boolean
) : Function0<Unit> {
    override fun invoke() {
        onChange?.invoke(checked)
    }
}
