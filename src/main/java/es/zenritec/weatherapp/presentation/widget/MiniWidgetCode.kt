/*
 * Widget class set up for Hilt injection, built on WidgetCode through Hilt_MiniWidgetCode.
 */
package es.zenritec.weatherapp.presentation.widget

import es.zenritec.weatherapp.WidgetCode

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(WidgetCode::class)
class MiniWidgetCode : Hilt_MiniWidgetCode()
