package es.zenritec.core.presentation.composable.component

import kotlin.jvm.internal.Lambda

/**
 * Placeholder block that always throws.
 */
class SimpleCtaItemPlaceholderBlock protected constructor() : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Always throws a [NullPointerException].
     */
    override fun invoke() {
        // Callers must never invoke this; every call ends in an exception.
        throw NullPointerException()
    }
}
