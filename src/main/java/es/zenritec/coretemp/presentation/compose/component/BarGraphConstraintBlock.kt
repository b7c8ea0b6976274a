/*
 * Zero-argument callback that throws NullPointerException whenever it is invoked.
 */
package es.zenritec.coretemp.presentation.compose.component

private class BarGraphConstraintBlock :
    () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
