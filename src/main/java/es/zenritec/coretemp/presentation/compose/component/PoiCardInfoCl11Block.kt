/*
 * Zero-argument callback object built on the Lambda base with arity 0 and a Unit result.
 */
package es.zenritec.coretemp.presentation.compose.component

import kotlin.jvm.internal.Lambda

class PoiCardInfoCl11Block protected constructor() : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        throw NullPointerException()
    }
}
