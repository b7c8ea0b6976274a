/*
 * Returns null as the key for every item, so a lazy list falls back on position-based keys.
 */
package es.zenritec.pollen.presentation.composable

object PollenItemsKeyFactory : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
