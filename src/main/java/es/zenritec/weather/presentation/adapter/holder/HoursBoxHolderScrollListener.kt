package es.zenritec.weather.presentation.adapter.holder

import androidx.recyclerview.widget.RecyclerView

// Runs the action as soon as the user starts dragging the list.
internal class HoursBoxHolderScrollListener(private val scrollEndAction: () -> Unit): RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        when(newState) {
            // Only the move into dragging triggers the action, so it runs once per user drag,
            // before the scroll has ended.
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                scrollEndAction()
            }
        }
    }
}
