/*
 * Plain lambda whose invocation always throws NullPointerException.
 */
package es.zenritec.coretemp.presentation.compose.component

class PoiCardInfoConstraintLayout16Body : () -> Unit{
    override fun invoke() {
        throw NullPointerException()
    }
}
