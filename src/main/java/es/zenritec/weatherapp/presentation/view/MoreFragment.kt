/*
 * Shows the More tab as a Compose list of boxes hosted inside a view-based fragment whose toolbar
 * and list come from view binding. The list reads the view model's UI state and draws each box
 * type with its own component. A tap becomes a navigation value written to the view model's
 * screenFlow, while secondary interactions are sent as click analytics events. Scrolling to the
 * top works through the shared goToTop flag: resetGoToTop sets it, the composable scrolls to item
 * 0 and then clears it.
 */
package es.zenritec.weatherapp.presentation.view

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.compose.component.LevelCta
import es.zenritec.coretemp.presentation.compose.component.LinkOutCta
import es.zenritec.coretemp.presentation.compose.component.SimpleCta
import es.zenritec.coretemp.presentation.compose.component.SubscriptionCta
import es.zenritec.coretemp.presentation.compose.component.TutorialCta
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.weatherapp.databinding.MoreFragmentBinding
import es.zenritec.weatherapp.presentation.viewmodel.MoreViewModel
import kotlinx.coroutines.flow.update

@AndroidEntryPoint(BaseToolbarFragment::class)
class MoreFragment : Hilt_MoreFragment<MoreViewModel, MoreFragmentBinding>() {

    // Asks the list to scroll back to its first item
    fun resetGoToTop() {
        // The flag lives in a StateFlow, so a request made while it is still true produces an
        // equal state and does not start a second scroll.
        viewModel.mutableUiState.update { it.copy(goToTop = true) }
    }

    override fun getAnalyticsStructure(): AnalyticsAppStructure = AnalyticsAppStructure.More
    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView("")

    override fun getTabIndex(): Int = 4

    override fun getToolbar(): BaseToolbar {
        return binding.moreToolbar
    }

    override fun onViewInflated() {
        binding.moreItemList.apply {
            // Tying disposal to the view lifecycle owner rather than the fragment tears the
            // composition down with the fragment's view, so a view recreated later gets fresh
            // content.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    this@MoreFragment.viewLifecycleOwner
                )
            )

            setContent {
                EltScreen {
                    MoreList()
                }
            }
        }

        // The more_title resource must hold a format placeholder for the flavor name;
        // String.format fills it using the default locale.
        binding.moreToolbar.binding.baseToolbarTitle.text = String.format(
            getString(R.string.more_title),
            viewModel.flavorProvider.getFlavor().flavorInfo.name
        )
    }


    override val bindingInflater: (LayoutInflater) -> MoreFragmentBinding =
        MoreFragmentBinding::inflate

    fun inflaterFunction(): (LayoutInflater) -> MoreFragmentBinding = bindingInflater


    @Composable
    private fun MoreList() {
        // Collection pauses while the lifecycle is below STARTED, and each new state recomposes
        // the list.
        val moreState by viewModel.uiState.collectAsStateWithLifecycle()

        val listState = rememberLazyListState()
        // The components report the box itself; the click event names it.
        val sendEventTrack: (BoxDisplayModel) -> Unit = { onTrackEvent(EventTrackDisplayModel(event = "click", name = it.boxId)) }
        // Keyed on the flag, the effect restarts whenever goToTop changes but scrolls only when it
        // is true. Because the flag is cleared only after the animation ends, a scroll cancelled
        // by leaving the composition leaves goToTop true, and the scroll is tried again the next
        // time the effect runs.
        LaunchedEffect(moreState.goToTop) {
            if (moreState.goToTop) {
                listState.animateScrollToItem(0)
                viewModel.mutableUiState.update { it.copy(goToTop = false) }
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
        ) {
            // Items have no key, so they are tracked by position. Box types other than the five
            // handled here take up a slot but draw nothing.
            items(moreState.boxListDisplayModel) { data ->
                when (data) {
                    is BoxDisplayModel.SimpleCta -> {
                        // Only SimpleCta rows are drawn with a divider.
                        SimpleCta(
                            simpleCta = data,
                            showDivider = true,
                            onClick = ::onBoxSelectedAction,
                            onEvent = sendEventTrack
                        )
                    }

                    is BoxDisplayModel.LevelCta -> {
                        // onBoxSelectedAction has no LevelCta branch, so a primary click on it
                        // does nothing here; only its secondary click does anything, sending the
                        // analytics event.
                        LevelCta(
                            levelCtaDisplayModel = data,
                            onClick = ::onBoxSelectedAction,
                            onSecondaryClick = sendEventTrack
                        )
                    }

                    is BoxDisplayModel.TutorialCta -> {
                        TutorialCta(
                            tutorialCta = data,
                            isEnabled = true,
                            isHighlighted = false,
                            onClick = ::onBoxSelectedAction,
                            onLongClick = sendEventTrack
                        )
                    }

                    is BoxDisplayModel.LinkOut -> {
                        LinkOutCta(
                            linkOutDisplayModel = data,
                            isEnabled = true,
                            onClick = ::onBoxSelectedAction,
                            onLongClick = sendEventTrack
                        )
                    }

                    is BoxDisplayModel.Subscription -> {
                        SubscriptionCta(
                            subscription = data,
                            isEnabled = true,
                            isHighlighted = false,
                            onClick = ::onBoxSelectedAction,
                            onLongClick = sendEventTrack
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    private fun onBoxSelectedAction(boxDisplayModel: BoxDisplayModel) {
        // SimpleCta and Subscription both open their uri without adding a scheme, LinkOut opens
        // its url externally, and TutorialCta starts the tutorial; every other type, including
        // LevelCta, is ignored.
        when (boxDisplayModel) {

            is BoxDisplayModel.SimpleCta -> {
                viewModel.screenFlow.value =
                    ScreenFlowStatus.OtherFlow.NavigateToUri(
                        boxDisplayModel.uri,
                        addScheme = false
                    )
            }

            is BoxDisplayModel.LinkOut -> {
                viewModel.screenFlow.value =
                    ScreenFlowStatus.CommonFlow.NavigateToExternal(
                        boxDisplayModel.url
                    )
            }

            is BoxDisplayModel.TutorialCta -> {
                viewModel.screenFlow.value = ScreenFlowStatus.TutorialFlow.NavigateToTutorial
            }

            is BoxDisplayModel.Subscription -> {
                viewModel.screenFlow.value =
                    ScreenFlowStatus.OtherFlow.NavigateToUri(
                        boxDisplayModel.uri,
                        addScheme = false
                    )
            }

            else -> {}
        }
    }

    private fun onTrackEvent(eventTrackDisplayModel: EventTrackDisplayModel) {
        // The passed model is changed in place before tracking, so every event from this screen
        // carries the more_all location whatever the caller set.
        eventTrackDisplayModel.interactionLocation = "more_all"
        trackEvent(eventTrackDisplayModel)
    }
}
