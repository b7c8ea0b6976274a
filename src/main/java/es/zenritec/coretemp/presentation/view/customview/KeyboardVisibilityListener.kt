/*
 * Infers whether the soft keyboard is up on every global layout pass of the root view. It compares
 * the visible window frame with the root view's height. It calls the search box only when that
 * inferred state changes.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import timber.log.Timber

class KeyboardVisibilityListener(
    private val rootView: ConstraintLayout,
    private val searchBox: SearchBoxLayout
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var isKeyboardVisible: Boolean = false

    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.rootView.height
        val keypadHeight = screenHeight - rect.bottom
        // The keyboard counts as visible when more than 15% of the height is covered. On a 2000 px
        // screen, a visible bottom of 1200 leaves 800 > 300, so it counts as visible. A bottom of
        // 1900 leaves only 100, which is typically a navigation bar.
        val newKeyboardState = keypadHeight > screenHeight * 0.15

        // Layout passes are frequent, and this check makes updateClearIcon run once per change
        // rather than on every pass.
        if (newKeyboardState != isKeyboardVisible) {
            isKeyboardVisible = newKeyboardState
            Timber.tag("Keyboard").d("Is Keyboard visible? $newKeyboardState")
            // The clear icon shows only while the keyboard is up and the box already holds text.
            searchBox.updateClearIcon(newKeyboardState && searchBox.binding.searchEditText.text.isNotEmpty())
        }
    }
}
