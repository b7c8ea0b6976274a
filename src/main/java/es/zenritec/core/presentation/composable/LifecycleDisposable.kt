/*
 * Cleanup result for a lifecycle-observing DisposableEffect. On disposal it reports a final
 * ON_DESTROY to the current handler when the last recorded event was ON_STOP. It then removes the
 * observer from the lifecycle.
 */
package es.zenritec.core.presentation.composable

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleDisposable(
    private val onEventState: State<(Lifecycle.Event) -> Unit>,
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
    private val eventState: MutableState<Lifecycle.Event?>
) : DisposableEffectResult {
    override fun dispose() {
        if (eventState.value == Lifecycle.Event.ON_STOP) {
            // eventState is updated before the handler is called, so the handler already sees
            // ON_DESTROY recorded.
            eventState.value = Lifecycle.Event.ON_DESTROY
            onEventState.value.invoke(Lifecycle.Event.ON_DESTROY)
        }
        lifecycle.removeObserver(observer)
    }
}
