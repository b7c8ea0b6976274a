package es.zenritec.weatherapp.presentation.worker

import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import dagger.Binds
import dagger.Module
import dagger.assisted.AssistedFactory
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

/**
 * Hands GeofencingWorker, with its GeofencingPresenter, to the application's HiltWorkerFactory, which looks
 * workers up by class name (the binding that androidx.hilt's compiler writes for a @HiltWorker).
 */
@AssistedFactory
interface GeofencingWorkerFactory : WorkerAssistedFactory<GeofencingWorker>

@Module
@InstallIn(SingletonComponent::class)
interface GeofencingWorkerModule {
    @Binds
    @IntoMap
    @StringKey("es.zenritec.weatherapp.presentation.worker.GeofencingWorker")
    fun bind(factory: GeofencingWorkerFactory): WorkerAssistedFactory<out ListenableWorker>
}
