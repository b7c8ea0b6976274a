/*
 * Holds a sponsor's text, logo, colour and an integer alpha for display.
 */
package es.zenritec.coretemp.presentation.model.display.common

data class EditorialContentSponsorDisplayModel(
    var text: String,
    var logo: String,
    var color: String,
    var alpha: Int
)
