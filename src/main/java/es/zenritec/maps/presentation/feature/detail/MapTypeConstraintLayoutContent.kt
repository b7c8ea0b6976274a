package es.zenritec.maps.presentation.feature.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayoutScope
import es.zenritec.coretemp.presentation.compose.component.ActionImageInfoView
import es.zenritec.coretemp.presentation.model.customview.ActionImageInfoDisplayModel

/**
 * Content of the map type ConstraintLayout: shows the action image info and notifies the
 * layout when its helpers have changed.
 */
class MapTypeConstraintLayoutContent(
    private val layoutState: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onSideEffect: () -> Unit,
    private val displayModel: ActionImageInfoDisplayModel?,
    private val clickState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        layoutState.value = Unit // Tells the layout that its content has been recomposed
        // The helpers hash is read before reset and again after the content is emitted, so any
        // change to the constraint helpers can be detected.
        val helpersHashCodeIn: Int = scope.helpersHashCode
        scope.reset()

        // Remembered so the same click action is kept across recompositions.
        val onClick = remember { MapTypeClickAction(clickState) }
        ActionImageInfoView(
            displayModel,
            onClick
        )

        val helpersHashCodeOut: Int = scope.helpersHashCode
        if (helpersHashCodeIn != helpersHashCodeOut) {
            // SideEffect runs onSideEffect only after this composition has been applied, never
            // during it.
            SideEffect(onSideEffect)
        }
    }
}
