/*
 * Shows a bottom sheet for choosing a sort order. It reads the caller's JSON "sortInfo" argument
 * as the initial state and renders the view model's sort list with Compose inside a view binding.
 * When the user picks an option, it logs an analytics event and posts the chosen sort type back
 * through the navigation controller under the same "sortInfo" key. The close icon only dismisses
 * the sheet and sends no result. The Compose content lives as long as the fragment's view
 * lifecycle.
 */
package es.zenritec.coretemp.presentation.view.feature.sortdialog

import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.composable.component.CustomDivider
import es.zenritec.core.presentation.extensions.clickableWithIndication
import es.zenritec.core.presentation.extensions.colorFromAttr
import es.zenritec.core.presentation.theme.IconTintColor
import es.zenritec.core.databinding.CustomSortStationsMenuDialogBinding
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.compose.component.SortDialogDataItem
import es.zenritec.coretemp.presentation.compose.component.SortDialogLocationInactiveItem
import es.zenritec.coretemp.presentation.extensions.setNavigationResult
import es.zenritec.coretemp.presentation.model.display.common.SortTypeDisplayModel
import es.zenritec.coretemp.presentation.view.feature.sortdialog.model.SelectedSortTypeDisplayModel
import es.zenritec.coretemp.presentation.view.BaseBottomSheetDialogFragment
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class CustomSortBottomSheetDialog :
    Hilt_CustomSortBottomSheetDialog<SortBottomSheetViewModel, CustomSortStationsMenuDialogBinding>() {
    override val bindingInflater: (LayoutInflater) -> CustomSortStationsMenuDialogBinding
        get() = CustomSortStationsMenuDialogBinding::inflate
    /**
     * This is a getter, so every read builds a new Gson and parses the argument again;
     * onSortAction reads it up to three times per click. A missing argument gives null. Malformed
     * JSON that raises JsonSyntaxException is reported to Crashlytics and also yields null, so
     * callers must handle a null state.
     */
    override val initialState: SelectedSortTypeDisplayModel?
        get() {
            val jSselectedSortInfo = arguments?.getString("sortInfo")
            return try {
                jSselectedSortInfo?.let {
                    Gson().fromJson(
                        it,
                        SelectedSortTypeDisplayModel::class.java,
                    )
                }
            } catch (e: JsonSyntaxException) {
                Firebase.crashlytics.recordException(e)
                null
            }
        }
    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    override fun initViews() {
        // Binding the composition to viewLifecycleOwner disposes it when the fragment's view is
        // destroyed, rather than when the view detaches from the window. The !! assumes initViews
        // runs only while the binding exists.
        binding!!.sortView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner,
            ),
        )
        binding!!.sortView.setContent {
            EltScreen {
                // Collection happens only while the lifecycle is at least STARTED. Each new
                // uiState recomposes SortDialog with the current sort list.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                val sortList = uiState.sortList
                SortDialog(sortList, ::closeSortDialog)
            }
        }
    }

    private fun closeSortDialog() {
        dismiss()
    }

    /**
     * Lays out a header row with the title and a close icon, then a divider, then one row per
     * entry in sortList, in list order. An empty list shows only the header and divider.
     */
    @Composable
    fun SortDialog(
        sortList: List<SortTypeDisplayModel>,
        onClose: () -> Unit,
    ) {
        val titleMarginTop = dimensionResource(id = R.dimen.cta_internal_title_vertical_margin)
        Column(
            modifier = Modifier
                .background(colorFromAttr(R.attr.elevatedBackground))
                .fillMaxWidth()
            ,
            verticalArrangement = Arrangement.Top,
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                val (modalTitleText, modalTitleIcon) = createRefs()
                Text(
                    modifier = Modifier
                        .constrainAs(modalTitleText) {
                            // The title is stretched between the parent start and the icon's
                            // start. With fillToConstraints below, long text wraps before the icon
                            // instead of running under it.
                            linkTo(
                                start = parent.start,
                                end = modalTitleIcon.start,
                                startMargin = 16.dp,
                                endMargin = 24.dp,
                            )
                            top.linkTo(parent.top, margin = titleMarginTop)
                            width = Dimension.fillToConstraints
                        },
                    text = stringResource(id = R.string.sort_by),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.h2,

                    )
                Icon(
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.modal_default_icon_size))
                        .clickableWithIndication(onClick = { onClose() }, indication = true)
                        .constrainAs(modalTitleIcon) {
                            end.linkTo(parent.end, margin = 16.dp)
                            // Uses the same top margin as the title so the icon and the text line
                            // up at the top.
                            top.linkTo(parent.top, margin = titleMarginTop)
                        },
                    painter = painterResource(id = R.drawable.ic_32_main_line_close),
                    contentDescription = "close",
                    tint = IconTintColor,
                )
            }

            CustomDivider(Modifier.fillMaxWidth(), true)
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // A ClosestStationsToLocation entry whose isLocationActive is false or null gets
                // the inactive-location row. Every other entry gets the normal row, and both kinds
                // of row send clicks to onSortAction.
                items(sortList) { sortType ->
                    if (sortType is SortTypeDisplayModel.ClosestStationsToLocation) {
                        if (sortType.isLocationActive == true) {
                            SortDialogDataItem(data = sortType, onItemClickListener = ::onSortAction)
                        } else {
                            SortDialogLocationInactiveItem(data = sortType, onItemClicked = ::onSortAction)
                        }
                    } else {
                        SortDialogDataItem(data = sortType, onItemClickListener = ::onSortAction)
                    }
                }
            }
        }
    }

    /**
     * Builds the analytics labels from the initial state's sort type. "BEACHES" gives
     * forecast/beach, and "SKI" gives activities/ski. Any other value, including a null initial
     * state, falls through to activities/waterSports.
     */
    private fun onSortAction(sortType: SortTypeDisplayModel) {
        val origin = if (initialState?.sortType == "BEACHES") {
            "forecast"
        } else {
            "activities"
        }
        val levelOne = if (initialState?.sortType == "BEACHES") {
            "beach"
        } else {
            if (initialState?.sortType == "SKI") {
                "ski"
            } else {
                "waterSports"
            }
        }
        // The chosen option's sortType travels in the errorType field. The positional strings set
        // the event's category, action and name.
        val event = EventTrackDisplayModel(
            "click",
            "select",
            "select_filter_option",
            productView = origin,
            informationType = levelOne,
            interactionActionName = "select_filter_option_order",
            errorType = sortType.sortType,
        )
        trackDisplayEvent(event)
        // The result is sent under "sortInfo", the same key the sheet reads its argument from.
        // This method does not dismiss the sheet itself.
        findNavController().setNavigationResult("sortInfo", sortType.sortType)
    }
}
