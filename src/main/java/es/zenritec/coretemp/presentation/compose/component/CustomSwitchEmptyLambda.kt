/*
 * A no-argument function object whose invoke always throws NullPointerException.
 */
package es.zenritec.coretemp.presentation.compose.component

class CustomSwitchEmptyLambda : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
