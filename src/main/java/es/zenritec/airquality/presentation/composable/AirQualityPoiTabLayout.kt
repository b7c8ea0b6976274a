/*
 * Chooses one of two animated tab bars for the air-quality point-of-interest tabs and passes the
 * caller's modifier, selected index, item list and selection callback straight through. The
 * function holds no state. It only renders the index it is given, so the caller must update that
 * index from onTabSelected.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.clima.weatherapp.R

import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.coretemp.presentation.compose.component.AnimatedScrollTabBar
import es.zenritec.coretemp.presentation.compose.component.AnimatedTabBar
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBarType

@Composable
fun AirQualityPoiTabLayout(
    modifier: Modifier,
    selectedIndex: Int,
    list: List<AnimatedTabItemDisplayModel>,
    onTabSelected: (index: Int, item: AnimatedTabItemDisplayModel) -> Unit
) {
    // Tablets get a fixed bar and phones a scrolling bar with a long indicator, both with an
    // explicit height resource.
    if (isTablet()) {
        // On tablets the dimension resource sets the whole tab height.
        AnimatedTabBar(
            modifier = modifier,
            selectedIndex = selectedIndex,
            items = list,
            tabHeight = dimensionResource(R.dimen.animated_tab_bar_height),
            onTabClick = onTabSelected
        )
    } else {
        // On phones the same resource sets the indicator height instead, and no tab height is
        // passed.
        AnimatedScrollTabBar(
            modifier = modifier,
            selectedIndex = selectedIndex,
            items = list,
            animatedTabBarType = AnimatedTabBarType.TitleWithLongIndicator,
            indicatorHeight = dimensionResource(R.dimen.animated_tab_bar_height),
            onTabClick = onTabSelected
        )
    }
}
