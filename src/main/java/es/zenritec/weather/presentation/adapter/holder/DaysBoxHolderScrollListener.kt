package es.zenritec.weather.presentation.adapter.holder

import androidx.recyclerview.widget.RecyclerView

// Runs the action as soon as the user starts dragging the list.
class DaysBoxHolderScrollListener(private val scrollEndAction: () -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        when (newState) {
            // Fires once per drag start, not when scrolling ends; settling and idle states are
            // ignored.
            RecyclerView.SCROLL_STATE_DRAGGING -> scrollEndAction.invoke()
        }
    }
}
