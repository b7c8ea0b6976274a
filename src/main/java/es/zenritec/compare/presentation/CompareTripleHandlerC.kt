/*
 * Casts any Triple to Triple<String, String, String> and forwards it to the fragment's
 * onCompareItemClicked.
 */
package es.zenritec.compare.presentation

class CompareTripleHandlerC(
    private val receiver: CompareByDaysOrHoursFragment
) : (Triple<*, *, *>) -> Unit {
    override fun invoke(item: Triple<*, *, *>) {
        // Generic element types are not checked at runtime, so this cast only checks for Triple.
        @Suppress("UNCHECKED_CAST")
        receiver.onCompareItemClicked(item as Triple<String, String, String>)
    }
}
