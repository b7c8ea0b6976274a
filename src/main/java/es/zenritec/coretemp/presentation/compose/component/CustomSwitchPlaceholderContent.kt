/*
 * A composable no-argument function object whose invoke always throws NullPointerException when
 * composed.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.Composable

class CustomSwitchPlaceholderContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        throw NullPointerException()
    }
}
