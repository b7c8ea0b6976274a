/*
 * Provides a reusable lazy-list item lambda that draws a single horizontal divider between
 * entries.
 */
package es.zenritec.beaches.presentation.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import es.zenritec.core.presentation.composable.component.HorizontalDivider

val DividerLambda: @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }
