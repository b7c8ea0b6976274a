/*
 * Places a composable between two references, from the bottom of one to the top of the other.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BetweenConstraints(
                private val above: ConstrainedLayoutReference,
                private val below: ConstrainedLayoutReference
            ) : Function1<ConstrainScope, Unit> {
                override fun invoke(scope: ConstrainScope) {
                    scope.top.linkTo(above.bottom)
                    scope.bottom.linkTo(below.top)
                    // Without fillToConstraints the height would wrap the content, and the two
                    // links would only center it in the gap.
                    scope.height = Dimension.fillToConstraints
                }
            }
