/*
 * Holds the map detail UI state: the chosen map type paired with a page index, the legend for the
 * current page, and whether the map is coastal. Navigation arguments arrive through
 * applyArguments. It stores the map type and derives the legend from the remembered page, or
 * publishes an error flow and a back-only toolbar when no map type is given. handleSponsorResult
 * sets the coast flag and publishes the titled toolbar, first loading a sponsor when one is set.
 */
package es.zenritec.maps.presentation.feature.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.model.customview.ActionInfoType
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.map.MapTypeDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class MapDetailViewModel @Inject constructor(
        configurationUseCase: ConfigurationUseCase,
        getSectionSponsorUseCase: GetSectionSponsorUseCase,
    ) : BaseToolbarViewModel(configurationUseCase, getSectionSponsorUseCase) {
        /**
         * Page remembered across argument delivery; only selectPage calls with canRotate false
         * change it.
         */
        var selectedIndex = 0

        /**
         * Starts with no map type, no legend and the map not coastal.
         */
        private val mutableUiState = MutableStateFlow(UiState(null, null, false))
        val uiState = mutableUiState.asStateFlow()

        data class UiState(
            val mapTypeDisplayModel: Pair<MapTypeDisplayModel, Int>?,
            val legendEnabled: String?,
            val isCoastMap: Boolean,
        )

        public override fun applyArguments(data: Any?) {
            super.applyArguments(data)
            if (data != null && data is MapTypeDisplayModel) {
                mutableUiState.update { uiState ->
                    uiState.copy(mapTypeDisplayModel = Pair(data, selectedIndex))
                }
                selectPage(selectedIndex, false)
            } else {
                // Missing or wrong-typed arguments show a map error whose action, like the
                // toolbar's back icon, navigates back.
                _screenFlow.value =
                    ScreenFlowStatus.ErrorFlow.ErrorInfo(
                        ActionInfoType.MapError("maps_map") { _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack },
                        true,
                    )
                publishToolbarState(
                    type = ToolbarType.Custom(""),
                    navIconType = ToolbarIconType.Back { _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack },
                    secondaryIconType = ToolbarIconType.Info(null) {},
                )
            }
        }

        override fun handleSponsorResult(data: Any?) {
            if (data != null && data is MapTypeDisplayModel) {
                var tool = "maps_map"
                // A "seawind" entry in the types marks a coastal map, and the content reacts to
                // that by starting the scroll animation.
                if (data.types.contains("seawind")) {
                    mutableUiState.update { uiState -> uiState.copy(isCoastMap = true) }
                    tool = "coasts"
                }
                // With a sponsor id, the toolbar is published only from loadSponsor's callback;
                // without one, it is published at once.
                data.sponsorId?.let {
                    loadSponsor(it) {
                        publishToolbarState(
                            type = ToolbarType.Custom(data.toolbarTitle()),
                            navIconType = ToolbarIconType.Back { _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack },
                            secondaryIconType = ToolbarIconType.Info(null) {},
                        )
                    }
                } ?: run {
                    publishToolbarState(
                        type = ToolbarType.Custom(data.toolbarTitle()),
                        navIconType = ToolbarIconType.Back { _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack },
                        secondaryIconType = ToolbarIconType.Info(null) {},
                    )
                }
            }
        }

        fun selectPage(
            position: Int,
            canRotate: Boolean,
        ) {
            // The legend is the map type entry at position. With types ["wind", "rain"], position
            // 1 sets "rain", while position 5 or a missing map type leaves the legend unchanged.
            if (!canRotate) selectedIndex = position
            uiState.value.mapTypeDisplayModel
                ?.first
                ?.types
                ?.getOrNull(position)
                ?.let { legend -> mutableUiState.update { it.copy(legendEnabled = legend) } }
        }
    }
