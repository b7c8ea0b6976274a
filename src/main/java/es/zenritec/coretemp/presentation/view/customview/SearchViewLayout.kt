/*
 * Declares a search view with setText, setClear and getDataBinding, none of which acts on a view.
 * setText throws, setClear ignores its callback, and getDataBinding returns the value produced by
 * nullValue.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import es.zenritec.core.databinding.SearchViewComponentBinding

@StabilityInferred(parameters = 0)
class SearchViewLayout protected constructor() : ConstraintLayout(nullValue<Context>()) {

    // Not supported: always throws.
    fun setText(text: String?) {
        throw NullPointerException()
    }

    fun setClear(callback: (() -> Unit)?) {}

    fun getDataBinding(): SearchViewComponentBinding = nullValue()
}

// Yields null where the declared type is non-null.
@Suppress("UNCHECKED_CAST")
private fun <T> nullValue(): T = null as T
