package es.zenritec.widget

import es.zenritec.weatherapp.WidgetCode

/**
 * The 4x1 widget. WidgetCode draws it (layout widget41) and opens its configuration for the
 * light subclass that the launcher places.
 */
open class WidgetSmallCode : WidgetCode()
