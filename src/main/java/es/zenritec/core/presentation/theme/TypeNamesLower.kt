package es.zenritec.core.presentation.theme

// Lower-case typography names, apart from TypeNames.kt so that their JVM getters do not clash.
val appTypography = poppinsTypography
val typography = poppinsTypography
