/*
 * Exposes the full incentive close icon through a single shared object.
 */
package es.zenritec.coretemp.presentation.compose.component

object FullIncentiveComponentSingletons {
    val closeIconLambda = FullIncentiveCloseIconLambda
}
