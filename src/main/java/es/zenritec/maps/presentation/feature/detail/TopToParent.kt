/*
 * Pins only a composable's top edge to its parent's top. It holds no state, so one shared object
 * serves every use.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.constraintlayout.compose.ConstrainScope

object TopToParent : Function1<ConstrainScope, Unit> {
                override fun invoke(scope: ConstrainScope) {
                    scope.top.linkTo(scope.parent.top)
                }
            }
