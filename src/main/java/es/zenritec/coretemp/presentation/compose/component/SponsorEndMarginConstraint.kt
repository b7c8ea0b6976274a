package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links the end to the parent's end with [endMargin] and the start to the parent's start.
 */
internal class SponsorEndMarginConstraint(
    private val endMargin: Float
) : (ConstrainScope) -> Unit {
    /**
     * With both sides linked, the element is centred between the parent's start and endMargin dp
     * before its end.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end, margin = endMargin.dp)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
