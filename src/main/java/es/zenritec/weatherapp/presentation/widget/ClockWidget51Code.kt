package es.zenritec.weatherapp.presentation.widget

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_ClockWidget51Code base this extends.
 */
@AndroidEntryPoint
class ClockWidget51Code : Hilt_ClockWidget51Code()
