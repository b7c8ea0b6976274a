/*
 * A no-argument action that throws NullPointerException when invoked, and only subclasses can
 * create it.
 */
package es.zenritec.maps.presentation.feature.detail

class MapDetailInlineUnitAction protected constructor() :
    Function0<Unit> {
    override fun invoke() {
        // This body always fails
        throw NullPointerException()
    }
}
