/*
 * Draws a loading skeleton for the warnings screen while real content is absent. The top section
 * holds a shimmering 40dp toolbar bar above a divider. The body holds a shimmering title bar
 * followed by three shimmering region blocks. Each placeholder is a Spacer whose modifier goes
 * through clipWithDimension with default_small_margin and then shimmerEffect. The toolbar bar and
 * the block list are both capped at max_tablet_width, so wide screens keep a bounded column.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import es.zenritec.airquality.presentation.composable.clipWithDimension
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

import com.clima.weatherapp.R

@Composable
fun WarningsShimmer() {
	val screenPadding = dimensionResource(R.dimen.default_med_dim)
	val maxTabletWidth = dimensionResource(R.dimen.max_tablet_width)
	val largePadding = dimensionResource(R.dimen.default_large_dim)
	val xlPadding = dimensionResource(R.dimen.default_x_large_dim)
	val bodyPadding = dimensionResource(R.dimen.default_x_med_dim)
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.background(getColorFromAttr(R.attr.defaultBackground))
	) {
		ConstraintLayout(
			Modifier
				.fillMaxWidth()
				.background(MaterialTheme.colors.surface)
		) {
			val (toolbarRef, dividerRef) = createRefs()
			Spacer(
				modifier = clipWithDimension(Modifier
					.height(40.dp)
					.constrainAs(toolbarRef) {
						top.linkTo(parent.top, margin = bodyPadding)
						start.linkTo(parent.start, margin = screenPadding)
						end.linkTo(parent.end, margin = screenPadding)
						// Fills the span between the two screenPadding margins but never exceeds
						// maxTabletWidth, so the margins set the width only on narrower screens.
						width = Dimension.fillToConstraints.atMost(maxTabletWidth)
					}
					, R.dimen.default_small_margin)
					.shimmerEffect()
			)

			Spacer(modifier = Modifier.size(bodyPadding))

			HorizontalDivider(Modifier.constrainAs(dividerRef) {
				// The divider sits bodyPadding below the toolbar bar, so the top section spans
				// bodyPadding, 40dp, bodyPadding, then the divider.
				top.linkTo(toolbarRef.bottom, bodyPadding)
				start.linkTo(parent.start)
				end.linkTo(parent.end)
			}, false)
		}
		ConstraintLayout(
			modifier = Modifier.fillMaxWidth()
		) {
			val (textRef, listRef) = createRefs()
			Spacer(
				modifier = clipWithDimension(Modifier
					.width(dimensionResource(R.dimen.warning_title_shimmer_width))
					.height(dimensionResource(R.dimen.default_large_dim))
					.constrainAs(textRef) {
						top.linkTo(parent.top, margin = largePadding)
						start.linkTo(parent.start, margin = screenPadding)
					}
					, R.dimen.default_small_margin)
					.shimmerEffect()
			)
			Column(
				modifier = Modifier.constrainAs(listRef) {
					// The list starts xlPadding below the title bar and uses the same margins and
					// width cap as the toolbar, so the two stay aligned.
					top.linkTo(textRef.bottom, margin = xlPadding)
					start.linkTo(parent.start, margin = screenPadding)
					end.linkTo(parent.end, margin = screenPadding)
					width = Dimension.fillToConstraints.atMost(maxTabletWidth)
				}
			) {
				// Each pass adds 220dp of block plus a default_large_dim gap, so three passes give
				// three stacked placeholders.
				repeat(3) {
					WarningRegionBlockShimmer()
				}
			}
		}
	}
}

@Composable
private fun WarningRegionBlockShimmer() {
	// Takes the full width of the list column, which the constraint above has already capped.
	Spacer(
		modifier = clipWithDimension(Modifier
			.fillMaxWidth()
			.height(220.dp)
			, R.dimen.default_small_margin)
			.shimmerEffect()
	)
	// This gap follows every block, including the last one.
	Spacer(modifier = Modifier.size(dimensionResource(R.dimen.default_large_dim)))
}
