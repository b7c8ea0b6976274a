/*
 * A DisposableEffectResult whose dispose does nothing, so no cleanup runs.
 */
package es.zenritec.core.presentation.composable

import androidx.compose.runtime.DisposableEffectResult

class ChangeStatusBarColorDisposable() : DisposableEffectResult {
    override fun dispose() {}
}
