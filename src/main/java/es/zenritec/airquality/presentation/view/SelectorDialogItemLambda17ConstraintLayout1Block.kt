/*
 * Zero-argument function that throws NullPointerException on every call, never returning.
 */
package es.zenritec.airquality.presentation.view

class SelectorDialogItemInnerThrowingBlock protected constructor() : Function0<Nothing> {
    override fun invoke(): Nothing = throw NullPointerException()
}
