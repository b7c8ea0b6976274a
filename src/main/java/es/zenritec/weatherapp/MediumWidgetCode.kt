/*
 * Gives WidgetCode Hilt field injection through the generated base class and adds no code of its
 * own.
 */
package es.zenritec.weatherapp

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(WidgetCode::class)
class MediumWidgetCode : Hilt_MediumWidgetCode()
