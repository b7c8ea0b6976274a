/*
 * Shows a weather detail screen built in Compose inside a view-binding layout, with a toolbar, a
 * banner ad and an interstitial ad. The navigation arguments become a WeatherEntryBundleModel that
 * is handed over as initial data. Loader and error screen-flow events are copied into the view
 * model's `_uiState` so the Compose screen can react to them. Ads are requested when the screen
 * reports that its data has loaded, and again on resume when the view model has a non-empty share
 * URL. The ad screen name comes from whichever tab the view model has selected.
 */
package es.zenritec.weather.presentation.view

import android.os.BaseBundle
import android.view.LayoutInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.extensions.getActivityHeight
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.weather.databinding.WeatherDetailFragmentBinding
import es.zenritec.weather.presentation.composable.WeatherDetailScreen
import es.zenritec.weather.presentation.model.WeatherEntryBundleModel
import es.zenritec.weather.presentation.viewmodel.WeatherDetailViewModel
import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt

@AndroidEntryPoint(BaseToolbarFragment::class)
internal class WeatherDetailFragment :
  Hilt_WeatherDetailFragment<WeatherDetailViewModel, WeatherDetailFragmentBinding>() {

  override val bindingInflater: (LayoutInflater) -> WeatherDetailFragmentBinding =
    WeatherDetailFragmentBinding::inflate

  internal var analyticsStructure: AnalyticsAppStructure? = null

  override fun getInitialData(): Any? {
      // With no arguments there is no initial data; a missing key makes only that field null,
      // because getString returns null for absent keys.
      val bundle = arguments ?: return null
      return WeatherEntryBundleModel(
        byOption = bundle.getString("by"),
        poiId = bundle.getString("poiId"),
        latitude = bundle.getString("latitude"),
        longitude = bundle.getString("longitude"),
        height = bundle.getString("height"),
        time = bundle.getString("timestamp"),
      )
    }

  override fun getAnalyticsStructure(): AnalyticsAppStructure? {
    return null
  }

  override fun getConfigAdsView(): ConfigAdsView =
    ConfigAdsView(
      screenName =
        when {
          // Either the hour tab or the day tab gives "city"; any other state gives
          // "historical_data". Both ad requests in loadWeatherAd reuse this value.
          viewModel.isHourTabSelected || viewModel.isDayTabSelected -> {
            "city"
          }

          else -> "historical_data"
        },
      contentUrl = viewModel.shareUrl,
    )

  override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
    when (screenFlowStatus) {
      is ScreenFlowStatus.ErrorFlow.ErrorInfo -> {
        showErrorInfo(
          binding.infoLayout,
          binding.infoLayoutContainer,
          screenFlowStatus,
          true,
        )
        // The UI state is flagged as an error in addition to the classic info layout, so the
        // Compose content can react to it too.
        viewModel._uiState.update { it.copy(isError = true) }
      }

      is ScreenFlowStatus.CommonFlow.ShowLoader -> {
        viewModel._uiState.update { it.copy(isLoading = true) }
      }

      ScreenFlowStatus.CommonFlow.HideLoader -> {
        // Hiding the loader clears both flags, so a previous error state is dropped once loading
        // finishes.
        viewModel._uiState.update { it.copy(isLoading = false, isError = false) }
        super.handleScreenFlow(screenFlowStatus)
      }

      else -> super.handleScreenFlow(screenFlowStatus)
    }
  }

  override fun notifyMainListener() {
    // When toolbarEnabled is false the listener gets onFeatureSelected(null), otherwise
    // onFirstAction; nothing is called if the activity is not a MainListener.
    if (!viewModel.toolbarEnabled) (activity as? MainListener)?.onFeatureSelected(null)
    else (activity as? MainListener)?.onFirstAction()
  }

  override fun onViewInflated() {
    binding.weatherDetailRecyclerView.apply {
      // Ties the composition to the view lifecycle rather than the fragment, so it is disposed
      // when the view is destroyed and rebuilt with the next view.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
      setContent {
        EltScreen {
          val fragmentContext = this@WeatherDetailFragment.context
          // On tablets, half of the space left beside the max tablet width; 1 otherwise
          var contentWidth = 1
          if (fragmentContext != null && fragmentContext.isTablet()) {
            try {
              // Example: an activity height of 2000 px and a max_tablet_width of 1200 px give
              // (2000 − 1200) / 2 = 400. A negative result or any exception leaves contentWidth at
              // 1.
              val width =
                ((this@WeatherDetailFragment.getActivityHeight() -
                  fragmentContext.resources.getDimension(com.clima.weatherapp.R.dimen.max_tablet_width)) / 2)
                  .roundToInt()
              if (width >= 0) contentWidth = width
            } catch (e: Exception) {
            }
          }

          WeatherDetailScreen(
            containerWidthPx = contentWidth,
            viewModel = viewModel,
            onDataLoaded = ::loadWeatherAd,
            onRetry = { viewModel.loadWarnings() },
            onDayScrolled = null,
            onHourScrolled = null,
            onLegendInteraction = null,
          )
        }
      }
    }
  }

  override fun getToolbar(): BaseToolbar = binding.weatherDetailToolbar

  fun loadWeatherAd() {
    binding.run {
      // Banner request targeted with the view model's tab indexes; the screen name is recomputed
      // so it matches the current tab.
      loadAd(
        this@WeatherDetailFragment,
        adView,
          AdsParamDisplayModel(
            adUnit = "multi_1",
            screen = getConfigAdsView().screenName,
            adSizes = listOf(100),
            adPosition = "1",
            contentUrl = viewModel.shareUrl,
            adTargeting = viewModel.tabIndexes,
          ),
      )

      // Interstitial request with no ad sizes, using the same screen name and targeting as the
      // banner.
      showInterstitial(
        this@WeatherDetailFragment,
        AdsParamDisplayModel(
          adUnit = "inter",
          screen = getConfigAdsView().screenName,
          adSizes = listOf(),
          adPosition = "0",
          adTargeting = viewModel.tabIndexes,
        )
      )
    }
  }

  override fun onDestroyView() {
    // The ad view is released before the base class tears down the view.
    binding.adView.releaseAdView()
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()

    // The share URL is refreshed first because it feeds the ad requests and decides this branch;
    // with an empty URL, neither ads nor screen tracking run.
    viewModel.updateShareUrl()
    if (viewModel.shareUrl.isNotEmpty()) {
      loadWeatherAd()
      analyticsStructure?.run {
        trackScreenView(this)
      }
    }

    // isPremium is reset to false on every resume.
    isPremium = false
  }
}
