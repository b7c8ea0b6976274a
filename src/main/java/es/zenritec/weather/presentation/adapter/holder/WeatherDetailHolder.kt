/*
 * Binds one weather detail item in a RecyclerView: a title, an optional animated icon, a Compose
 * grid of detail values and, only when the icon is hidden, a Compose climogram with a bar chart
 * and a legend. bind does all the work and ends by fading the container in from zero alpha. It
 * hands the height tab row to bindHeights and hideHeights, which also set the title's top margin.
 * Chart clicks leave through the constructor's onItemClick, and height-tab clicks leave through
 * the callback passed to bind.
 */
package es.zenritec.weather.presentation.adapter.holder

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.hasAnyData
import es.zenritec.core.presentation.composable.component.CustomDivider
import es.zenritec.core.presentation.theme.bodyTypography
import es.zenritec.core.presentation.theme.colorLegend
import es.zenritec.core.presentation.theme.headerTypography
import es.zenritec.coretemp.presentation.compose.component.BarGraph
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.extensions.hide
import es.zenritec.coretemp.presentation.extensions.isVisible
import es.zenritec.coretemp.presentation.extensions.setTopMargin
import es.zenritec.coretemp.presentation.extensions.show
import es.zenritec.coretemp.presentation.helpers.AnimationHandler
import es.zenritec.weather.databinding.WeatherDetailLayoutBinding
import es.zenritec.weather.presentation.composable.WeatherDetailGrid
import es.zenritec.weather.presentation.model.WeatherDetailDisplayModel
import es.zenritec.weather.presentation.model.WeatherHeightDisplayModel

/**
 * The binding is reused across binds, so visibility, background and margins set by one bind stay
 * in place until a later bind changes them.
 */
