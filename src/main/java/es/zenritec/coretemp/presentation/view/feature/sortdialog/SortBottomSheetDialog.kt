/*
 * Shows a bottom sheet listing sort options and hands the chosen option back to the previous
 * navigation destination. The option list comes from the view model's UI state, which is collected
 * inside the Compose content set up in initViews. The currently applied sort arrives as a JSON
 * string under the "sortInfo" argument; getSelectedSortType parses it on every call. A tap on any
 * option goes through onSortAction, which sends an analytics event based on that current selection
 * and then writes the picked sort type back under the same "sortInfo" key.
 */
package es.zenritec.coretemp.presentation.view.feature.sortdialog

import es.zenritec.coretemp.presentation.view.BaseBottomSheetDialogFragment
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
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
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.clickableWithoutRipple
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.iconTintColor
import es.zenritec.coretemp.databinding.SortStationsMenuDialogBinding
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.compose.component.SortDialogDataItem
import es.zenritec.coretemp.presentation.compose.component.SortDialogLocationInactiveItem
import es.zenritec.coretemp.presentation.extensions.setPreviousResult
import es.zenritec.coretemp.presentation.model.display.common.SortTypeDisplayModel
import es.zenritec.coretemp.presentation.view.feature.sortdialog.model.SelectedSortTypeDisplayModel

/**
 * Hilt generates Hilt_SortBottomSheetDialog as a subclass of BaseBottomSheetDialogFragment, so
 * this class extends the generated one to get injection.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class SortBottomSheetDialog :
    Hilt_SortBottomSheetDialog<SortBottomSheetViewModel, SortStationsMenuDialogBinding>() {

    /**
     * Gives the base fragment the inflater for the generated binding, whose sortView hosts the
     * Compose content.
     */
    override val bindingInflater: (LayoutInflater) -> SortStationsMenuDialogBinding =
        SortStationsMenuDialogBinding::inflate

    /**
     * Builds the analytics event from the current selection, not from the option just tapped. For
     * example, current "SKI" gives informationType "ski" and productView "activities", while
     * current "BEACHES" gives "beach" and "forecast". A missing or unparsable selection falls to
     * "waterSports" and "activities".
     */
    private fun onSortAction(sortDisplayModel: SortTypeDisplayModel) {
        val eventName = when {
            getSelectedSortType()?.sortType == "BEACHES" -> "beach"
            getSelectedSortType()?.sortType == "SKI" -> "ski"
            else -> "waterSports"
        }
        // Only "BEACHES" maps to "forecast"; every other value, including null, maps to
        // "activities".
        val errorName = if (getSelectedSortType()?.sortType == "BEACHES") "forecast"
        else "activities"

        // The tapped option's sortType travels in the errorType field, so it is the only value
        // here that identifies the new choice.
        trackDisplayEvent(
            EventTrackDisplayModel(
                event = "click",
                name = "select",
                productView = errorName,
                informationType = eventName,
                interactionAction = "select_filter_option",
                interactionActionName = "select_filter_option_order",
                errorType = sortDisplayModel.sortType
            )
        )
        // Sends the new sort type to the previous back-stack entry under "sortInfo", the same key
        // used for the incoming argument.
        findNavController().setPreviousResult(
            "sortInfo",
            sortDisplayModel.sortType
        )
    }

    @Composable
    fun SortDialog(listSort: List<SortTypeDisplayModel>, onCloseClick: (() -> Unit)?) {
        // This one dimension serves as the title's start margin and the close icon's end margin,
        // keeping the header symmetric.
        val closeSizeDp =
            dimensionResource(id = R.dimen.cta_internal_title_vertical_margin)

        Column(
            modifier = Modifier
                .background(getColorFromAttr(R.attr.elevatedBackground))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ConstraintLayout(Modifier.fillMaxWidth()) {
                val (title, close) = createRefs()

                Text(
                    text = stringResource(R.string.sort_by),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.h2,
                    modifier = Modifier
                        .constrainAs(title) {
                            start.linkTo(parent.start, closeSizeDp)
                            // The title is bounded on its end by the icon's start and uses
                            // fillToConstraints, so long text wraps instead of running under the
                            // close icon.
                            end.linkTo(close.start)
                            top.linkTo(parent.top)
                            width = Dimension.fillToConstraints
                        }
                )

                // The icon only reacts to taps when onCloseClick is non-null; a null callback
                // makes the tap do nothing.
                Icon(
                    painter = painterResource(id = R.drawable.ic_32_main_line_close),
                    contentDescription = "close",
                    tint = iconTintColor,
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.modal_default_icon_size))
                        .clickableWithoutRipple(onClick = { onCloseClick?.invoke() }, enabled = true)
                        .constrainAs(close) {
                            end.linkTo(parent.end, closeSizeDp)
                            top.linkTo(parent.top)
                        }
                )

            }

            HorizontalDivider(Modifier.fillMaxWidth(), true)

            LazyColumn(Modifier.fillMaxWidth()) {
                items(listSort) { sort ->
                    if (sort is SortTypeDisplayModel.ClosestStationsToLocation) {
                        // The location item shows as active only when isLocationActive is exactly
                        // true; both false and null pick the inactive item. Both variants still
                        // route taps to onSortAction.
                        if (sort.isLocationActive == true)
                            SortDialogDataItem(
                                data = sort,
                                onItemClickListener = ::onSortAction
                            )
                        else
                            SortDialogLocationInactiveItem(
                                data = sort,
                                onItemClicked = ::onSortAction
                            )
                    } else {
                        // All other option types use the plain item with the same click handler.
                        SortDialogDataItem(data = sort, onItemClickListener = ::onSortAction)
                    }
                }
            }

        }
    }

    // The current sort selection arrives as JSON in the fragment arguments
    override val initialState: Any?
        get() = getSelectedSortType()

    /**
     * Returns null when the arguments, or the "sortInfo" key in them, are missing. Each call
     * parses the JSON again, so onSortAction may parse up to three times.
     */
    fun getSelectedSortType(): SelectedSortTypeDisplayModel? {
        arguments?.getString("sortInfo")?.let {
            return try {
                Gson().fromJson(it, SelectedSortTypeDisplayModel::class.java)
            } catch (e: JsonSyntaxException) {
                Firebase.crashlytics.recordException(e)
                null
            }
        }

        return null
    }

    /**
     * Returns null, so this dialog supplies no screen-level analytics structure.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure? {
        return null
    }

    override fun initViews() {

        // The binding must be non-null here, so this has to run while the dialog's view exists.
        binding!!.sortView.apply {
            // Ties disposal of the composition to the view lifecycle, so it is torn down together
            // with the dialog's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                EltScreen {
                    // The list is collected only while the view lifecycle is at least started, and
                    // recomposes whenever the state emits a new sortList.
                    val sortList by viewModel.uiState.collectAsStateWithLifecycle()
                    SortDialog(
                        listSort = sortList.sortList,
                        onCloseClick = ::dismissAllowingStateLoss
                    )
                }
            }
        }

    }
}
