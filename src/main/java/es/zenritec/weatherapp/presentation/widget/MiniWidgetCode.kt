package es.zenritec.weatherapp.presentation.widget

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_MiniWidgetCode base this extends.
 */
@AndroidEntryPoint
class MiniWidgetCode : Hilt_MiniWidgetCode()
