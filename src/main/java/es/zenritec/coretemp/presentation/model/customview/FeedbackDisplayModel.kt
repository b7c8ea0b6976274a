/*
 * A plain class, so two instances compare equal only by reference.
 */
package es.zenritec.coretemp.presentation.model.customview

class FeedbackDisplayModel(
    val type: FeedbackType,
    val title: FeedbackTypeTitle,
    val value: String = ""
)