class WeatherDetailHolder(val binding: WeatherDetailLayoutBinding, val onItemClick: ((item:Any?) -> Unit?)?
):RecyclerView.ViewHolder(binding.root) {

  fun bind(weatherDetailDisplayModel: WeatherDetailDisplayModel, weatherHeightDctWrapper: WeatherHeightDisplayModel?, onItemClick: ((item: Any?) -> Unit?)?) {
    binding.apply {
      // Alpha starts at zero so the rebound content only appears through the fade-in at the end of
      // bind.
      weatherDetailContainer.alpha = 0f
      // The title comes from the string resource first, then the raw title, then an empty string,
      // so a null titleRes and a null title give an empty title and an empty content description.
      val title = weatherDetailDisplayModel.titleRes?.let { weatherDetailTitle.context.getString(it) } ?: weatherDetailDisplayModel.title ?: ""
      weatherDetailTitle.text = title
      weatherDetailIcon.contentDescription = title
      if (weatherDetailDisplayModel.showIcon) {
        weatherDetailIcon.show()
        weatherDetailDisplayModel.iconUrl?.let {
          weatherDetailIcon.setAnimationFromUrl(it)
          weatherDetailIcon.setFailureListener(IconErrorListener(binding))
        } ?: run {
          // Without an icon URL no animation is loaded, and the error drawable is shown as the
          // icon's background instead.
          weatherDetailIcon.background = ContextCompat.getDrawable(weatherDetailIcon.context, R.drawable.ic_weather_error)
        }
      } else {
        weatherDetailIcon.hide()
      }

      // The composition is disposed only when the view tree lifecycle is destroyed, so it survives
      // recycling, and each bind replaces the content through setContent.
      detailsView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      detailsView.setContent {
        EltScreen {
          WeatherDetailGrid(Modifier
            .background(MaterialTheme.colors.surface)
            .fillMaxWidth(),
            weatherDetailDisplayModel.gridItems)
        }
      }

      with(binding.climogramView) {
        // The climogram and the icon never appear together: the climogram is shown only for items
        // whose showIcon is false.
        if (!weatherDetailDisplayModel.showIcon) {
          show()
          // Clears the selected bar on recomposition unless a bar was just selected
          var resetSelectedTab = true
          setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
          setContent {
            EltScreen {
              Column(
                modifier = Modifier
                  .fillMaxSize()
                  .background(MaterialTheme.colors.surface),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
              ) {
                Spacer(Modifier.height(dimensionResource(R.dimen.default_x_large_dim)))
                Text(
                  text = stringResource(R.string.historical_climogram),
                  modifier = Modifier.fillMaxWidth(),
                  style = headerTypography.h2
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.default_med_dim)))
                // remember keeps selectedTab across recompositions, but each pass clears it unless
                // the selection callback has just set resetSelectedTab to false. That pass keeps
                // the value and re-arms the flag, so any later unrelated recomposition clears the
                // selection.
                val selectedTab = remember {
                  mutableStateOf("")
                }
                if (resetSelectedTab) {
                  selectedTab.value = ""
                }else{
                  resetSelectedTab = true
                }
                // BarGraph is drawn only when hasAnyData holds for the pair of charts, and the
                // header, divider and legend render either way.
                if (listOf(weatherDetailDisplayModel.barChart, weatherDetailDisplayModel.lineInfoChart).hasAnyData()) {
                  // Bar clicks go to the holder's constructor callback, not to the onItemClick
                  // passed to bind.
                  BarGraph(Modifier
                    .height(273.dp),
                    weatherDetailDisplayModel.barChart!!,
                    weatherDetailDisplayModel.lineInfoChart!!,
                    selectedTab.value,
                    { this@WeatherDetailHolder.onItemClick?.invoke(it) },
                    { value: String ->
                      resetSelectedTab = false
                      // The flag is lowered before the state write, so the recomposition that this
                      // write triggers keeps the new selection.
                      selectedTab.value = value
                    })
                }
                CustomDivider()
                Spacer(Modifier.height(dimensionResource(R.dimen.default_med_dim)))
                Text(
                  text = stringResource(R.string.historical_legend),
                  modifier = Modifier.fillMaxWidth(),
                  color =
                  if (isSystemInDarkTheme()) {
                    // In dark theme the legend text uses onPrimary, and in light theme it uses
                    // colorLegend.
                    MaterialTheme.colors.onPrimary
                  } else {
                    colorLegend
                  },
                  style = bodyTypography.body1
                )
              }
            }
          }
        } else hide()
      }

      weatherHeightDctWrapper?.let { bindHeights(it,onItemClick) } ?: run { hideHeights() }
      // After these steps, heights are bound only when the icon is shown and a height wrapper
      // exists, and in every other case the tab row ends hidden.
      if (weatherDetailDisplayModel.showIcon) {
        weatherHeightDctWrapper?.let { bindHeights(it,onItemClick) } ?: run { hideHeights() }
      }else{
        hideHeights()
      }
      // This fade reverses the zero alpha set at the start of bind.
      AnimationHandler.fadeIn(weatherDetailContainer, 500L)
    }

  }


  fun hideHeights(){
    binding.apply {
      heightsTabLayout.hide()
      // getDimension returns pixels as a float, which toInt truncates, and this margin spaces the
      // title once the tab row is hidden.
      weatherDetailTitle.setTopMargin(itemView.context.resources.getDimension(R.dimen.default_med_dim).toInt())
    }
  }

  fun bindHeights(weatherHeightDctWrapper: WeatherHeightDisplayModel,onItemClick:((item:Any?)->Unit?)?){
    binding.apply {
      val count = weatherHeightDctWrapper.heights.size
      // Zero or one height needs no tabs, so both cases hide the row.
      if (count > 1) {
        // isVisible reflects the state left by earlier binds of this reused view, so setHeights
        // and its listener are attached only when the row goes from hidden to shown.
        if (!heightsTabLayout.isVisible()){
          heightsTabLayout.show()
          // Tapping a tab sends a copy of the wrapper with selectedIndex set to that position, so
          // position 2 sends selectedIndex 2.
          heightsTabLayout.setHeights(weatherHeightDctWrapper.heights) { position ->
            onItemClick?.invoke(weatherHeightDctWrapper.copy(
              selectedIndex = position
            ))
          }
        }else {
          // When the tab row is already visible, only updateHeights runs and no click listener is
          // set here.
          heightsTabLayout.updateHeights(weatherHeightDctWrapper.heights)
        }
      }else {
        hideHeights()
      }
    }

  }
}
