/*
 * Tracks loading state for a delayed action, with two flags and two timing values that default to
 * 200 and 500.
 */
package es.zenritec.weatherapp.presentation.model

import java.util.concurrent.atomic.AtomicBoolean

/**
 * copy() shares the same AtomicBoolean objects, so a flag set on a copy also changes the original.
 */
data class DelayHolderDisplayModel(
    val isMandatoryTime: AtomicBoolean = AtomicBoolean(false),
    val isInfoLoaded: AtomicBoolean = AtomicBoolean(false),
    var action: (() -> Unit)? = null,
    val beforeLoadingTime: Long = 200L,
    val minLoadingTime: Long = 500L,
)
