/*
 * Product id, name, description and price text; price may be empty.
 */
package es.zenritec.core.presentation.billing

data class ProductDisplayModel(
    val id: String,
    val name: String,
    val description: String,
    val price: String,
)
