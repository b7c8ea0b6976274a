/*
 * A closed set of interaction kinds for analytics events, where each predefined kind carries a
 * fixed label.
 */
package es.zenritec.coretemp.presentation.analytics.model

sealed class EventType (val label:String?){
    data object Module: EventType("module")
    data object Scroll: EventType("scroll")
    data object Shortcut: EventType("shortcuts")
    data object Swipe: EventType("swipe")
    data object Tap: EventType("tap")
    data object Widget: EventType("widget")
    /**
     * Custom passes a null label and keeps its description in text instead.
     */
    data class Custom(val text: String): EventType(null)
}
