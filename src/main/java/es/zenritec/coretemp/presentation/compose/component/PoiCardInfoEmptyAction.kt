/*
 * Zero-argument function object that throws NullPointerException when invoked.
 */
package es.zenritec.coretemp.presentation.compose.component

class PoiCardInfoEmptyAction protected constructor() : Function0<Unit> by { throw NullPointerException() }
