/*
 * Private placement block that receives a Placeable.PlacementScope, the scope in which measured
 * children are positioned.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.compose.ui.layout.Placeable

private class EditorialContentBoxLambda12PlacementScope2 : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p0: Placeable.PlacementScope) {
        throw NullPointerException()
    }
}
