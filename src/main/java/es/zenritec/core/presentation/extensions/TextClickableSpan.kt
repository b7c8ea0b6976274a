/*
 * Clickable span that passes its stored text to the callback on tap, if one is set.
 */
package es.zenritec.core.presentation.extensions

import android.text.style.ClickableSpan
import android.view.View

class TextClickableSpan(val text: String, val callback: ((String) -> Unit)?) : ClickableSpan() {
    override fun onClick(widget: View) {
        callback?.let { it(text) }
    }
}
