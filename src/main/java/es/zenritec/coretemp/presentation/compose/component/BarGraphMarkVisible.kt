/*
 * Suspend helper that sets the shared visible flag to true.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.MutableState

private suspend fun BarGraphMarkVisible(visible: MutableState<Boolean>) {
    visible.value = true
}
