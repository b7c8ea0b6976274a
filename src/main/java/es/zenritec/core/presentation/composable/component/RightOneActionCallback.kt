package es.zenritec.core.presentation.composable.component

import es.zenritec.core.presentation.model.TripleIconDisplayModel

/**
 * Invoca al callback [TripleIconDisplayModel.rightOneAction] asignado en el model dto view.
 */
internal class RightOneActionCallback(private val model: TripleIconDisplayModel) : () -> Unit {

    /**
     * The action is read each time this is invoked, so later changes to the model apply. A null
     * action does nothing.
     */
    override fun invoke() {
        model.rightOneAction?.invoke()
    }
}
