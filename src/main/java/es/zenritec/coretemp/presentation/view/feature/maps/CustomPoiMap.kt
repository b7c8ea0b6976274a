package es.zenritec.coretemp.presentation.view.feature.maps

import android.annotation.SuppressLint

/** Singleton web map **/
@SuppressLint
object CustomPoiMap : MapComponentView()
