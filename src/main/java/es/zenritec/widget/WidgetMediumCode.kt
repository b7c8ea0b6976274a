package es.zenritec.widget

import es.zenritec.weatherapp.WidgetCode

/**
 * The 4x2 widget. WidgetCode draws it (layout widget42) and opens its configuration for the
 * light subclass that the launcher places.
 */
open class WidgetMediumCode : WidgetCode()
