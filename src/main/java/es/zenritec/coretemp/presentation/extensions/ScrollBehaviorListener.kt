package es.zenritec.coretemp.presentation.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards one scroll delta per onScrolled call: dy when horizontal is true, dx otherwise.
 */
class ScrollBehaviorListener(private val callback: (Int) -> Unit, private val horizontal: Boolean) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (horizontal) callback(dy) else callback(dx)
    }
}

/**
 * Replaces the list's scroll listeners with one that forwards each scroll delta to [callback].
 */
fun RecyclerView.addScrollBehavior(horizontal: Boolean, callback: (Int) -> Unit) {
    clearOnScrollListeners()
    addOnScrollListener(ScrollBehaviorListener(callback, horizontal))
}
