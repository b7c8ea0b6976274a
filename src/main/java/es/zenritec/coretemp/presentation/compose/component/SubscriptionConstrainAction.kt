/*
 * With a subscription, pins the element to the parent's top, bottom and start and leaves its end
 * free. Without one, it only sets full parent height and adds no links.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import es.zenritec.coretemp.presentation.model.display.common.SubscriptionDisplayModel

internal class SubscriptionConstrainAction(
    private val subscription: SubscriptionDisplayModel?
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        when {
            subscription != null -> with(scope) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
            else -> scope.height = Dimension.matchParent
        }
    }
}
