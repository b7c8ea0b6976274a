/*
 * A click handler that runs displayModel.rightOneAction if it is set and otherwise does nothing.
 */
package es.zenritec.core.presentation.composable.component

import es.zenritec.core.presentation.model.TripleIconDisplayModel

class TripleIconRightOneClick(private val displayModel: TripleIconDisplayModel) : () -> Unit {
    override fun invoke() {
        displayModel.rightOneAction?.invoke()
    }
}
