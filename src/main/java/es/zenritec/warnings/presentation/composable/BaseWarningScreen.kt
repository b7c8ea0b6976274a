/*
 * Renders a warnings screen from a BaseWarningViewModel's ui state. While loading it shows the
 * caller's loading slot; otherwise it shows a header with day tabs, an optional filter title, the
 * warning list, and an empty or error panel. The state is collected once and read through
 * state.value. Several LaunchedEffects react to single fields: they scroll the list, rebuild the
 * local tab labels, or forward values to the caller's callbacks. The screen writes back to the
 * view model in two places: it clears the goTop flag through mutableUiState after scrolling, and
 * it passes tab taps to viewModel.onTabSelected.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.model.ScheduleDay
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.TabLayout
import es.zenritec.core.presentation.extensions.attrColor
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.compose.component.ImageInfoComponent
import es.zenritec.coretemp.presentation.model.WarningDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ImageInfoType
import es.zenritec.warnings.presentation.viewmodel.BaseWarningViewModel
import kotlinx.coroutines.flow.update

/**
 * Composable que muestra la pantalla de base de warnings.
 *
 * @param viewModel el view model de la pantalla base de warnings.
 * @param showDivider si el título usa el fondo por defecto cuando hay avisos.
 * @param showTitle si se muestra el título.
 * @param onEmptyDataMessage se invoca con el mensaje cuando no hay datos o con la región del primer aviso.
 * @param onTabSelected se invoca con la pestaña seleccionada.
 * @param onAction se invoca al pulsar una pestaña.
 * @param onLoading el contenido mientras se carga.
 * @param listContent el contenido de cada aviso de la lista.
 *
 */

