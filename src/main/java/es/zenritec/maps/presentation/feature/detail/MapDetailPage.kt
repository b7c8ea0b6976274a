package es.zenritec.maps.presentation.feature.detail

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.compose.component.AnimatedScrollTabBar
import es.zenritec.coretemp.presentation.model.customview.ActionImageInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBarType

/**
 * One page of the map detail pager: the map type whose map id and type [addBundle] puts in its
 * arguments, each page with its own view model. An error the page's view model posts goes to
 * [onError].
 */
@Composable
fun MapDetailPage(
    addBundle: (Bundle) -> Unit,
    onError: (ActionImageInfoDisplayModel?) -> Unit
) {
    val context = LocalContext.current
    val bundle = remember(addBundle) { Bundle().apply(addBundle) }
    MapType(
        bundle = bundle,
        enabled = true,
        viewModelKey = bundle.getString("MAP_TYPE_BUNDLE").hashCode(),
        onEvent = { event ->
            if (event is ScreenFlowStatus.ErrorFlow.ErrorInfo) {
                onError(event.actionInfoType.buildDisplayModel(event, context))
            }
        }
    )
}

/**
 * The tab row of the map detail: one tab per type of the map shown, titled after the type.
 */
@Composable
fun MapDetailFragment.AnimatedTabs(
    modifier: Modifier,
    selectedTabIndex: Int,
    onTabClick: (Int, AnimatedTabItemDisplayModel) -> Unit
) {
    val context = LocalContext.current
    val types = viewModel.uiState.collectAsState().value.mapTypeDisplayModel?.first?.types.orEmpty()
    val items = types.mapIndexed { index, type ->
        val title = when (type) {
            "waveheight" -> R.string.coast_waveheight
            "seatemp" -> R.string.coast_seatemp
            "seawind" -> R.string.coast_seawind
            else -> R.string.map_temperature
        }
        AnimatedTabItemDisplayModel.MapsAnimatedTabItem(type, index, context.getString(title), index == selectedTabIndex)
    }
    AnimatedScrollTabBar(
        modifier = modifier,
        selectedIndex = selectedTabIndex,
        items = items,
        animatedTabBarType = AnimatedTabBarType.SmallFont,
        onTabClick = onTabClick
    )
}
