/*
 * Provides two cards for the nearby-stations row, both as wide as the places_card_min_height
 * dimension so they line up. The station card stacks the name, an optional region and whichever of
 * snow, lifts and pistes are present. The second card is tap-only and shows the see-more text
 * centred.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.clickableSingle
import es.zenritec.coretemp.domain.model.PlaceDisplayModel

/**
 * One ski station of the nearby-stations row: its name, region, snow and the open lifts and
 * pistes.
 */
@Composable
fun SkiNearbyStationCard(modifier: Modifier, station: PlaceDisplayModel) {
    val margin = dimensionResource(R.dimen.default_med_dim)
    // A dimension named for height is used as the width here. Changing that resource resizes both
    // cards of the row.
    Card(modifier = modifier.width(dimensionResource(R.dimen.places_card_min_height))) {
        Column(
            modifier = Modifier.padding(margin),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_small_margin))
        ) {
            Text(text = station.name, style = MaterialTheme.typography.h5, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // A null region adds no line, so the next texts move up.
            station.region?.let { Text(text = it, style = MaterialTheme.typography.body2, maxLines = 1) }
            // listOfNotNull drops the missing values and keeps the order snow, lifts, pistes. For
            // example, with no lifts value the card shows snow and then pistes.
            listOfNotNull(station.snow, station.lifts, station.pistes).forEach {
                Text(text = it, style = MaterialTheme.typography.body1, maxLines = 1)
            }
        }
    }
}

/**
 * The last card of the nearby-stations row, which opens the full list of stations.
 */
@Composable
fun ShowMoreItem(modifier: Modifier, onClick: () -> Unit) {
    // The whole card is the click target through clickableSingle, applied after the width.
    Card(modifier = modifier.width(dimensionResource(R.dimen.places_card_min_height)).clickableSingle(onClick = onClick)) {
        Box(contentAlignment = Alignment.Center) {
            Text(text = stringResource(R.string.see_more), style = MaterialTheme.typography.h5)
        }
    }
}