@Composable
fun BaseWarningScreen(
    modifier: Modifier = Modifier,
    viewModel: BaseWarningViewModel,
    showDivider: Boolean = true,
    showTitle: Boolean = true,
    onEmptyDataMessage: ((String?) -> Unit)?,
    onTabSelected: ((Int) -> Unit)?,
    onAction: ((Int) -> Unit)?,
    onLoading: @Composable () -> Unit,
    listContent: @Composable (WarningDisplayModel) -> Unit,
) {
    val uiState = viewModel.uiState
    // The context is captured here because the tab labels are built inside a coroutine, where the
    // composable stringResource cannot be called, so context.getString is used instead.
    val context = LocalContext.current
    // The list state is remembered outside the loading branch, so the scroll position survives
    // while onLoading temporarily replaces the content.
    val lazyListState = rememberLazyListState()
    // Collection follows the lifecycle, so updates stop while the screen is below the started
    // state and resume with the latest value.
    val state = uiState.collectAsStateWithLifecycle()

    val padding = dimensionResource(R.dimen.customtab_margin)
    val sizeMed = dimensionResource(R.dimen.default_large_dim)
    // The minimum comes from the zero_dp resource, so in practice only the maximum bounds the
    // centred header, title and list on wide screens.
    val minWidthTablet = dimensionResource(R.dimen.zero_dp)
    val maxWidthTablet = dimensionResource(R.dimen.max_tablet_width)

    // The labels are kept locally and rebuilt by the effect below, so the composition right after
    // the tabs change still draws the previous labels until that effect runs.
    var tabs by remember { mutableStateOf<List<TabItemDisplayModel>>(emptyList()) }

    val currentInfoType = state.value.infoType
    // The effect is keyed on the whole infoType pair, so it fires once per distinct value;
    // emitting an equal pair again does not call onEmptyDataMessage a second time.
    LaunchedEffect(currentInfoType) {
        val infoType = state.value.infoType
        if (infoType?.first is ImageInfoType.EmptyData) {
            // The second element of the pair is forwarded as it is and may be null.
            onEmptyDataMessage?.invoke(state.value.infoType?.second)
        }
    }

    LaunchedEffect(state.value.tabs) {
        // mapNotNull drops any ScheduleDay other than the three handled here, so the header can
        // end up with fewer tabs than the state lists, or with none at all.
        tabs = state.value.tabs.mapNotNull { tab ->
            when (tab) {
                ScheduleDay.Today -> {
                    TabItemDisplayModel(
                        title = context.getString(R.string.today),
                        id = "today"
                    )
                }

                ScheduleDay.Tomorrow -> {
                    TabItemDisplayModel(
                        title = context.getString(R.string.tomorrow),
                        id = "tomorrow"
                    )
                }

                // The label length depends on the total tab count. For [Today, Tomorrow,
                // PastTomorrow] the size is 3, so the short label is used to fit a tab. For
                // [PastTomorrow] alone the full label is used, and that single tab is shown as
                // plain text further down.
                ScheduleDay.PastTomorrow -> {
                    TabItemDisplayModel(
                        title =
                            if (state.value.tabs.size > 1) {
                                context.getString(R.string.day_after_tomorrow_short)
                            } else {
                                context.getString(R.string.day_after_tomorrow)
                            },
                        id = "dayAfterTomorrow"
                    )
                }

                else -> {
                    null
                }
            }
        }
    }

    // Resetting goTop to false after the scroll restarts this effect with false, which does
    // nothing. A later request that sets goTop to true again then changes the key and scrolls once
    // more.
    LaunchedEffect(state.value.goTop) {
        if (state.value.goTop) {
            lazyListState.animateScrollToItem(0)
            viewModel.mutableUiState.update { it.copy(goTop = false) }
        }
    }

    // The warning list is a triple: the items to show, an optional index to jump to, and a
    // nullable flag asking to report the first item's region.
    LaunchedEffect(state.value.warningList) {
        if (state.value.warningList.second.isNotNull()) {
            // This jumps without animation, unlike the goTop scroll. It runs each time the triple
            // changes and carries an index.
            lazyListState.scrollToItem(
                index = state.value.warningList.second ?: 0
            )
        }

        // Comparing with true treats a null flag as false. An empty item list passes null to
        // onEmptyDataMessage.
        if (state.value.warningList.third == true) {
            val warningItem = state.value.warningList.first.firstOrNull()
            onEmptyDataMessage?.invoke(warningItem?.regionUrlized)
        }
    }
    // Everything below, including the tab header and the currentTab effect, leaves the composition
    // while isLoading is true.
    if (state.value.isLoading) {
        onLoading()
    } else {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colors.surface),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With no mapped tabs the header is just the surface-coloured column, with no
                // spacers or divider.
                if (tabs.isNotEmpty()) {
                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.default_x_med_dim)))
                    // A single day needs no switching, so its label is shown as an h2 heading at
                    // the same width limits the TabLayout would use.
                    if (tabs.size == 1) {
                        Box(
                            modifier = Modifier
                                .widthIn(
                                    min = minWidthTablet,
                                    max = maxWidthTablet
                                )
                                .align(Alignment.CenterHorizontally)
                                .padding(horizontal = padding)
                        ) {
                            Text(
                                text = tabs.first().title,
                                modifier = Modifier.fillMaxWidth(),
                                style = MaterialTheme.typography.h2
                            )
                        }
                    } else {
                        // A null currentTab selects the first tab. A tap stores the index in the
                        // view model state and lists that day before onAction runs. onTabSelected
                        // is reached later through the currentTab effect below.
                        TabLayout(
                            modifier = Modifier
                                .widthIn(
                                    min = minWidthTablet,
                                    max = maxWidthTablet
                                )
                                .align(Alignment.CenterHorizontally)
                                .background(color = MaterialTheme.colors.surface)
                                .padding(horizontal = padding),
                            selectedIndex = state.value.currentTab ?: 0,
                            items = tabs
                        ) { selectedIndex ->
                            viewModel.onTabSelected(selectedIndex)
                            onAction?.invoke(selectedIndex)
                        }
                    }
                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.default_x_med_dim)))
                    HorizontalDivider(
                        Modifier
                            .fillMaxWidth(),
                        false
                    )
                }
            }

            // The mapping runs from warning level to title. For example, warningType 2 selects the
            // medium title, which is inserted into the filter_by_warning_type text. Any other
            // value, including 0 or null, falls back to the all-types title.
            val titleText =
                when (state.value.warningType) {
                    1 -> R.string.filter_warning_type_low_title
                    2 -> R.string.filter_warning_type_medium_title
                    3 -> R.string.filter_warning_type_high_title
                    else -> R.string.filter_warning_type_all_title
                }

            // title
            if (showTitle) {
                // The default background is used only when the caller allows it, there are
                // warnings to show and the info type is not empty data. In every other case the
                // title blends into the surface colour.
                val background =
                    if (showDivider && state.value.warningList.first.isNotEmpty() && state.value.infoType?.first != ImageInfoType.EmptyData) {
                        attrColor(R.attr.defaultBackground)
                    } else {
                        MaterialTheme.colors.surface
                    }
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = background)
                ) {
                    val textContainer = createRef()
                    Box(
                        modifier = Modifier
                            .constrainAs(textContainer) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                // Linking both start and end to the parent centres the box.
                                // fillToConstraints.atMost makes it span the full width up to the
                                // tablet maximum.
                                width = Dimension.fillToConstraints.atMost(maxWidthTablet)
                            }
                            .padding(start = padding, top = sizeMed, end = padding)
                    ) {
                        Text(
                            text = stringResource(R.string.filter_by_warning_type, stringResource(titleText)),
                            modifier = Modifier.fillMaxWidth(),
                            style = MaterialTheme.typography.h3
                        )
                    }
                }
            }

            // An empty item list renders no LazyColumn, so lazyListState has no items to scroll to
            // until warnings arrive.
            if (state.value.warningList.first.isNotEmpty()) {
                LazyColumn(
                    modifier =
                        Modifier
                            .widthIn(
                                min = minWidthTablet,
                                max = maxWidthTablet
                            )
                            .align(Alignment.CenterHorizontally),
                    state = lazyListState,
                    contentPadding = PaddingValues(dimensionResource(R.dimen.default_med_dim), 0.dp)
                ) {
                    // No key is given, so items are tracked by position within the list.
                    items(state.value.warningList.first) { warning ->
                        listContent(warning)
                    }
                }
            }

            // The empty and error panels share an image and title and differ only in the
            // description. Each one also reports tab 0 to the caller whenever this branch is
            // composed.
            when (state.value.infoType?.first) {
                is ImageInfoType.EmptyData -> {
                    onTabSelected?.invoke(0)
                    ImageInfoComponent(
                        modifier = Modifier
                            .background(color = MaterialTheme.colors.surface),
                        imageInfo = ImageInfoDisplayModel(
                            image = R.drawable.ic_warnings_empty,
                            sideMargin = R.dimen.image_info_layout_top_side_margin,
                            title = stringResource(R.string.errors_warnings_no_results_title),
                            description = stringResource(R.string.error_warnings_no_filter_results_desc)
                        )
                    )
                }

                is ImageInfoType.ErrorData -> {
                    onTabSelected?.invoke(0)
                    ImageInfoComponent(
                        modifier = Modifier
                            .background(color = MaterialTheme.colors.surface),
                        imageInfo = ImageInfoDisplayModel(
                            image = R.drawable.ic_warnings_empty,
                            sideMargin = R.dimen.image_info_layout_top_side_margin,
                            title = stringResource(R.string.errors_warnings_no_results_title),
                            description = stringResource(R.string.errors_warnings_no_results_desc)
                        )
                    )
                }

                else -> {}
            }
        }
        // Because this effect sits inside the non-loading branch, it re-enters the composition
        // each time loading ends. onTabSelected then fires again with the current tab even if the
        // tab has not changed, and a null currentTab sends nothing.
        LaunchedEffect(state.value.currentTab) {
            state.value.currentTab?.let {
                onTabSelected?.invoke(it)
            }
        }
    }
}
