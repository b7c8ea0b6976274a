/*
 * Reacts to lifecycle events with a behaviour selected by b. Codes 0 and 1 delegate to other
 * functions along with the captured values. Any other code records the event and then calls the
 * latest callback.
 */
package androidx.lifecycle.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

/**
 * Lifecycle observer that runs one of several captured reactions, chosen by [b].
 */
class f(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : LifecycleEventObserver {

    /**
     * Note the swapped parameter order: the first argument becomes d and the second becomes c.
     * Code 2 selects the recording branch.
     */
    constructor(d: State<*>, c: MutableState<*>) : this(2, c, d)

    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // In the fallback branch the state is written before the callback runs, so the callback
        // sees the new event.
        when (b) {
            0 -> q(c as Lifecycle.Event, d as State<() -> Unit>, source, event)
            1 -> FragmentNavigator.g(c as FragmentNavigator, d as NavBackStackEntry, source, event)
            else -> {
                (c as MutableState<Lifecycle.Event>).value = event
                (d as State<(Lifecycle.Event) -> Unit>).value.invoke(event)
            }
        }
    }
}
