/*
 * Hilt-injected variant of WidgetMediumCode that adds no behavior of its own.
 */
package es.zenritec.widget

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(WidgetMediumCode::class)
class WidgetMediumLightCode : Hilt_WidgetMediumLightCode(){
}
