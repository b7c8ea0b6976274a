/*
 * A no-argument callback whose invoke throws NullPointerException on every call.
 */
package es.zenritec.coretemp.presentation.compose.component

class BarGraphEmptyAction protected constructor() : () -> Unit {
  override fun invoke() {
    throw NullPointerException()
  }
}
