/*
 * A dialog that shows a list of warning types, lets the user pick one, and passes that choice back
 * to the previous navigation destination. Its initial state is built from the "warningType"
 * argument, and Content collects the view model's uiState for both the list and the current
 * selection. A tapped row writes a new selection straight into the view model's mutable state. The
 * LaunchedEffect keyed on that selection then posts it as a navigation result. FilterWarning draws
 * each row, and its radio icon follows the item's own selected flag rather than the dialog's
 * selection.
 */
package es.zenritec.warnings.presentation.view

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.domain.extensions.toSerializable
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.colorFromAttribute
import es.zenritec.core.presentation.theme.appTypography
import es.zenritec.core.presentation.theme.radioUncheckedColor
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.view.BaseBottomComposeSheetDialogFragment
import es.zenritec.warnings.presentation.viewmodel.FilterWarningBottomSheetViewModel
import es.zenritec.coretemp.presentation.extensions.setNavigationResult
import es.zenritec.coretemp.presentation.model.display.common.WarningTypeDisplayModel
import es.zenritec.coretemp.presentation.model.filter.FilterWarningBundleParam
import es.zenritec.coretemp.presentation.model.filter.SelectedWarningDisplayModel
import com.clima.weatherapp.R
import kotlinx.coroutines.flow.update

/**
 * Hilt generates Hilt_CustomFilterWarningsBottomSheetDialog as a subclass of the named base class,
 * so this dialog reaches BaseBottomComposeSheetDialogFragment through that generated parent and
 * gets field injection.
 */
@AndroidEntryPoint(BaseBottomComposeSheetDialogFragment::class)
class CustomFilterWarningsBottomSheetDialog :
    Hilt_CustomFilterWarningsBottomSheetDialog<FilterWarningBottomSheetViewModel>() {

    /**
     * Without an arguments bundle this is null. With a bundle but no "warningType" string, orEmpty
     * turns the null into an empty string, so FilterWarningBundleParam never receives null.
     */
    override val initialState: Any?
        get() =
        arguments?.let {
            FilterWarningBundleParam(
                it.getString("warningType").orEmpty()
            )
        }

    @Composable
    override fun Content() {
        EltScreen {
            val state by viewModel.uiState.collectAsStateWithLifecycle()
            // This one dimension is reused as the start margin of the title and as the top and end
            // margins of the close button, so the header spacing stays consistent.
            val summary = dimensionResource(R.dimen.cta_internal_title_vertical_margin)
            // The selection is read out as its own value so it can serve as the LaunchedEffect
            // key. The effect restarts only when this value changes, not on every recomposition.
            val warningType = state.selectedWarningType

            // Hands the selected warning type back to the previous destination
            LaunchedEffect(warningType) {
                // The selection is read again inside the effect, and nothing is posted while it is
                // null. On first display with no choice made, no result is sent back.
                val selectedWarning = state.selectedWarningType
                if (selectedWarning != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("warningType", selectedWarning.toSerializable())
                    // The result is a Bundle stored under the same "warningType" key as the
                    // argument. The Bundle holds the selection converted by toSerializable.
                    // Posting the result does not close the dialog; the only dismiss() call in
                    // this code is on the close button.
                    findNavController().setNavigationResult("warningType", bundle)
                }
            }

            Column(
                modifier = Modifier
                    .background(color = colorFromAttribute(R.attr.elevatedBackground))
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // The title's top and bottom are linked to the close button's edges. This
                    // centres the title vertically on the button instead of on the parent.
                    val (title, closeButton) = createRefs()

                    Text(
                        modifier = Modifier.constrainAs(title) {
                            start.linkTo(parent.start, margin = summary)
                            top.linkTo(closeButton.top)
                            bottom.linkTo(closeButton.bottom)
                        },
                        text = stringResource(id = R.string.filter_by_warning_type_title),
                        style = appTypography.h2,
                        color = MaterialTheme.colors.onSurface
                    )

                    // The button is pinned to the parent's top-end corner with the shared margin,
                    // and it fixes the header's height. onClick only dismisses and sends no
                    // result.
                    IconButton(
                        onClick = { dismiss() },
                        modifier = Modifier
                            .size(dimensionResource(id = R.dimen.modal_default_icon_size))
                            .constrainAs(closeButton) {
                                top.linkTo(parent.top, margin = summary)
                                end.linkTo(parent.end, margin = summary)
                            }
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null
                        )
                    }
                }

                // The top padding puts space between the header and the divider that separates it
                // from the list.
                HorizontalDivider(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            top = dimensionResource(
                                id = R.dimen.side_margin_separator_margin_top
                            )
                        ),
                    true
                )

                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth(),
                    content = {
                        items(state.warnings) { item ->
                            FilterWarning(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // update performs an atomic read-modify-write on the state
                                        // flow and replaces only selectedWarningType, built from
                                        // the tapped item's severity. Tapping the row that is
                                        // already selected writes an equal selection again.
                                        viewModel.mutableUiState.update {
                                            it.copy(
                                                selectedWarningType = SelectedWarningDisplayModel(
                                                    item.severity
                                                )
                                            )
                                        }
                                    },
                                warningType = item
                            )
                        }
                    }
                )
            }
        }
    }

    @Composable
    fun FilterWarning(
        modifier: Modifier = Modifier,
        warningType: WarningTypeDisplayModel
    ) {
        // Each row stacks a fixed-height content area and a full-width divider in one
        // ConstraintLayout. The divider is anchored to the row's bottom edge.
        ConstraintLayout(modifier = modifier) {
            val (content, divider) = createRefs()
            // Both dimensions are resolved once per row. titleMargin serves as the horizontal
            // padding and also as the gap between the title and the icon.
            val titleHeight = dimensionResource(id = R.dimen.settings_radio_buttons_height)
            val titleMargin = dimensionResource(id = R.dimen.default_recycler_list_margin)

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(titleHeight)
                    .padding(horizontal = titleMargin)
                    .constrainAs(content) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
            ) {
                val (title, icon) = createRefs()

                Text(
                    modifier = Modifier.constrainAs(title) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // The title's end is linked to the icon's start plus titleMargin, so the
                        // title's constraints stop short of the radio icon.
                        end.linkTo(icon.start, margin = titleMargin)
                    },
                    text = stringResource(id = warningType.titleRes),
                    style = appTypography.h3,
                    color = MaterialTheme.colors.onSurface
                )

                // The icon is centred vertically by linking both its top and bottom, and it is
                // held at the end. It is clipped to a circle at the same size as the header's
                // close button.
                Box(
                    modifier = Modifier
                        .constrainAs(icon) {
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        }
                        .clip(CircleShape)
                        .size(dimensionResource(id = R.dimen.modal_default_icon_size)),
                    contentAlignment = Alignment.Center
                ) {
                    // The drawable and the tint both come from warningType.selected. For example,
                    // a row with selected true shows ic_radio_on in the primary colour, and any
                    // other row shows ic_radio_off in radioUncheckedColor.
                    Icon(
                        painter = painterResource(
                            id = if (warningType.selected) {
                                R.drawable.ic_radio_on
                            } else {
                                R.drawable.ic_radio_off
                            }
                        ),
                        contentDescription = null,
                        tint = if (warningType.selected) {
                            MaterialTheme.colors.primary
                        } else {
                            radioUncheckedColor
                        }
                    )
                }
            }

            // The divider is linked only at its bottom and start, so it sits at the row's bottom
            // edge under the titleHeight content.
            HorizontalDivider(
                Modifier
                    .fillMaxWidth()
                    .constrainAs(divider) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    },
                true
            )
        }
    }
}
