/*
 * Index-to-value function over Int, built only through its protected constructor.
 */
package es.zenritec.warnings.presentation.view

class ItemsDefault2 protected constructor() : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val warnings: List<*>? = null
        return warnings!![index]
    }
}
