package es.zenritec.moon.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Pins the bottom to the parent's bottom and the top directly below [anchor]. */
internal class MoonContentBottomConstraint(
    val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        // No margin here, so the top meets anchor's bottom while the bottom stays on the parent's.
        scope.top.linkTo(anchor.bottom)
    }
}
