/*
 * Index function whose every call throws NullPointerException instead of returning.
 */
package es.zenritec.airquality.presentation.view

private class AirQualitySelectorDialogItemKeyFallback : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        throw NullPointerException()
    }
}
