/*
 * Handles one callback value against a target, choosing the action by a branch number fixed at
 * construction. Branch 0 launches a coordinate update on a DebugActivity's view model. Branch 1
 * writes the endpoint pair found at a chosen index into configuration and resets the user and
 * device flags. Any other branch compares a pair's second element with the installed country held
 * in a Compose State. Only that last branch returns a Boolean; the others return Unit.
 */
package es.zenritec.weatherapp.presentation.debug

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class IndexCallback(private val target: Any, private val branch: Int) : (Any) -> Any {
    override operator fun invoke(pair: Any): Any {
        when (branch) {
            0 -> {
                val coordinates = pair as Pair<Float, Float>
                val viewModel = (target as DebugActivity).viewModel
                viewModel.viewModelScope.launch {
                    // The floats are turned into strings with toString, so 40.5f is sent as
                    // "40.5".
                    val (lat, lon) = coordinates
                    viewModel.updateCoordinates(
                        lat.toString() to
                        lon.toString()
                    )
                }
            }
            1 -> {
                val index = pair as Int
                val activity = target as DebugActivity
                // webUrls and apiUrls are read at the same index, so both lists need an entry at
                // it.
                activity.getConfigurationApi().putString(
                    "APP_ENDPOINT",
                    activity.webUrls[index]
                )
                activity.getConfigurationApi().putString(
                    "NEW_APP_ENDPOINT",
                    activity.apiUrls[index]
                )
                activity.getConfigurationApi().putBoolean("USER_CREATED", false)
                activity.getConfigurationApi().putBoolean("DEVICE_REGISTERED", false)
                activity.getConfigurationApi().setBaseUrl("WARNINGS_ENDPOINT_CACHE")
            }
            else -> {
                return (pair as Pair<*, *>).second ==
                    ((target as State<*>).value as DebugViewModel.UiState).installedCountry
            }
        }
        return Unit
    }
}
