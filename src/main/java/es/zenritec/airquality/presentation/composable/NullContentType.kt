package es.zenritec.airquality.presentation.composable

/**
 * Item key lambda of the pollutant grid; the grid is built without item keys, so it is not passed to it.
 */
class NullContentType : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        (index as Number).toInt()
        throw NullPointerException()
    }
}
