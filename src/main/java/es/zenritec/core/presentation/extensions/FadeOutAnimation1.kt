/*
 * Defines a private three-argument function object shaped like composable animated-visibility
 * content; invoking it always throws NullPointerException.
 */
package es.zenritec.core.presentation.extensions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

private class FadeOutAnimation1 : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  override fun invoke(
    scope: AnimatedVisibilityScope,
    composer: Composer,
    changed: Int,
  ) {
    return throw NullPointerException()
  }
}
