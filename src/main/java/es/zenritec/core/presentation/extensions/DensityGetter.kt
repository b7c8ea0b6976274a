package es.zenritec.core.presentation.extensions

import android.content.Context

// Apart from DensityNames.kt, whose `density` property has the same JVM getter.
fun Context.getDensity(): Float = density()
