/*
 * Forwards a click to displayModel.rightTwoAction and does nothing when that action is null.
 */
package es.zenritec.core.presentation.composable.component

import es.zenritec.core.presentation.model.TripleIconDisplayModel

class TripleIconRightTwoClick(private val displayModel: TripleIconDisplayModel) : () -> Unit {
    override fun invoke() {
        displayModel.rightTwoAction?.invoke()
    }
}
