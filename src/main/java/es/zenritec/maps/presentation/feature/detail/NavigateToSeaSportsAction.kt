/*
 * Callback that requests the sea sports flow by setting a new NavigateToSeaSports status on
 * screenFlow in the fragment's view model.
 */
package es.zenritec.maps.presentation.feature.detail

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus

internal class NavigateToSeaSportsAction(private val fragment: MapDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.screenFlow.value = ScreenFlowStatus.SeaSportsFlow.NavigateToSeaSports()
    }
}
