/*
 * Wraps an optional callback, so a click runs it when present and does nothing when it is null.
 */
package es.zenritec.warnings.presentation.composable

internal class WarningInfoShareAction(
    private val action: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        action?.invoke()
    }
}
