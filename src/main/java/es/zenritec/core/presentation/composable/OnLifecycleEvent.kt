package es.zenritec.core.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun OnLifecycleEvent(onEvent: (event: Lifecycle.Event) -> Unit) {
    // Safely update the current `on...` lambda when a new one is provided
    val eventHandler = rememberUpdatedState(newValue = onEvent)
    // If `lifecycleOwner` changes, dispose and reset the effect
    val previousState = remember { mutableStateOf<Lifecycle.Event?>(null) }
    val lifecycleOwner = rememberUpdatedState(newValue = LocalLifecycleOwner.current)
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        // Create an observer that triggers our remembered callbacks
        val observer = LifecycleEventObserver { _, event ->
            if (previousState.value == Lifecycle.Event.ON_DESTROY && event == Lifecycle.Event.ON_CREATE) {
                previousState.value = Lifecycle.Event.ON_DESTROY
                eventHandler.value.invoke(Lifecycle.Event.ON_CREATE)
            } else {
                previousState.value = event
                eventHandler.value.invoke(event)
            }
        }
        // Add the observer to the lifecycle
        lifecycle.addObserver(observer)
        // When the effect leaves the Composition, remove the observer
        onDispose {
            if (previousState.value == Lifecycle.Event.ON_STOP) {
                previousState.value = Lifecycle.Event.ON_DESTROY
                eventHandler.value.invoke(Lifecycle.Event.ON_DESTROY)
            }
            lifecycle.removeObserver(observer)
        }
    }
}
