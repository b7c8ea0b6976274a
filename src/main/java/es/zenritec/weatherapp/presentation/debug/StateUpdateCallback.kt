/*
 * Applies one debug-screen edit to stored configuration and to a Compose state, choosing the
 * action by a branch number fixed at construction. Branch 0 saves a fake location as JSON. Branch
 * 1 stores a digits-only API version. Branches 2 and 3 force an interstitial or sticky test group
 * and refresh it. Any other branch sets the country id. Every branch except 1 then sets the state
 * to false, while branch 1 stores the filtered text in it.
 */
package es.zenritec.weatherapp.presentation.debug

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import es.zenritec.core.domain.extensions.toJson
import es.zenritec.coretemp.presentation.model.display.common.LocationDisplayModel
import kotlinx.coroutines.launch

class StateUpdateCallback(
    private val activity: DebugActivity,
    private val state: MutableState<Any>,
    private val branch: Int,
) : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        when (branch) {
            0 -> {
                val locationModel = it as LocationDisplayModel
                val viewModel = activity.viewModel
                val location = locationModel.toJson()
                viewModel.viewModelScope.launch {
                    viewModel.saveFakeLocation(location)
                }
                // The state is set to false at once, without waiting for the launched save to
                // finish.
                state.value = false
            }
            1 -> {
                // Non-digit characters are dropped, so "v2.1" becomes "21" before it is saved.
                val newValue = (it as String).filter { it.isDigit() }
                state.value = newValue
                val viewModel = activity.viewModel
                val configurationUseCase = viewModel.configurationUseCase
                // An empty value clears the forced API version
                if (newValue.isNotEmpty()) {
                    configurationUseCase.repository.saveInt(newValue.toInt(), "API_VERSION_DEBUG_KEY")
                } else {
                    configurationUseCase.repository.remove("API_VERSION_DEBUG_KEY")
                }
            }
            2 -> {
                // Branches 2 and 3 read the pair's first element as the group number, while the
                // last branch reads the second element as the country id.
                val (newGroup, _) = it as Pair<*, *>
                val viewModel = activity.viewModel
                viewModel.configurationUseCase.repository.saveInt(
                    (newGroup as Number).toInt(),
                    "FORCED_INTERSTITIAL_TEST_GROUP"
                )
                viewModel.updateInterstitialGroup()
                state.value = false
            }
            3 -> {
                val (newGroup, _) = it as Pair<*, *>
                val viewModel = activity.viewModel
                viewModel.configurationUseCase.repository.saveInt(
                    (newGroup as Number).toInt(),
                    "FORCED_STICKY_TEST_GROUP"
                )
                viewModel.updateStickyBannerGroup()
                state.value = false
            }
            else -> {
                val (_, newCountryId) = it as Pair<*, *>
                val viewModel = activity.viewModel
                viewModel.configurationUseCase.setString("CONFIG_COUNTRY_ID", newCountryId as String)
                viewModel.updateCountryId()
                state.value = false
            }
        }
    }
}
