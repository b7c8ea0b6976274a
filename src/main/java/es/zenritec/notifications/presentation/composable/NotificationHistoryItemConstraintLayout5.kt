/*
 * Composes the body of one notification history row inside an outer ConstraintLayoutScope. It
 * marks the outer tracker, resets the scope and creates two references. It then either draws a
 * circular selection box or builds a nested constraint layout by hand, which pairs a
 * MultiMeasureLayout with the NotificationHistoryItemConstraintLayout2 measure policy. If the
 * scope's helper hash changed while composing, the supplied callback runs after composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.zenritec.notifications.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider
import com.clima.weatherapp.R
import es.zenritec.core.presentation.theme.checkIconTint
import es.zenritec.core.presentation.theme.checkedBackground
import es.zenritec.core.presentation.theme.uncheckedBorder
import es.zenritec.notifications.presentation.model.NotificationHistoryDisplayModel

class NotificationHistoryItemConstraintLayout5(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val sideEffect: () -> Unit,
    private val selected: Boolean,
    private val model: NotificationHistoryDisplayModel
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing the tracker makes the measure policy, which reads it, update in the same pass
        state.value = Unit
        // The hash is captured before reset so the check at the end can tell whether composing the
        // children changed the scope's helpers.
        val scopeHashCode = scope.helpersHashCode
        scope.reset()
        // The selection box uses only reference and the nested layout uses only reference1, so one
        // of them stays unused in each branch.
        val (reference, reference1) = scope.createRefs()
        // The selected flag picks between the selection box and the nested layout, while
        // model.selected only picks the box's style and whether the check icon shows.
        if (selected) {
            Box(
                modifier = with(scope) {
                    (if (model.selected) {
                        Modifier
                            .clip(CircleShape)
                            .size(dimensionResource(id = R.dimen.default_icon_size))
                            .background(checkedBackground)
                    } else {
                        Modifier
                            .clip(CircleShape)
                            .size(dimensionResource(id = R.dimen.default_icon_size))
                            .border(
                                width = 2.dp,
                                color = uncheckedBorder,
                                shape = CircleShape
                            )
                            .background(MaterialTheme.colors.surface)
                    }).constrainAs(reference, NotificationHistoryItemBoxConstrain)
                },
                contentAlignment = Alignment.Center
            ) {
                if (model.selected) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_check),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.default_small_icon_size)),
                        tint = checkIconTint
                    )
                }
            }
        } else {
            val measureLayoutModifier = with(scope) {
                Modifier
                    .size(dimensionResource(id = R.dimen.default_icon_size))
                    .constrainAs(reference1, NotificationHistoryItemIconConstrain)
            }
            val density = LocalDensity.current
            val measurer = remember { Measurer2(density) }
            // This local scope shadows the class property only inside this block, so the hash
            // check below still reads the outer scope.
            val scope = remember { ConstraintLayoutScope() }
            val forceCanvasRedraw = remember { mutableStateOf(false) }
            val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
            // neverEqualPolicy makes every write of Unit count as a change, so the measure policy
            // that reads this state measures again each time.
            val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
            val measurePolicy = remember(measurer, 257) {
                NotificationHistoryItemConstraintLayout2(contentTracker, measurer, constraintSet, forceCanvasRedraw)
            }
            val onConstrainPlaced = remember {
                {
                    // Flipping the flag invalidates the measure policy that reads it, and
                    // knownDirty marks the constraint set as dirty.
                    forceCanvasRedraw.value = !forceCanvasRedraw.value
                    constraintSet.knownDirty = true
                }
            }
            @Suppress("DEPRECATION")
            MultiMeasureLayout(
                modifier = measureLayoutModifier.semantics {
                    // Exposes the measurer through semantics as the design info provider.
                    designInfoProvider = measurer
                },
                content = NotificationHistoryItemConstraintLayout5Content(contentTracker, scope, onConstrainPlaced, model),
                measurePolicy = measurePolicy
            )
        }
        // SideEffect is composable, so this conditional call registers the callback only in
        // compositions where the helpers changed.
        if (scope.helpersHashCode != scopeHashCode) {
            SideEffect(effect = sideEffect)
        }
    }
}
