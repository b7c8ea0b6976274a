/*
 * Builds the warning detail screens in Compose: WarningDetailScreen and WarningOldDetailScreen
 * differ only in view model type and loading shimmer, and both hand their callbacks to
 * WarningDetailContent. That function wraps BaseWarningScreen in EltScreen and gives it one card
 * per warning, holding the info box and a right-aligned share button. Taps go back to the view
 * model: the info box's action sets screenFlow to the legend, and the button calls shareWarning.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.warnings.presentation.viewmodel.WarningDetailBaseViewModel
import es.zenritec.warnings.presentation.viewmodel.WarningDetailViewModel
import es.zenritec.warnings.presentation.viewmodel.WarningOldDetailViewModel

/**
 * The warnings of one region by day: the day tabs of [BaseWarningScreen] and one detail box per
 * warning, each with its share button.
 */
@Composable
fun WarningDetailScreen(
    viewModel: WarningDetailViewModel,
    onDayTabListenerContentUrl: ((String?) -> Unit)?,
    onTabListenerEvent: ((Int) -> Unit)?,
    onDateChangedListenerEvent: ((Int) -> Unit)?,
    trackEvent: ((EventTrackDisplayModel) -> Unit)?,
) {
    // The trailing lambda is onLoading, shown while the warnings load.
    WarningDetailContent(viewModel, onDayTabListenerContentUrl, onTabListenerEvent, onDateChangedListenerEvent, trackEvent) {
        WarningsDetailShimmer()
    }
}

/** The older detail layout: the same content with its own shimmer. */
@Composable
fun WarningOldDetailScreen(
    viewModel: WarningOldDetailViewModel,
    onDayTabListenerContentUrl: ((String?) -> Unit)?,
    onTabListenerEvent: ((Int) -> Unit)?,
    onDateChangedListenerEvent: ((Int) -> Unit)?,
    trackEvent: ((EventTrackDisplayModel) -> Unit)?,
) {
    // Same content, with the older shimmer as the loading state.
    WarningDetailContent(viewModel, onDayTabListenerContentUrl, onTabListenerEvent, onDateChangedListenerEvent, trackEvent) {
        WarningsOldDetailShimmer()
    }
}

/**
 * Typed on the base view model so both screens share it; the nullable callbacks are passed on
 * unchanged.
 */
@Composable
private fun WarningDetailContent(
    viewModel: WarningDetailBaseViewModel,
    onDayTabListenerContentUrl: ((String?) -> Unit)?,
    onTabListenerEvent: ((Int) -> Unit)?,
    onDateChangedListenerEvent: ((Int) -> Unit)?,
    trackEvent: ((EventTrackDisplayModel) -> Unit)?,
    onLoading: @Composable () -> Unit,
) {
    // Read once and used by both the info box and the share row, so their horizontal spacing
    // matches.
    val spacing = dimensionResource(R.dimen.default_small_margin)
    EltScreen {
        // Callbacks are passed under new names: the day-tab URL callback goes to
        // onEmptyDataMessage and the date callback to onAction.
        BaseWarningScreen(
            modifier = Modifier.background(MaterialTheme.colors.surface),
            viewModel = viewModel,
            showDivider = false,
            onEmptyDataMessage = onDayTabListenerContentUrl,
            onTabSelected = onTabListenerEvent,
            onAction = onDateChangedListenerEvent,
            onLoading = onLoading,
            listContent = { warning ->
                BoxCardContainer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.default_med_dim)),
                ) {
                    Column {
                        WarningInfoBoxLayout(spacing, warning) {
                            // Writing screenFlow is how the screen asks for navigation;
                            // isOldVersion follows usesOldLayout so the legend matches the layout
                            // in use.
                            viewModel.screenFlow.value =
                                ScreenFlowStatus.CommonFlow.NavigateToLegend("warning", isOldVersion = viewModel.usesOldLayout())
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = spacing),
                            horizontalArrangement = Arrangement.End,
                        ) {
                            // WarningInfoShareAction turns the share lambda into the click
                            // handler.
                            IconButton(
                                onClick = WarningInfoShareAction {
                                    viewModel.shareWarning(warning)
                                },
                            ) {
                                // WarningInfoShareIcon(warning) returns a composable, which the
                                // trailing () calls at once.
                                WarningInfoShareIcon(warning)()
                            }
                        }
                    }
                }
            },
        )
    }
}
