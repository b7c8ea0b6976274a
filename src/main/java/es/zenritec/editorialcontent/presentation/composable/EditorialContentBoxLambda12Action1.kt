package es.zenritec.editorialcontent.presentation.composable

/**
 * Private no-argument action object declared to return a Boolean.
 */
private class EditorialContentBoxLambda12Action1 : Function0<Boolean> {
    override fun invoke(): Boolean {
        throw NullPointerException()
    }
}
