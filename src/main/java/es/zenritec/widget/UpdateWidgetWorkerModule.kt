package es.zenritec.widget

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
 * Hands UpdateWidgetWorker, with its WidgetPresenter, to the application's HiltWorkerFactory, which looks
 * workers up by class name (the binding that androidx.hilt's compiler writes for a @HiltWorker).
 */
@AssistedFactory
interface UpdateWidgetWorkerFactory : WorkerAssistedFactory<UpdateWidgetWorker>

@Module
@InstallIn(SingletonComponent::class)
interface UpdateWidgetWorkerModule {
    @Binds
    @IntoMap
    @StringKey("es.zenritec.widget.UpdateWidgetWorker")
    fun bind(factory: UpdateWidgetWorkerFactory): WorkerAssistedFactory<out ListenableWorker>
}
