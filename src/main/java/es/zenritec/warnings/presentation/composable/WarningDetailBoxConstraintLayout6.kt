/*
 * Supplies a composable invoke operator that ends by throwing NullPointerException, so a call to
 * it never completes normally.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.Composable

class WarningDetailBoxConstraintLayout6 {
    @Suppress("KotlinConstantConditions")
    @Composable
    operator fun invoke() {
        @Suppress("KotlinConstantConditions", "KotlinConstantConditions")
        val button = Unit
        throw NullPointerException()
    }
}
