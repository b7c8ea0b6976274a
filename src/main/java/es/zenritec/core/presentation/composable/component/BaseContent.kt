/*
 * Wraps screen content in a full-size box painted with the theme background and routes lifecycle
 * events to three callbacks, dropping every event other than start, resume and destroy.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import es.zenritec.core.presentation.composable.OnLifecycleEvent

@Composable
fun BaseContent(
    onDestroy: () -> Unit,
    onCreate: () -> Unit,
    onResume: () -> Unit,
    content: @Composable () -> Unit
) {
    // Keyed on the three callbacks, so OnLifecycleEvent receives the same handler across
    // recompositions until one of them changes.
    val onEvent = remember(onDestroy, onCreate, onResume) {
        { event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> onDestroy()
                // Bound to ON_START, so onCreate runs again each time the lifecycle returns to
                // started.
                Lifecycle.Event.ON_START -> onCreate()
                Lifecycle.Event.ON_RESUME -> onResume()
                else -> {}
            }
        }
    }

    OnLifecycleEvent(onEvent)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
