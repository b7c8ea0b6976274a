/*
 * Renders a full-width header row: the left title fills the remaining width, and an optional right
 * action sits at the end. The right action is wrapped in a tooltip that shows at first and hides
 * itself after a delay. An optional divider can follow below. An outer ConstraintLayout stacks the
 * title row and the divider. An inner ConstraintLayout places the left text against a right-side
 * anchor, which is either the tooltip or an empty Spacer. Tooltip visibility is local remembered
 * state, seeded from the model.
 */
package es.zenritec.core.presentation.composable.component

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.extensions.isTabletFromContext
import es.zenritec.core.presentation.model.DualHeaderDisplayModel
import es.zenritec.core.presentation.theme.contentColor
import es.zenritec.core.presentation.theme.robotoCondensedTypography

/**
 * Displays a header with a left title, an optional right action shown with a tooltip, and an optional divider below.
 *
 * @param modifier Modifier applied to the root layout.
 * @param dualHeaderDisplayModel Texts, actions and flags shown by the header.
 * @param onClick Called with the right header text resource when the tooltip is clicked.
 */
@Composable
internal fun DualHeaderView(modifier: Modifier = Modifier, dualHeaderDisplayModel: DualHeaderDisplayModel, onClick: ((Int?) -> Unit)? = null) {
    // The top margin is the small margin when a right header exists and the large dimension
    // otherwise.
    val headerTopMargin =
        if (dualHeaderDisplayModel.rightHeader != null) dimensionResource(R.dimen.default_small_margin) else dimensionResource(R.dimen.default_large_dim)
    val margin = dimensionResource(R.dimen.default_med_dim)
    val context = LocalContext.current
    ConstraintLayout(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The separator reference is placed only when hasSeparator is true; otherwise it stays
        // unused.
        val (headerText, separator) = createRefs()
        // The inner row is constrained to all four parent edges with fillToConstraints width, so
        // it spans the full width and is offset from the top by headerTopMargin.
        ConstraintLayout(modifier = Modifier.constrainAs(headerText) {
            top.linkTo(parent.top, headerTopMargin)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        }) {
            val (leftHeader, rightHeader) = createRefs()
            // With no right header, an empty Spacer claims the rightHeader reference at the end
            // edge, so the left text's end constraint still has an anchor.
            if (dualHeaderDisplayModel.rightHeader == null) {
                Spacer(modifier = Modifier.constrainAs(rightHeader) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                })
            } else {
                // remember has no keys, so the model's showTooltip is read only on first
                // composition; later model changes do not reset this state while it stays
                // composed.
                val showTooltip = remember { mutableStateOf(dualHeaderDisplayModel.showTooltip) }
                // While the tooltip is showing, a runnable posted once on the main looper hides it
                // after 500 ms.
                if (showTooltip.value) {
                    // Keyed on Unit, the effect starts once each time showTooltip becomes true. If
                    // the tooltip leaves composition before 500 ms, onDispose removes the pending
                    // runnable.
                    DisposableEffect(Unit) {
                        val handler = Handler(Looper.getMainLooper())
                        val r = Runnable { showTooltip.value = false }
                        handler.postDelayed(r, 500)
                        onDispose { handler.removeCallbacks(r) }
                    }
                }
                // offsetY is null on tablets and 20 otherwise, and it is passed to CustomTooltip
                // as elevation.
                val offsetY = if (context.isTabletFromContext()) null else 20
                // Dismissing the tooltip reports the rightHeader resource id through onClick,
                // while tapping the inner TextButton runs rightAction instead.
                CustomTooltip(
                    Modifier.constrainAs(rightHeader) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }, textResId = R.string.edit_favorites_tooltip,
                    visible = showTooltip.value,
                    arrowSize = 12F,
                    paddingStart = null,
                    paddingEnd = null,
                    cornerRadius = 0.9F,
                    elevation = offsetY,
                    onDismiss = {
                        onClick?.invoke(dualHeaderDisplayModel.rightHeader)
                    },
                    content = {
                        TextButton(onClick = {
                            dualHeaderDisplayModel.rightAction?.invoke()
                        }) {
                            // This branch runs only when rightHeader is non-null, so the assertion
                            // holds here.
                            Text(
                                text = stringResource(dualHeaderDisplayModel.rightHeader!!),
                                style = MaterialTheme.typography.h3.copy(fontWeight = FontWeight.Medium),
                                color = contentColor,
                                textAlign = TextAlign.End
                            )
                        }
                    }
                )
            }
            // leftHeader must be non-null; a null value makes the assertion throw
            // NullPointerException during composition.
            val leftHeaderText = stringResource(dualHeaderDisplayModel.leftHeader!!)

            // The left text runs from the start margin to the right header's start with
            // fillToConstraints width, so a long title takes only the space left over.
            Text(
                modifier = Modifier
                    .clickable(enabled = null.isNotNull(),
                        onClick = remember(dualHeaderDisplayModel) { {} }
                    )
                    .constrainAs(leftHeader) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, margin)
                        end.linkTo(rightHeader.start)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    }, text = leftHeaderText, style = robotoCondensedTypography.h3.copy(fontWeight = FontWeight.W400), color = getColorFromAttr(R.attr.darkWithAlpha)
            )
        }
        // The divider sits one margin below the header row and is inset by the same margin on both
        // sides.
        if (dualHeaderDisplayModel.hasSeparator) CustomDivider(Modifier.constrainAs(separator) {
            top.linkTo(headerText.bottom, margin)
            start.linkTo(parent.start, margin)
            end.linkTo(parent.end, margin)
            width = Dimension.fillToConstraints
        }, false)
    }
}
