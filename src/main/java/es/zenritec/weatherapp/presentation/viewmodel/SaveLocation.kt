package es.zenritec.weatherapp.presentation.viewmodel

/**
 * Saves the location by triggering the save location use case.
 * @param coordinates A pair with the coordinates to save (latitude, longitude)
 */
internal suspend fun SplashViewModel.saveLocation(coordinates: Pair<Double, Double>) {
    saveLocationUseCase.save(
        configurationUseCase.repository.getDeviceId(),
        coordinates.first,
        coordinates.second,
        createSubscriber({
            // The tracking update runs only from the save callback, with the same coordinates.
            updateLocationFromPair(coordinates)
        })
    )
}
