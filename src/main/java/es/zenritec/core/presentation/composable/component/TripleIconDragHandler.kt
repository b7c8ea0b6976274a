/*
 * Pointer-input handler that runs Compose tap-gesture detection for the element it is attached to,
 * holding the display model it was built with.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import es.zenritec.core.presentation.model.TripleIconDisplayModel

internal class TripleIconDragHandler(
    private val model: TripleIconDisplayModel
) : PointerInputEventHandler {
    /**
     * detectTapGestures suspends and keeps handling gestures until the pointer-input coroutine is
     * cancelled.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = { model.javaClass }
        )
    }
}
