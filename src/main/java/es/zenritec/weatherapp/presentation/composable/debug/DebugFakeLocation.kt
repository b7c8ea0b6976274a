/*
 * Draws the debug controls for a fake location: a button that opens a map, and two numeric rows
 * for latitude and longitude. DebugFakeLocation parses the fakeLocation JSON into a
 * LocationDisplayModel with Gson and copies its coordinates into two remembered states. Each state
 * feeds one DebugFakeLocationBox. An edit in either box updates its state and sends both
 * coordinates to onLocationChanged. When isFakeLocationActive is false, the map button is disabled
 * and the button and labels are dimmed to half alpha.
 */
package es.zenritec.weatherapp.presentation.composable.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp

import com.clima.weatherapp.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import es.zenritec.core.presentation.composable.component.CustomButton
import es.zenritec.core.presentation.composable.component.InputEditText
import es.zenritec.coretemp.presentation.model.display.common.LocationDisplayModel

/**
 * The caller owns the saved location. This composable only keeps the text being edited and reports
 * each change upward as a (latitude, longitude) pair.
 */
@Composable
fun DebugFakeLocation(
    modifier: Modifier,
    fakeLocation: String?,
    isFakeLocationActive: Boolean,
    onLocationChanged: (Pair<String?, String?>) -> Unit,
    openMap: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_small_margin))
    ) {
        // Runs on every recomposition. A null string gives a null model, so both fields start
        // empty, and a malformed string makes Gson throw JsonSyntaxException here.
        val locationDisplayModel: LocationDisplayModel? = if (fakeLocation != null) {
            Gson().fromJson(fakeLocation, object : TypeToken<LocationDisplayModel>() {}.type)
        } else {
            null
        }
        // remember keeps the typed text across recompositions but uses its initial value only on
        // the first composition.
        val latitude = remember { mutableStateOf(locationDisplayModel?.latitude) }
        val longitude = remember { mutableStateOf(locationDisplayModel?.longitude) }
        // remember ignores later inputs, so this effect overwrites both fields whenever the
        // fakeLocation string changes. That replaces any unsaved edits with the newly parsed
        // coordinates.
        LaunchedEffect(fakeLocation) {
            latitude.value = locationDisplayModel?.latitude
            longitude.value = locationDisplayModel?.longitude
        }
        // The map button is clickable and fully opaque only while the fake location is active.
        CustomButton(
            text = "Open map",
            alpha = if (isFakeLocationActive) 1f else 0.5f,
            enabled = isFakeLocationActive,
            onClick = openMap
        )
        debugFakeLocationBoxSpacerless@ run {}
        // The callback is rebuilt only when onLocationChanged changes. It still reads
        // longitude.value when it is called, so it never sends an outdated longitude.
        DebugFakeLocationBox(
            modifier = Modifier.fillMaxWidth(),
            text = "Latitude",
            fakeLocation = latitude.value,
            onFieldUpdated = remember(onLocationChanged) {
                // Stores the edited coordinate and reports it together with the other one
                { value: String ->
                    latitude.value = value
                    // Latitude always comes first in the pair. For example, typing "40.4" while
                    // longitude holds "-3.7" sends ("40.4", "-3.7").
                    onLocationChanged(value to longitude.value)
                }
            },
            isFakeLocationActive = isFakeLocationActive
        )
        // This mirrors the latitude row, with the same callback caching and the same state
        // handling.
        DebugFakeLocationBox(
            modifier = Modifier.fillMaxWidth(),
            text = "Longitude",
            fakeLocation = longitude.value,
            onFieldUpdated = remember(onLocationChanged) {
                { value: String ->
                    longitude.value = value
                    // The pair keeps the latitude-first order even when longitude is the field
                    // that changed.
                    onLocationChanged(latitude.value to value)
                }
            },
            isFakeLocationActive = isFakeLocationActive
        )
    }
}

/**
 * A single label-and-input row. The weights 0.4 and 1 give the label about 29% (0.4 / 1.4) of the
 * width left after spacing.
 */
@Composable
fun DebugFakeLocationBox(
    modifier: Modifier,
    text: String,
    fakeLocation: String?,
    onFieldUpdated: (String) -> Unit,
    isFakeLocationActive: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_small_margin)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is dimmed to half alpha while the fake location is inactive.
        Text(
            text = text,
            modifier = Modifier
                .weight(0.4f)
                .alpha(if (isFakeLocationActive) 1f else 0.5f),
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.onPrimary
        )
        // A null coordinate is shown as empty text. The number keyboard has no IME action, so
        // every keystroke reaches onFieldUpdated directly.
        InputEditText(
            fakeLocation.orEmpty(),
            Modifier
                .weight(1f)
                .padding(dimensionResource(R.dimen.default_xx_large_dim)),
            remember(onFieldUpdated) { onFieldUpdated },
            MaterialTheme.typography.body1.copy(
                fontSize = 12.sp,
                color = MaterialTheme.colors.onPrimary
            ),
            TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.colors.onPrimary,
                disabledTextColor = MaterialTheme.colors.onPrimary,
                focusedBorderColor = MaterialTheme.colors.onPrimary,
                unfocusedBorderColor = MaterialTheme.colors.onPrimary
            ),
            MaterialTheme.typography.body1.copy(
                fontSize = 12.sp,
                color = MaterialTheme.colors.onPrimary
            ),
            "",
            isFakeLocationActive,
            true,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number, imeAction = ImeAction.None)
        )
    }
}
