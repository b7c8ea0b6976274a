/*
 * Singleton block holding a child at the parent's start, vertically centred because both top and
 * bottom link to the parent.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.constraintlayout.compose.ConstrainScope

private object PoiCardBottomStartConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom)
        top.linkTo(parent.top)
    }
}
