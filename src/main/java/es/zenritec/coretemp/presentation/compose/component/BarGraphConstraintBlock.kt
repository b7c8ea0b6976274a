package es.zenritec.coretemp.presentation.compose.component

/**
 * Invoking this always throws NullPointerException.
 */
private class block :
    () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
