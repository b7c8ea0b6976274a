package es.zenritec.weatherapp.presentation.view.widget

/**
 * Base of the clock and mini widget configuration screens. A clock widget is one row high and as
 * wide as its clock; the mini one (layout mode 2) is a 2x2 square.
 */
abstract class ClockWidgetConfigActivity : WidgetConfigActivity() {

    open fun getWidgetType(): Int = 0

    open fun getClockSize(): Int = 2

    open fun getLayoutMode(): Int = 0

    open fun getDisplayMode(): Int = 0

    override val widgetWidth: Int
        get() = getClockSize()

    override val widgetHeight: Int
        get() = if (getLayoutMode() == 2) 2 else 1
}
