/*
 * Builds the content of the warning filter bottom sheet: a header row with a title and a close
 * button, a divider, and a lazy list of warning types read from the view model's UI state. Each
 * row is drawn by ItemsDefault4. A launched effect reruns ComposeContentEffect whenever the
 * selected warning type changes.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.warnings.presentation.viewmodel.FilterWarningBottomSheetViewModel

@Composable
fun ComposeContentLambda(dialog: FilterWarningsBottomSheetDialog) {

	// The cast throws ClassCastException if the dialog returns a view model of another type.
	val viewModel: FilterWarningBottomSheetViewModel = dialog.getViewModel() as FilterWarningBottomSheetViewModel
	// Lifecycle-aware collection stops state updates from reaching the UI while the lifecycle is
	// below STARTED.
	val state = viewModel.uiState.collectAsStateWithLifecycle()

	val marginMain = dimensionResource(id = R.dimen.cta_internal_title_vertical_margin)

	val selectedTide = state.value.selectedWarningType
	// Keyed on the selection, so the effect is cancelled and restarted when selectedWarningType
	// changes, but not when other parts of the state change.
	LaunchedEffect(key1 = selectedTide) {
		ComposeContentEffect(state, dialog)
	}

	Column(
		modifier = Modifier
			.background(getColorFromAttr(R.attr.elevatedBackground))
			.fillMaxWidth(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		ConstraintLayout(
			modifier = Modifier
				.fillMaxWidth()
		) {
			val (title, closeIcon) = createRefs()
			Text(
				text = stringResource(id = R.string.filter_by_warning_type_title),
				modifier = Modifier
					.constrainAs(title) {
						start.linkTo(parent.start, margin = marginMain)
						top.linkTo(parent.top, margin = marginMain)
						// With fillToConstraints the title spans from the start margin up to the
						// close button, so a long title does not overlap it.
						end.linkTo(closeIcon.start)
						width = Dimension.fillToConstraints
					},
				color = MaterialTheme.colors.onPrimary,
				style = MaterialTheme.typography.h2
			)

			IconButton(
				onClick = { dialog.closeModal() },
				modifier = Modifier
					.size(dimensionResource(id = R.dimen.modal_default_icon_size))
					.constrainAs(closeIcon) {
						end.linkTo(parent.end, margin = marginMain)
						top.linkTo(parent.top, margin = marginMain)
					}
			) {
				FilterCloseIcon()
			}
		}

		HorizontalDivider(
			Modifier
				.fillMaxWidth()
				.padding(top = dimensionResource(id = R.dimen.side_margin_separator_margin_top)),
			true
		)

		LazyColumn(
			modifier = Modifier
				.fillMaxWidth(),
		) {
			val models = state.value.tidesList
			// A null key makes items keyed by position. ItemsDefault3 supplies the content type,
			// which is null for every index.
			items(
				models.size,
				null,
				ItemsDefault3(ItemsDefault1, models)
			) { index ->
				ItemsDefault4(models, dialog, index)
			}
		}
	}
}
