package es.zenritec.weatherapp.presentation.view.widget

import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.weatherapp.databinding.WidgetConfigFragmentBinding
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel
import kotlinx.coroutines.flow.update

// One callback class shared by several of the fragment's observers, selected by kind.
class WidgetConfigFunction(
    private val fragment: WidgetConfigFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // Any kind outside 0 to 3 falls to the last branch, so value must then be a Boolean; a wrong
        // payload type throws ClassCastException.
        when (kind) {
            0 -> {
                // The tab row hands on the tapped tab's position.
                val position = value
                val viewModel = fragment.viewModel as WidgetConfigViewModel
                // Going through Number accepts any numeric type for the position.
                viewModel.mutableUiState.update { it.copy(selectedTab = (position as Number).toInt()) }
            }
            1 -> {
                val newPosition = value as Int
                with(fragment.binding as WidgetConfigFragmentBinding) {
                    widgetConfigTabLayout.selectTab(newPosition)
                    // Tab 0 shows location settings; every other index shows appearance.
                    if (newPosition == 0) {
                        locationConfigLayoutView.makeVisible()
                        appearanceConfigLayoutView.setGone()
                    } else {
                        locationConfigLayoutView.setGone()
                        appearanceConfigLayoutView.makeVisible()
                    }
                }
            }
            2 -> {
                val isLoading = value as Boolean
                with(fragment.binding as WidgetConfigFragmentBinding) {
                    // The preview and the loading view are never both visible.
                    if (isLoading) {
                        linearLayoutWidgetPreviewContainer.setGone()
                        loadingContainer.makeVisible()
                    } else {
                        loadingContainer.setGone()
                        linearLayoutWidgetPreviewContainer.makeVisible()
                    }
                }
            }
            3 -> fragment.updateLocationVisibility(value as Boolean)
            else -> (fragment.activity as WidgetConfigActivity).isWidgetFlow = value as Boolean
        }
    }
}
