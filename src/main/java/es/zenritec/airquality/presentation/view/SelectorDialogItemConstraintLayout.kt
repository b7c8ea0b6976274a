/*
 * Lays out one selector row inside a caller's ConstraintLayout. The method label runs from the
 * parent's start to the radio button, and the button sits at the parent's end. Both are centred
 * vertically. The guideline value is used as a dp margin, both on the button's end edge and
 * between the label and the button.
 */
package es.zenritec.airquality.presentation.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import es.zenritec.airquality.presentation.model.AirQualityMethodDisplayModel
import es.zenritec.core.presentation.composable.component.RadioButton
import com.clima.weatherapp.R

// Content of a selector item; runs inside a ConstraintLayout block, which tracks the scope's helpers.
@Composable
internal fun SelectorDialogItemConstraintLayout(
    scope: ConstraintLayoutScope,
    model: AirQualityMethodDisplayModel,
    guideline: Float
) {
    with(scope) {
        val (menuName, menuSelected) = createRefs()
        Text(
            text = stringResource(model.labelRes),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.h5,
            modifier = Modifier.constrainAs(menuName) {
                start.linkTo(parent.start)
                end.linkTo(menuSelected.start, margin = guideline.dp)
                // fillToConstraints gives the label only the width between its links, so a long
                // label wraps before it reaches the button instead of overlapping it.
                width = Dimension.fillToConstraints
                centerVerticallyTo(parent)
            }
        )
        RadioButton(
            selected = model.isChecked,
            modifier = Modifier
                .size(dimensionResource(R.dimen.default_icon_size))
                .constrainAs(menuSelected) {
                    end.linkTo(parent.end, margin = guideline.dp)
                    centerVerticallyTo(parent)
                }
        )
    }
}
