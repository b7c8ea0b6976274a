/*
 * Content block of a ConstraintLayout that stacks a spacer and a card. The spacer is anchored to
 * the parent top; the card sits below it, spans the parent's width up to heightPanel, and wraps
 * ClickableCtaContent. Corner radius, padding and spacer height come from dimension resources
 * chosen by hasRadius, hasPadding and whether the device is a tablet. The block resets the scope
 * first and compares its helpers hash at the end.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.dimensionResourceGrouped
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

internal class ConstraintLayoutContentBlock(
    private val refreshLayout: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val refreshContent: () -> Unit,
    private val hasRadius: Boolean,
    private val hasPadding: Boolean,
    private val heightPanel: Dp,
    private val hasBorder: Boolean,
    private val backgroundColor: Long,
    private val separatorColor: Long,
    private val onClick: (() -> Unit)?,
    private val item: BoxDisplayModel,
    private val isEnabled: Boolean,
    private val content: ComposableLambda
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        if (i and 3 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1200550679,
                    i,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
                )
            }
            // Assigned on every run of the block. ConstraintLayoutMeasurePolicy reads a
            // MutableState<Unit> while measuring, so when both share one state object, measurement
            // is tied to this block.
            refreshLayout.value = Unit
            // The returned hash is the baseline that the check after the card compares with
            // scope.helpersHashCode.
            val hashCode = scope.resetConstraintLayout(composer, 248555238)
            // Only two refs are used: the first anchors the spacer, the second the card.
            val refs = scope.createRefs()
            val topRef = refs.component1()
            val contentRef = refs.component2()
            val radius = dimensionResource(
                if (hasRadius) R.dimen.default_corner_radius else R.dimen.zero_dp,
                composer,
                0
            )
            // The same padding applies on all sides: default_x_med_dim with hasPadding, otherwise
            // zero_dp. Each branch reads its resource in its own keyed group, so switching
            // branches keeps the composer's slots aligned.
            val dp = PaddingValues(
                if (hasPadding) {
                    composer.dimensionResourceGrouped(
                        248760054,
                        R.dimen.default_x_med_dim,
                        composer,
                        0
                    )
                } else {
                    composer.dimensionResourceGrouped(248841088, R.dimen.zero_dp, composer, 0)
                }
            )
            // The spacer only gains height on a tablet with hasPadding. On a phone, even with
            // hasPadding, it is zero_dp, and the card starts at the parent top.
            val padding =
                if (composer.isTablet() && hasPadding) composer.dimensionResourceGrouped(
                    248983936,
                    R.dimen.default_med_dim,
                    composer,
                    0
                ) else composer.dimensionResourceGrouped(
                    249055112,
                    R.dimen.zero_dp,
                    composer,
                    0
                )
            val size = Modifier.size(padding)
            // TopAnchorConstraint is a single object, so it is remembered once with no keys.
            composer.startReplaceGroup(1849434622)
            var result = composer.rememberedValue()
            if (result == Composer.Empty) {
                result = TopAnchorConstraint
                composer.updateRememberedValue(result)
            }
            composer.endReplaceGroup()
            val constraintAs =
                scope.constrainAs(size, topRef, result as Function1<ConstrainScope, Unit>)
            Spacer(constraintAs, composer, 0)
            val shape = RoundedCornerShape(radius)
            val fillMaxWidth = Modifier.fillMaxWidth()
            composer.startReplaceGroup(-1633490746)
            // The non-short-circuit or makes both changed calls run every time, so each key keeps
            // its slot. A new topRef or heightPanel rebuilds the constraint.
            val changed =
                composer.changed(topRef) or
                        composer.changed(heightPanel)

            var result4 =
                composer.rememberedValue()
            if (changed || result4 == Composer.Empty) {
                // heightPanel is passed as the card's maximum width.
                result4 = MaxWidthConstraint(topRef, heightPanel)
                composer.updateRememberedValue(result4)
            }
            composer.endReplaceGroup()
            val constraintAs2 = scope.constrainAs(
                fillMaxWidth,
                contentRef,
                result4 as Function1<ConstrainScope, Unit>
            )
            val content1 = rememberComposableLambda(
                357323386,
                true,
                ClickableCtaContent(
                    onClick,
                    item,
                    isEnabled,
                    content
                ),
                composer,
                54
            )
            // The card takes the constrained full-width modifier, the padding, the rounded shape
            // and the remembered click-handling body.
            BoxCardContainer(
                constraintAs2,
                dp,
                shape,
                0.0.dp,
                hasBorder,
                backgroundColor,
                separatorColor,
                content1,
                composer,
                12582912,
                8
            )
            // Both replace groups opened above are already closed, so this closes a group opened
            // before them, and it must stay ahead of the hash check.
            composer.endReplaceGroup()
            // A different hash means helpers changed during this run. refreshContent, for example
            // ToggleRecomposeAction, then runs once the composition is applied.
            if (scope.helpersHashCode != hashCode)
                SideEffect(refreshContent, composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }

}
