package es.zenritec.core.presentation.theme

// The names under which callers use the two typographies of Type.kt.
val AppTypography = poppinsTypography
val Typography = poppinsTypography
val typeBase = poppinsTypography
val bodyTypography = poppinsTypography
val headerTypography = poppinsTypography
val RobotoCondensedTypography = robotoCondensedTypography
val typeSecondary = robotoCondensedTypography
