/*
 * Three loading phases: not started, in progress with a Float progress value, and finished.
 */
package es.zenritec.core.presentation.composable.component

sealed class LoadingState {
    data object Initializing: LoadingState()
    data class Loading(val progress: Float): LoadingState()
    data object Finished: LoadingState()
}
