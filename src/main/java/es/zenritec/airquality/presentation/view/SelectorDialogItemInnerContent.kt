// ConstraintLayoutScope's helpers hash is a published internal of constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.zenritec.airquality.presentation.view

import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import es.zenritec.airquality.presentation.model.AirQualityMethodDisplayModel

/**
 * Children of one selector row's nested constraint layout: the method's label, filling the space
 * up to the radio button pinned at the end.
 */
class SelectorDialogItemInnerContent(
    val readyState: MutableState<Unit>,
    val layoutScope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val displayModel: AirQualityMethodDisplayModel,
    val margin: Dp,
) {
    /**
     * Composes the row's label and radio button into the shared layout scope, starting from a
     * reset scope on each pass and reporting through onHelpersChanged only when the scope's
     * helpers hash has moved.
     */
    @Composable
    operator fun invoke() {
        readyState.value = Unit
        // The hash is read before reset so it can be compared with the one the children produce
        // below.
        val previousHelpersHashCode = layoutScope.helpersHashCode
        // Clears the references and helpers of the previous pass, so this pass starts its
        // constraints from scratch.
        layoutScope.reset()
        // The radio button's reference comes first because the label's constraints fill the space
        // up to it.
        val methodRef = layoutScope.createRef()
        val labelRef = layoutScope.createRef()
        with(layoutScope) {
            Text(
                text = stringResource(displayModel.labelRes),
                modifier = Modifier.constrainAs(labelRef, SelectorDialogItemConstrainFillLinks(methodRef, margin)),
            )
            RadioButton(
                selected = displayModel.isChecked,
                onClick = null,
                modifier = Modifier.constrainAs(methodRef, SelectorDialogItemConstrainEndLinks(margin)),
            )
        }
        if (layoutScope.helpersHashCode != previousHelpersHashCode) {
            // Runs after this composition is applied, not during it.
            SideEffect(onHelpersChanged)
        }
    }
}
