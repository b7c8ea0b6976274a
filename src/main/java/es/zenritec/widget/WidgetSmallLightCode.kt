/*
 * Hilt-injected variant of WidgetSmallCode that adds no behavior of its own.
 */
package es.zenritec.widget

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(WidgetSmallCode::class)
class WidgetSmallLightCode : Hilt_WidgetSmallLightCode() {
}
