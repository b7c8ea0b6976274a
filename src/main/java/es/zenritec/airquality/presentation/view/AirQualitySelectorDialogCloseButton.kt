/*
 * Composes the selector dialog header inside a constraint layout scope: a title and a close icon,
 * each placed through a reference created from that scope. The title is constrained against the
 * icon reference and iconOffset, and tapping the icon runs onClose. The replace groups opened by
 * the layout reset and by the sizing helper are each closed in turn. sideEffect is scheduled only
 * when the scope's helpers hash no longer matches the value taken at the start.
 */
package es.zenritec.airquality.presentation.view

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.airquality.presentation.composable.sizedModifier
import es.zenritec.core.presentation.extensions.clickableWithoutRipple
import es.zenritec.core.presentation.theme.IconTint

private class AirQualitySelectorDialogCloseButton(
    private val resetState: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val sideEffect: () -> Unit,
    private val iconOffset: Float,
    private val onClose: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        resetState.value = Unit
        val contentScope = scope
        // Its result is compared with helpersHashCode at the end; a mismatch means the constraints
        // built below changed the scope's helpers.
        val resetScope = resetConstraintLayout(contentScope, currentComposer, 957470786)
        // Both refs are created before either child is composed, because the title's constraint
        // block needs iconRef.
        val (titleRef, iconRef) = contentScope.createRefs()
        Text(
            text = stringResource(R.string.pollution_selector_title),
            modifier = with(contentScope) {
                Modifier.constrainAs(
                    ref = titleRef,
                    constrainBlock = remember(iconRef, iconOffset) {
                        SelectorTitleConstraint(
                            iconRef = iconRef,
                            iconOffset = iconOffset
                        )
                    }
                )
            },
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.h2
        )
        val sizedIcon = sizedModifier(R.dimen.modal_default_icon_size, currentComposer, 0, Modifier, 5004770)
        // Remembered per onClose so the click modifier receives the same action across
        // recompositions.
        val closeAction = remember(onClose) { SelectorCloseAction(onClose) }
        // the sizing helper leaves a replace group open
        currentComposer.endReplaceGroup()
        val iconModifier = sizedIcon.clickableWithoutRipple(closeAction, true)
        Icon(
            painter = painterResource(id = R.drawable.ic_32_main_line_close),
            contentDescription = "close",
            modifier = with(contentScope) {
                iconModifier.constrainAs(
                    ref = iconRef,
                    constrainBlock = remember(iconOffset) { SelectorCloseEndMargin(iconOffset) }
                )
            },
            tint = IconTint
        )
        // closes the group opened by resetConstraintLayout
        currentComposer.endReplaceGroup()
        if (contentScope.helpersHashCode != resetScope) {
            SideEffect(sideEffect)
        }
    }
}
