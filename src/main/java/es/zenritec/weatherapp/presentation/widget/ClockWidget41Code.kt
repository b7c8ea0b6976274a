package es.zenritec.weatherapp.presentation.widget

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_ClockWidget41Code base this extends.
 */
@AndroidEntryPoint
class ClockWidget41Code : Hilt_ClockWidget41Code()
