/*
 * Callback that records in a shared boolean reference whether the received string is non-empty,
 * whatever the mode.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import kotlin.jvm.internal.Ref

class NonEmptyFlagSetter(val flag: Ref.BooleanRef, val mode: Int) : Function1<String, Unit> {
    override fun invoke(key: String) {
        when(mode){
            0 -> { flag.element = key.length > 0 }
            else ->  { flag.element = key.length > 0 }
        }

    }
}
