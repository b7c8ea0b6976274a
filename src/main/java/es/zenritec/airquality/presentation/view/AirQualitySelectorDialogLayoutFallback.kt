/*
 * No-argument function whose every call throws NullPointerException.
 */
package es.zenritec.airquality.presentation.view

private class AirQualitySelectorDialogLayoutFallback : Function0<Unit> {
    override fun invoke() {
        throw NullPointerException()
    }
}
