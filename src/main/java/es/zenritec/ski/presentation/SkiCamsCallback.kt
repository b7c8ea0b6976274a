/*
 * Applies one result to a SkiCamsViewModel, with the integer kind choosing what the payload means.
 * Kind 0 shows the ski cams toolbar with an optional sponsor. Kind 1 stores ad targeting. Kind 2
 * turns cams into display rows with ad slots between them and publishes them. Every other kind
 * builds the station map and URL data from a SkiInfo. Only kind 2 reads and advances
 * viewModel.adCount, which persists between calls.
 */
package es.zenritec.ski.presentation

import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Region
import es.zenritec.core.domain.model.SkiInfo
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.ski.domain.model.SkiCam
import es.zenritec.ski.presentation.model.SkiCamContentType
import es.zenritec.ski.presentation.model.SkiCamDisplayModel
import es.zenritec.ski.presentation.model.SkiInfoDisplayModel

/**
 * kind picks the branch, and each branch casts payload to its own payload type, so a mismatched kind
 * and payload throws ClassCastException.
 */
class SkiCamsCallback(val viewModel: SkiCamsViewModel, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(payload: Any?) {
        when (this.kind) {
            0 -> {
                // A null payload is allowed and passed straight through as sponsorInfo, so the
                // toolbar is then shown without sponsor data.
                payload as SponsorDisplayModel?
                viewModel.showToolbar(
                    type = ToolbarType.SkiCams,
                    icon = if (!viewModel.toolbarEnabled) ToolbarIconType.Back { viewModel.navigateBack() } else {
                        null
                    },
                    sponsorInfo = payload,
                    screenName = "ski_skicams",
                )
            }

            1 -> {
                // Only the first element of the pair is read, and a null conditions value sets
                // adTargeting to null.
                payload as Pair<CurrentConditions?, *>
                viewModel.adTargeting = payload.first?.adTargeting
            }

            2 -> {
                payload as List<SkiCam>
                val contentTypes = arrayListOf<SkiCamContentType>()
                // An ad is placed before every second cam, starting at the third one
                var cont = 2
                // Tracing five cams: index 2 equals cont, so an ad goes before cam 2 and cont
                // becomes 4; index 4 adds another ad, giving cam0, cam1, ad, cam2, cam3, ad, cam4.
                viewModel.skiCamMapper.toDisplayModels(payload).forEachIndexed { index, skiCamDisplayModel ->
                    if (index == cont) {
                        val dfpAds = listOf(250)
                        val adName =
                            if (viewModel.adCount < 3) "multi_" + viewModel.adCount else "multi_scroll"
                        contentTypes.add(
                            SkiCamContentType.Ad(
                                size = dfpAds,
                                adUnit = adName,
                                adPosition = viewModel.adCount,
                            ),
                        )
                        cont += 2
                        viewModel.adCount++
                    }
                    contentTypes.add(SkiCamContentType.SkiCam(skiCamDisplayModel))
                }

                // Short lists still get one ad at the end
                val hasAds =
                    contentTypes.isNotEmpty() && contentTypes.any { it is SkiCamContentType.Ad }
                // With zero, one or two cams no index reaches 2, so this adds the single ad; an
                // empty payload yields a list holding only that ad, and adCount is not advanced.
                if (!hasAds) {
                    val dfpAds = listOf(250)
                    val adName =
                        if (viewModel.adCount < 3) "multi_" + viewModel.adCount else "multi_scroll"
                    contentTypes.add(
                        SkiCamContentType.Ad(
                            size = dfpAds,
                            adUnit = adName,
                            adPosition = viewModel.adCount,
                        ),
                    )
                }
                // The same list instance is stored in contentList and wrapped in the new UiState.
                viewModel.contentList =
                    contentTypes
                viewModel.uiStateFlow.value =
                    SkiCamsViewModel.UiState(list = contentTypes)
            }

            else -> {
                payload as SkiInfo
                // Only Region entries count, and the first of each type wins; a missing
                // municipality or region gives an empty URL string.
                val region =
                    payload.regionsList.filterIsInstance<Region>().firstOrNull { it.type == "municipality" }
                val province =
                    payload.regionsList.filterIsInstance<Region>().firstOrNull { it.type == "region" }
                viewModel.skiInfo = SkiInfoDisplayModel(
                    map = payload.station.map,
                    poiUrlized = payload.poiUrlized,
                    municipalityUrlized = region?.url.orEmpty(),
                    regionUrlized = province?.url.orEmpty(),
                )
            }
        }
    }
}
