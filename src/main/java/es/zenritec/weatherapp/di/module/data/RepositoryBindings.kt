package es.zenritec.weatherapp.di.module.data

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.layoutcurrentconditions.data.CurrentConditionRepository
import es.zenritec.layoutcurrentconditions.domain.CurrentConditionsRepositoryContract
import es.zenritec.layoutcurrentconditions.domain.GetCurrentConditionsUseCase

/**
 * Contracts of the data part handed out as the classes that implement them.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryBindings {

    @Binds
    abstract fun bindGetCurrentConditionUseCaseContract(useCase: GetCurrentConditionsUseCase): GetCurrentConditionUseCaseContract

    @Binds
    abstract fun bindCurrentConditionsRepositoryContract(repository: CurrentConditionRepository): CurrentConditionsRepositoryContract
}
