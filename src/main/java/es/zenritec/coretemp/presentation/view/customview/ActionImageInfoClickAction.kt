/*
 * Click handler for an ActionImageInfoLayout button. Mode 0 runs the first dual-button action, and
 * any other mode runs the second. It then calls onAction and removes the matching button's click
 * listener.
 */
package es.zenritec.coretemp.presentation.view.customview

import es.zenritec.coretemp.presentation.model.customview.ActionImageInfoDisplayModel

internal class ActionImageInfoClickAction(
    private val model: ActionImageInfoDisplayModel,
    private val onAction: () -> Unit,
    private val layout : ActionImageInfoLayout,
    private val mode: Int

) : () -> Unit {
   override operator fun invoke()  {
       when(mode){
           0-> {
               with(layout) {
                   model.dualButtonDisplayModel.first?.action?.invoke()
                   onAction()
                   // The listener is removed after onAction, so later taps on this button do
                   // nothing until a new listener is set.
                   binding.topButton.setOnClickListener(null)
               }
           }
           else-> {
               with(layout) {
                   model.dualButtonDisplayModel.second?.action?.invoke()
                   onAction()
                   binding.bottomButton.setOnClickListener(null)
               }
           }
       }
   }
}
