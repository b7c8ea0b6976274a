/*
 * Builds the call-to-action row of the hours list. The row gets a full-width, surface-coloured
 * modifier with medium horizontal padding. Its click handler reports a fixed access-detail
 * tracking event for the 48-hour view through onClick, and ItemCta draws the card.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.weather.presentation.viewmodel.HourListViewModel

/**
 * Renders the CTA card item of the hours list.
 */
internal class HoursCtaItem(
    private val onClick: ((EventTrackDisplayModel?) -> Unit)?,
    private val viewModel: HourListViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.default_med_dim)
            )
            .background(MaterialTheme.colors.surface)

        // The lambda is remembered with onClick and viewModel as keys, so recomposition reuses the
        // same instance until either changes. With a null onClick, a click does nothing.
        val onCtaClick = remember(onClick, viewModel) {
            {
                onClick?.invoke(
                    EventTrackDisplayModel(
                        event = "click",
                        name = "access",
                        interactionAction = "access_detail_info",
                        interactionLocation = "home_48hours",
                        productView = "forecast",
                        interactionProductView = "forecast",
                        profileType = "48Hours",
                        informationType = "detail",
                        interactionActionDetail = "access_detail_info_48Hours",
                        interactionDestination = "home_48hours_detail",
                        interactionProfileType = "48Hours"
                    )
                )
                // Unit ends the lambda so its result type is Unit rather than the Unit? produced
                // by the safe call above.
                Unit
            }
        }
        ItemCta(modifier, onCtaClick)
    }
}
