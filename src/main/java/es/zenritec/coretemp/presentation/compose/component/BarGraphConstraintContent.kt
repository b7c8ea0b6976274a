/*
 * Private composable that emits nothing and throws NullPointerException when composed.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.Composable

@Composable
private fun BarGraphConstraintContent() {
    throw NullPointerException()
}
