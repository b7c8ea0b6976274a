/*
 * A search bar whose icon doubles as a clear button. updateClearIcon swaps the icon and flips
 * searchEnabled. observeKeyboardVisibility attaches a KeyboardVisibilityListener that calls
 * updateClearIcon when the keyboard appears or hides. setSearchView wires the text, focus,
 * editor-action and icon listeners to the caller's callbacks. Each call to setSearchView adds
 * another TextWatcher and replaces the other listeners, so repeated calls make onTextChanged fire
 * more than once.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.clima.weatherapp.R
import es.zenritec.core.databinding.SearchBarComponentBinding

@StabilityInferred(parameters = 0)
class SearchBoxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    val binding: SearchBarComponentBinding = SearchBarComponentBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * True means the icon shows search and tapping it does nothing. False means the icon shows
     * close and tapping it clears the text.
     */
    var searchEnabled: Boolean = true

    fun updateClearIcon(display: Boolean) {
        with(binding) {
            // searchEnabled is always the inverse of display, so showing the close icon is what
            // turns the icon into a clear button.
            val newState = !display
            val drawable = if (display) R.drawable.icon_round_close else R.drawable.icon_search_black
            if (context != null) {
                searchIcon.setImageDrawable(ContextCompat.getDrawable(context, drawable))
            }
            // The cursor is visible only while the close icon is shown, that is, while the
            // keyboard is up and there is text.
            searchEditText.isCursorVisible = display
            searchEnabled = newState
        }
    }

    /** Shows the clear icon while the keyboard is up over [rootView] and the box holds text. */
    fun observeKeyboardVisibility(rootView: View) {
        // rootView must be a ConstraintLayout, or the cast throws ClassCastException. Each call
        // registers one more listener.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(rootView as ConstraintLayout, this))
    }

    fun setSearchView(onDone: () -> Unit, onTextChanged: ((String) -> Unit)?) {
        with(binding) {
            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Each edit forwards the whole current text, including an empty string once
                    // the box is cleared.
                    editable?.toString()?.run {
                        onTextChanged?.invoke(this)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No need to implement
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // No need to implement
                }
            })
            // Gaining focus opens the soft keyboard. Losing focus counts as finishing, the same as
            // pressing Done.
            searchEditText.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
                if (hasFocus) {
                    searchEditText.isFocusable = true
                    searchEditText.isFocusableInTouchMode = true
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(searchEditText, 0).also {
                            // requestFocusFromTouch runs after showSoftInput whatever that
                            // returns.
                            searchEditText.requestFocusFromTouch()
                        }
                } else {
                    onDone()
                }
            }
            searchEditText.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> onDone()
                    else -> {
                        // No need to implement.
                    }
                }
                // Returning false leaves the action unconsumed, so the TextView's default handling
                // still runs after onDone.
                false
            }
            searchIcon.setOnClickListener {
                // The icon acts as a clear button while searching is disabled
                if (!searchEnabled) {
                    // Setting an empty string fires afterTextChanged, so onTextChanged receives ""
                    // as the new query.
                    searchEditText.setText("")
                }
            }
        }
    }
}
