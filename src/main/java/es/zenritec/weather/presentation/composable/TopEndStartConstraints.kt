package es.zenritec.weather.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrains a composable's top, end, and start to the parent's corresponding anchors.
 */
internal object TopEndStartConstraints : Function1<ConstrainScope, Unit> {
    /**
     * Bottom and height stay unset, so the content keeps its measured height.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
