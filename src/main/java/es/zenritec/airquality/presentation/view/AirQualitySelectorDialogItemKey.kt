/*
 * Key function that returns null for every value it receives.
 */
package es.zenritec.airquality.presentation.view

internal object AirQualitySelectorDialogItemKey : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null
}
