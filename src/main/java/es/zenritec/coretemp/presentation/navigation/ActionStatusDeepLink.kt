package es.zenritec.coretemp.presentation.navigation

/**
 * A deep link that opens the app from outside, carried to the main screen.
 */
data class ActionStatusDeepLink(val uri: String)
