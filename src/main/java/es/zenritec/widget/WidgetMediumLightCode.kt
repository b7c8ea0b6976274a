package es.zenritec.widget

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WidgetMediumLightCode : WidgetMediumCode(){
}
