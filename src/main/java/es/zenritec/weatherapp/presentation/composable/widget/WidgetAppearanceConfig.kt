/*
 * Builds the widget appearance settings as a vertical column with up to three sections: a
 * now/today data choice shown when isToday, a clock switch shown when showAccessories, and a
 * transparent-background switch that is always present. It keeps no state of its own, and every
 * checked or selected mark comes from the parameters. The caller must pass updated values after a
 * callback for the controls to change.
 */
package es.zenritec.weatherapp.presentation.composable.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.clima.weatherapp.R

@Composable
fun WidgetAppearanceConfig(
    modifier: Modifier,
    timeType: Int,
    isToday: Boolean,
    showAccessories: Boolean,
    isBlack: Boolean,
    isWidgetBackgroundTransparent: Boolean,
    onWidgetTimeTypeChanged: () -> Unit,
    onWidgetTimeTypeTodayChanged: () -> Unit,
    onWidgetIsAnalogChanged: (Boolean) -> Unit,
    onWidgetIsBlackChanged: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When isToday is false, the whole data section is left out, spacers included, and the
        // column starts with the accessories or background section.
        if (isToday) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.default_large_dim))
            )
            WidgetTitle(
                text = stringResource(R.string.data),
                modifier = Modifier
                    .fillMaxWidth()
            )

            // timeType 0 marks this row; any value other than 0 or 1 leaves both rows unselected.
            WidgetConfigRadioButtonCtaItem(
                modifier = Modifier
                    .fillMaxWidth(),
                title = stringResource(R.string.widget_appearance_now),
                selected = timeType == 0,
                onClick = onWidgetTimeTypeChanged
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.default_med_dim))
            )
            // timeType 1 marks this row; like the row above, its callback takes no argument.
            WidgetConfigRadioButtonCtaItem(
                modifier = Modifier
                    .fillMaxWidth(),
                title = stringResource(R.string.widget_appearance_today),
                selected = timeType == 1,
                onClick = onWidgetTimeTypeTodayChanged
            )
            // The larger gap separates the data section from whatever follows.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.default_x_large_dim))
            )
        }
        if (showAccessories) {
            WidgetTitle(
                text = stringResource(R.string.accessories),
                modifier = Modifier
                    .fillMaxWidth()
            )
            // The checked state comes from isBlack, and a click forwards that same isBlack value,
            // the state before the tap, to onWidgetIsAnalogChanged.
            WidgetSwitchCtaItem(
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.h5,
                titleResId = R.string.clock,
                checked = isBlack,
                onCheckedChange = { onWidgetIsAnalogChanged(isBlack) }
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.default_x_large_dim))
            )
        }
        // The background section has no condition, so even with both flags false the column still
        // holds this title and switch.
        WidgetTitle(
            text = stringResource(R.string.widget_appearance_background_type),
            modifier = Modifier
                .fillMaxWidth()
        )

        // As with the clock switch, the callback receives the isWidgetBackgroundTransparent value
        // from before the tap and ignores the switch's new value.
        WidgetSwitchCtaItem(
            modifier = Modifier
                .fillMaxWidth(),
            style = MaterialTheme.typography.h5,
            titleResId = R.string.widget_appearance_background_type_transparent,
            checked = isWidgetBackgroundTransparent,
            onCheckedChange = { onWidgetIsBlackChanged(isWidgetBackgroundTransparent) }
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.default_med_dim))
        )
    }
}
