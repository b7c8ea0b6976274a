/*
 * Click callback object that closes the hosting bottom sheet dialog.
 */
package es.zenritec.warnings.presentation.view

internal class DismissAction(
    private val dialog: FilterWarningsBottomSheetDialog,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
