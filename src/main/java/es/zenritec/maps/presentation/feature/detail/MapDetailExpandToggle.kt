/*
 * Flips the shared refresh flag and marks the remembered constraint set dirty, so the nested
 * layout's policy, which reads that flag, measures again.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class MapDetailExpandToggle(
    val `$recomposeScope`: MutableState<Boolean>,
    val `$remembered`: ConstraintSetForInlineDsl,
    ) : Function0<Unit> {
        override fun invoke() {
            `$recomposeScope`.value = !`$recomposeScope`.value
            `$remembered`.knownDirty = true
        }
    }
