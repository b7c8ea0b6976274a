package es.zenritec.coretemp.presentation.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Collects the flow while the owner is at least STARTED (as [diff] does), handing each value to
 * onEach; an error ends the collection after onError has seen it.
 */
fun <T> Flow<T>.observeFlow(owner: LifecycleOwner, onError: (Throwable) -> Unit, onEach: (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            this@observeFlow.catch { onError(it) }.collect { onEach(it) }
        }
    }
}

/** Runs the action once the owner is resumed (at once when it already is) */
fun LifecycleOwner.doOnResumed(action: () -> Unit) {
    lifecycleScope.launch { lifecycle.withResumed { action() } }
}
