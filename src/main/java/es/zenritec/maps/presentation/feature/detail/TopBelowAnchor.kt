/*
 * Places a composable's top edge at the bottom of the given reference, leaving its other edges and
 * its size unconstrained.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBelowAnchor(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
                override fun invoke(scope: ConstrainScope) {
                    scope.top.linkTo(reference.bottom)
                }
            }
