/*
 * Composable content for a beach point-of-interest card. It builds one info line from the model's
 * composition and length and shows it as a single-line, ellipsized Text constrained inside the
 * ConstraintLayout scope. It records the scope's helper hash before declaring constraints and runs
 * the given side effect after composition only if that hash has changed.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiTypeDisplayModel

class PoiCardInfoConstraintLayout15(
    private val contentState: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val sideEffect: () -> Unit,
    private val model: WeatherPoiTypeDisplayModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentState.value = Unit
        // This hash is compared with helpersHashCode at the end, and a difference runs the side
        // effect.
        val reset = scope.resetConstraintLayout()
        val textInfo = scope.createRef()

        // Precondition: model must be the Beach case, otherwise this cast throws
        // ClassCastException.
        val data = model as WeatherPoiTypeDisplayModel.Beach

        val composition = data.composition
            .takeIf { !it.isNullOrEmpty() }
            .orEmpty()

        // For example, composition "Sand" with length "500" gives "Sand | <label> 500", and a null
        // composition gives "<label> 500". A null or empty length gives just the composition,
        // possibly empty.
        val info = if (!data.length.isNullOrEmpty()) {
            val prefix = if (composition.isNotEmpty()) "$composition | " else composition
            "$prefix${stringResource(id = R.string.beach_info_char_length)} ${data.length}"
        } else {
            composition
        }
        // remember keeps the same constrain block across recompositions.
        val constrainBlock = remember { PoiCardInfoBeachTextConstraint }
        Text(
            text = info,
            modifier = with(scope) {
                Modifier.constrainAs(textInfo, constrainBlock)
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = robotoCondensedTypography.body1
        )
        if (scope.helpersHashCode != reset) {
            SideEffect(sideEffect)
        }
    }
}
