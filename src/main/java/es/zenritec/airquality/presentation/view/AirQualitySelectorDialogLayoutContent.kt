/*
 * Composable content whose every invocation throws NullPointerException, emitting nothing
 * beforehand.
 */
package es.zenritec.airquality.presentation.view

import androidx.compose.runtime.Composable

private class AirQualitySelectorDialogLayoutContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        throw NullPointerException()
    }
}
