/*
 * Function object that always throws NullPointerException when invoked and never returns.
 */
package es.zenritec.coretemp.presentation.compose.component

internal class PoiCardInfoEmptyBlockAlt : Function0<Any?> {

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
