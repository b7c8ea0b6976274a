/*
 * Shows a dialog in which the user picks a point on a Google map and saves it as a latitude and
 * longitude string pair. An optional JSON location is parsed into a LocationDisplayModel, which
 * centres the camera and becomes the initial marker. Tapping the map replaces the marker state.
 * That change redraws the marker and enables the save button. Saving hands the marker's
 * coordinates to onSaveLocation, and dismissing the dialog calls onDismiss.
 */
package es.zenritec.weatherapp.presentation.composable.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.CustomButton
import es.zenritec.coretemp.presentation.model.display.common.LocationDisplayModel

@Composable
fun MapDialog(
    locationJson: String?,
    onSaveLocation: (Pair<String, String>) -> Unit,
    onDismiss: () -> Unit
) {
    // A null locationJson leaves location null, so the camera keeps its default position and there
    // is no marker and no enabled button until the first tap.
    val location = locationJson?.let {
        val gson = Gson()
        val type = object : TypeToken<LocationDisplayModel>() {}.type
        gson.fromJson<LocationDisplayModel>(it, type)
    }
    // The initializer runs only when the camera state is first created, so a later change of
    // locationJson does not move the camera.
    val cameraPositionState = rememberCameraPositionState {
        location?.let {
            position = CameraPosition.Builder()
                .target(LatLng(it.latitude.toDouble(), it.longitude.toDouble()))
                .build()
        }
    }
    // Also seeded only once, this holds the picked location, and null means nothing has been
    // picked yet.
    val markerState = remember { mutableStateOf<LocationDisplayModel?>(location) }
    val dismissRequest = remember(onDismiss) { { onDismiss() } }
    Dialog(onDismissRequest = dismissRequest) {
        Card {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(350.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Tapping the map moves the marker to the tapped point
                    val onMapClick = remember {
                        { latLng: LatLng ->
                            markerState.value = LocationDisplayModel(
                                latitude = latLng.latitude.toString(),
                                longitude = latLng.longitude.toString(),
                                timeZone = ""
                            )
                        }
                    }
                    // The map content reads markerState, so a tap that replaces its value
                    // recomposes the content and moves the marker.
                    GoogleMap(
                        modifier = Modifier.fillMaxSize(),
                        cameraPositionState = cameraPositionState,
                        uiSettings = MapUiSettings(),
                        onMapClick = onMapClick,
                    ) {
                        markerState.value?.let {
                            // Coordinates are kept as strings and parsed back here, so a tapped
                            // point round-trips, for example 40.4168 becomes "40.4168" and then
                            // 40.4168.
                            val position = LatLng(it.latitude.toDouble(), it.longitude.toDouble())
                            Marker(
                                state = MarkerState(position = position),
                            )
                        }
                    }
                }
                val isButtonEnabled = markerState.value.isNotNull()
                // While nothing is picked the button is disabled and drawn at half opacity.
                val alpha = if (markerState.value.isNotNull()) 1f else 0.5f

                // Keyed on onSaveLocation so that a new callback replaces the lambda, while
                // markerState is read at click time so the latest pick is saved.
                val saveAction = remember(onSaveLocation) {
                    {
                        markerState.value?.let {
                            onSaveLocation(Pair(it.latitude, it.longitude))
                        }
                        // The let expression yields Unit?, so the trailing Unit gives the lambda
                        // the type () -> Unit.
                        Unit
                    }
                }
                CustomButton(
                    text = "Save location",
                    alpha = alpha,
                    enabled = isButtonEnabled,
                    onClick = saveAction
                )
            }

        }
    }
}
