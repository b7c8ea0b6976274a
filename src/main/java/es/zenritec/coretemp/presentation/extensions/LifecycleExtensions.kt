package es.zenritec.coretemp.presentation.extensions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** True while the view is shown (VISIBLE); INVISIBLE and GONE both count as hidden */
fun View.isDisplayed(): Boolean = visibility == View.VISIBLE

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

/** Drops every observer this owner holds on each of the live data */
fun LifecycleOwner.removeLiveDataObservers(liveDataList: List<LiveData<*>>) {
    liveDataList.forEach { it.removeObservers(this) }
}

/** Removes the last element, if any */
fun <T> MutableList<T>.removeLastItem() {
    if (isNotEmpty()) removeAt(lastIndex)
}
