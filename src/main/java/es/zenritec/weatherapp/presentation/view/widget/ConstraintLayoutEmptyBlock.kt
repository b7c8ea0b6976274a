package es.zenritec.weatherapp.presentation.view.widget

class ConstraintLayoutEmptyBlock : Function0<Unit> {
    // Body is never reached; it only throws.
    override fun invoke() {
        // Any call ends with a NullPointerException.
        throw NullPointerException()
    }
}
