/*
 * Composes a single-line ellipsized title and subtitle in a ConstraintLayout scope, with the
 * subtitle anchored to the title's reference. It writes the content tracker, resets the scope,
 * declares references and composes both texts. It then compares the helpers hash with its earlier
 * value to decide whether to notify the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import es.zenritec.core.presentation.theme.robotoCondensedTypography

@Composable
fun PoiCardInfoTextLayout(
    contentTracker: MutableState<Unit>,
    constraints: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    title: String,
    subtitle: String
) {
    // Written on every composition; a measure policy that reads the same state, such as
    // PoiCardInfoSecondMeasurePolicy, follows it.
    contentTracker.value = Unit
    // Captured before reset so it can be compared with the hash left by this composition's
    // references.
    val previousHelpersHashCode = constraints.helpersHashCode
    constraints.reset()
    with(constraints) {
        val (start, end) = createRefs()

        Text(
          text = title,
          modifier = Modifier.constrainAs(start, PoiCardInfoAnchorStart),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = robotoCondensedTypography.body1
        )
        // The end anchor is remembered per start reference and recreated only when createRefs
        // yields a different start.
        Text(
          text = subtitle,
          modifier = Modifier.constrainAs(end, remember(start) { PoiCardInfoAnchorEnd(start) }),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = robotoCondensedTypography.body1
        )
    }
    // Changed helpers mean the constraint set has to be rebuilt.
    if (constraints.helpersHashCode != previousHelpersHashCode) {
        // The callback runs after this composition is applied; PoiCardInfoToggleLambda, for
        // example, flips the remeasure flag and marks the set dirty.
        SideEffect(onHelpersChanged)
    }
}
