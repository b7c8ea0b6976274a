package es.zenritec.weatherapp.presentation.viewmodel

internal suspend fun SplashViewModel.checkManualPoiRoutine() {
    configurationUseCase.getManualPoi(
        onResponse = createSubscriber({
            val manualPoiId = it
            // A null or empty stored id counts as no manual POI.
            if (!manualPoiId.isNullOrEmpty()) {
                parsePoiSimpleIdToPoiId(isFromManual = true, result = manualPoiId, isFromGps = false)
            } else checkGeoLocation()
        })
    )
}
