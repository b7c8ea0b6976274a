/*
 * Pins a composable to all four parent edges so that it fills the parent's height, while its width
 * fills the parent only up to a maximum.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

class FillWidthConstraints(private val maxWidth: Dp) : Function1<ConstrainScope, Unit> {
                override fun invoke(scope: ConstrainScope) {
                    scope.top.linkTo(scope.parent.top)
                    scope.end.linkTo(scope.parent.end)
                    scope.start.linkTo(scope.parent.start)
                    scope.bottom.linkTo(scope.parent.bottom)
                    scope.height = Dimension.fillToConstraints
                    // With a maxWidth of 400.dp in a 600.dp-wide parent, the content is 400.dp
                    // wide and stays centered, because it is linked to both start and end.
                    scope.width = Dimension.fillToConstraints.atMost(maxWidth)
                }
            }
