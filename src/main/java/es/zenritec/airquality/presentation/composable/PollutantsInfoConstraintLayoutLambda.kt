/*
 * A zero-argument function object whose invoke always throws NullPointerException and never
 * returns a value.
 */
package es.zenritec.airquality.presentation.composable

import kotlin.jvm.internal.Lambda

class PollutantsInfoConstraintLayoutLambda protected constructor() : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
