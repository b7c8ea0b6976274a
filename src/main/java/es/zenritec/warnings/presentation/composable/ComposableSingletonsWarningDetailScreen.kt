/*
 * Creates four top-level ComposableLambda instances for the detail screen, two for shimmer
 * placeholders and two for source labels. Each pairs its own fixed integer key with false for
 * tracking. The two label wrappers get different keys even though their lambdas render the same
 * text.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

val oldDetailShimmerLambda: ComposableLambda =
    composableLambdaInstance(
        1671646233,
        false,
        OldDetailShimmerLambda.content,
    )

/**
 * The wrapped block takes LazyItemScope as receiver, so it can only be invoked inside a lazy list
 * item.
 */
val sourceLabelLambda: ComposableLambda =
    composableLambdaInstance(
        -1114437596,
        false,
        SourceLabelLambda.content,
    )

val detailShimmerLambda: ComposableLambda =
    composableLambdaInstance(
        -480467849,
        false,
        DetailShimmerLambda.content,
    )

val sourceLabelSecondLambda: ComposableLambda =
    composableLambdaInstance(
        -358546238,
        false,
        SourceLabelSecondLambda.content,
    )
