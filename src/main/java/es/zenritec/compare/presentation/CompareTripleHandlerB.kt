package es.zenritec.compare.presentation

class CompareTripleHandlerB(
    private val receiver: CompareByDaysOrHoursFragment
) : (Triple<*, *, *>) -> Unit {
    override fun invoke(p0: Triple<*, *, *>) {
        // The triple is passed on to the fragment without any change.
        @Suppress("UNCHECKED_CAST")
        receiver.onCompareItemClicked(p0 as Triple<String, String, String>)
    }
}
