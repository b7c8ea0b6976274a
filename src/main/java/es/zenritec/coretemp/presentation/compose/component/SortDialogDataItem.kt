/*
 * Renders one selectable row of a sort-options dialog: a bold title taken from the model's string
 * resource, a radio button that mirrors the model's checked flag, and a full-width divider along
 * the bottom. Tapping anywhere on the row hands the same model back to the caller's listener. The
 * row holds no state of its own, so selection only changes when the caller supplies a new model.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.RadioButton
import es.zenritec.coretemp.presentation.model.display.common.SortTypeDisplayModel
import com.clima.weatherapp.R

@Composable
fun SortDialogDataItem(
    modifier: Modifier = Modifier,
    data: SortTypeDisplayModel,
    onItemClickListener: ((SortTypeDisplayModel) -> Unit)?
) {
    // The outer layout is the click target, so a tap on the title, the radio button or the padding
    // all report the same item.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = onItemClickListener.isNotNull()
            ) {
                onItemClickListener?.invoke(data)
            }
    ) {
        val (label, divider) = createRefs()

        val defaultMedDim = dimensionResource(R.dimen.default_med_dim)

        // The caller's modifier is applied to this inner label row, not to the outer clickable
        // container, so size or padding passed in only affects the label area.
        val sortTypeModifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.settings_radio_buttons_height))
            .padding(
                horizontal = defaultMedDim
            )
            .constrainAs(label) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }

        // Title on the left, radio button aligned to the end
        ConstraintLayout(
            modifier = sortTypeModifier
        ) {
            val (text, radioButton) = createRefs()
            val title = stringResource(id = data.title)
            val titleFontColor = MaterialTheme.colors.onPrimary
            val titleFontStyle = MaterialTheme.typography.h3.copy(fontWeight = FontWeight.Bold)

            Text(
                text = title,
                modifier = Modifier
                    .constrainAs(text) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(radioButton.start, margin = defaultMedDim)
                        top.linkTo(parent.top)
                        // With fillToConstraints and the end linked to the radio button, a long
                        // title takes only the space left before the button, keeping a
                        // defaultMedDim gap.
                        width = Dimension.fillToConstraints
                    },
                color = titleFontColor,
                style = titleFontStyle
            )

            // No click handler here; its selected state comes only from data.isChecked.
            RadioButton(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.default_icon_size))
                    .constrainAs(radioButton) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                selected = data.isChecked
            )
        }

        // Pinned to the parent's bottom edge so it spans the full row width beneath the label.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(divider) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            true
        )
    }
}
