package es.zenritec.airquality.presentation.composable

/**
 * Content type given to every pollutant item of the LazyVerticalGrid: always null.
 */
object NullItemKey : (Any?) -> Any? {
    /**
     * Ignores the item, so every pollutant shares the same content type.
     */
    override fun invoke(item: Any?): Any? = null
}
