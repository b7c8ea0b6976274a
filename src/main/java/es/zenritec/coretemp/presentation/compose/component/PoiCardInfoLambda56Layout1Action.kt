/*
 * Parameterless callback usable wherever a () -> Unit is expected.
 */
package es.zenritec.coretemp.presentation.compose.component

internal class PoiCardInfoLambda56Layout1Action : Function0<Unit> {
    override fun invoke() {
        // This action always fails
        throw NullPointerException()
    }
}
