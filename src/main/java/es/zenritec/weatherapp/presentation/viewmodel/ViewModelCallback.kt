/*
 * UseCaseCallback sends a use-case result either to the splash screen or to the air quality
 * settings screen, casting target to the matching view model, so a mismatched target throws. For
 * the splash, it chooses between a sponsored and a default splash. In both outcomes it then
 * launches loading of the privacy URL and two remote flags, which come back through SplashCallback
 * params 5 and 4. The air quality case uses is400Ad as a selector rather than as an ad setting.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.airquality.presentation.model.AirQualityMethodDisplayModel
import es.zenritec.core.domain.model.Sponsor
import es.zenritec.core.domain.model.SponsorType
import es.zenritec.core.presentation.extensions.toColor
import es.zenritec.coretemp.presentation.model.customview.SplashType
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Param 0 handles the splash sponsor list of a [SplashViewModel];
 * any other param sets the air quality methods of a [SettingsAirQualityViewModel].
 */
class UseCaseCallback(
    private val target: BaseViewModel,
    private val is400Ad: Boolean,
    private val param: Int,
) : (Any?) -> Unit {
    /**
     * The suppression covers the List<Sponsor> cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (param) {
            0 -> {
                val sponsors = value as List<Sponsor>
                val viewModel = target as SplashViewModel
                val configUseCase = viewModel.configurationUseCase
                val isSubscribedRemote = configUseCase.getBoolean("IS_SUBSCRIBED")
                // A sponsored splash is considered only when the remote IS_SUBSCRIBED flag is
                // false; otherwise the default splash is used.
                if (isSubscribedRemote.not()) {
                    configUseCase.isSpanishCountry()
                    // Takes the first sponsor whose type is SplashSponsor. If there is none, the
                    // elvis branch falls back to setSplashToDefault.
                    val sponsor = sponsors.firstOrNull { it.type is SponsorType.SplashSponsor }?.type as? SponsorType.SplashSponsor
                    sponsor?.let {
                        // An existing duration is extended by one second, so 3s becomes 4s; a null
                        // duration stays null.
                        viewModel.duration?.let { duration -> viewModel.duration = duration.plusSeconds(1) }
                        viewModel.isFromSplashWithAd = true
                        viewModel.uiStateFlow.update { state ->
                            val imageUrl = if (is400Ad) it.backgroundTabletUrl else it.backgroundMobileUrl
                            // Missing colour strings stay null instead of being converted.
                            val background = it.backgroundColor?.toColor()
                            val logoTextColor = it.logoTextColor?.toColor()
                            val logoUrl = it.logoUrl
                            val logoText = it.logoText
                            val id = it.sponsorId
                            val topImageUrl = it.topLogoUrl

                            state.copy(
                                splashType = SplashType.Sponsored(
                                    logoId = id,
                                    backgroundImage = imageUrl,
                                    topLogoUrl = topImageUrl,
                                    logoUrl = logoUrl,
                                    fadeColor = background,
                                    text = logoText,
                                    textColor = logoTextColor
                                )
                            )
                        }
                    } ?: viewModel.setSplashToDefault()
                } else {
                    viewModel.setSplashToDefault()
                }
                viewModel.viewModelScope.launch {
                    viewModel.loadPrivacyUrl()
                    // The flag results return through SplashCallback: param 5 sets filterAd400 and
                    // param 4 sets isTwoAdsMode.
                    viewModel.getBooleanDBByKey("enable_oversize_banner", SplashCallback(viewModel, 5))
                    viewModel.getBooleanDBByKey("enable_lazy_loading_ads", SplashCallback(viewModel, 4))
                }
                // This is set immediately, without waiting for the coroutine launched above.
                viewModel.isFirstStart = viewModel.locationProvider.hasLocationPermission()
            }

            else -> {
                value as Boolean
                val viewModel = target as SettingsAirQualityViewModel
                // is400Ad is passed to European and its negation to American, so exactly one of
                // the two methods gets true.
                viewModel.uiStateFlow.update { state ->
                    state.copy(
                        airQualityMethods = listOf(
                            AirQualityMethodDisplayModel.American(!is400Ad),
                            AirQualityMethodDisplayModel.European(is400Ad)
                        )
                    )
                }
            }
        }
    }
}
