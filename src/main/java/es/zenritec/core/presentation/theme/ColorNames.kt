package es.zenritec.core.presentation.theme

// Lower-case names of colours in Color.kt; kept in their own file so that their JVM getters do not
// clash with those of the capitalised names.
val primaryTextColor = TextPrimary
val secondaryTextColor = SecondaryTextColor
val iconTint = IconTint
val iconTintColor = IconTint
val chevronIconColor = ChevronIconColor
val dividerColor = DividerColor
