/*
 * Draws one button whose label comes from a string resource id, forwarding the click callback and
 * enabled flag unchanged. A ConstraintLayout positions it with equal side margins and a width cap,
 * and bottom spacing is applied both around the layout and on the button itself.
 */
package es.zenritec.compare.presentation.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.CustomButtonWithStringRes

@Composable
fun CompareButton(
    modifier: Modifier = Modifier,
    buttonType: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val horizontalMed = dimensionResource(R.dimen.default_med_dim)
    val maxWidthHalfScreen = dimensionResource(R.dimen.max_tablet_width)

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                bottom = dimensionResource(R.dimen.default_recycler_list_margin),
            )
    ) {
        val button = createRef()

        // buttonType is used directly as textResId, so callers must pass a string resource id
        // rather than some other kind of code.
        CustomButtonWithStringRes(
            modifier = Modifier
                .constrainAs(button) {
                    start.linkTo(parent.start, margin = horizontalMed)
                    end.linkTo(parent.end, margin = horizontalMed)
                    top.linkTo(parent.top)
                    // The width fills the span between the two side margins but stops at
                    // max_tablet_width. Because both edges link to the parent, a capped button
                    // stays centred.
                    width = Dimension.fillToConstraints.atMost(maxWidthHalfScreen)
                }
                .padding(
                    bottom = dimensionResource(R.dimen.default_double_med_dim),
                ),
            textResId = buttonType,
            onClick = onClick,
            enabled = enabled
        )
    }
}
