/*
 * Focuses the search field, then opens its soft keyboard 100 ms later, using two instances of one
 * Runnable that differ only by caseIndex.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Case 0 focuses the search field and schedules case 1, which opens the soft keyboard for it.
 */
class SearchBoxFocusRunnable(
    val layout: SearchBoxLayout,
    val caseIndex: Int,
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                // Focus is requested only if the field is shown, focusable and enabled, but case 1
                // is scheduled either way.
                if(layout.binding.searchEditText.isShown() && layout.binding.searchEditText.isFocusable() && layout.binding.searchEditText.isEnabled()) {
                    layout.binding.searchEditText.requestFocus()
                }
                layout.binding.searchEditText.postDelayed(SearchBoxFocusRunnable(layout,1),100L)
            }
            else -> 
            if(layout.binding.searchEditText.isShown() && layout.binding.searchEditText.isFocusable()) {
                // Case 1 checks only that the field is shown and focusable; it does not check that
                // it is enabled.
                val inputManager: InputMethodManager =
                        (layout.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                inputManager.showSoftInput(layout.binding.searchEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
