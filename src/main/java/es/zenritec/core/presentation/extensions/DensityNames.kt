package es.zenritec.core.presentation.extensions

import android.content.Context

// Property and plain-call forms of Context.density(), apart from ContextExtensions.kt and
// DisplayExtensions.kt so that their JVM names do not clash.

val Context.density: Float
    get() = density()

fun density(context: Context): Float = context.density()
