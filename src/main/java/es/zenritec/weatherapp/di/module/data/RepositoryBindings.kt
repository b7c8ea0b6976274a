/*
 * Declares contract-to-implementation bindings with @Binds. These abstract methods have no body:
 * Dagger reuses the binding of the parameter type wherever the return type is requested, so every
 * implementation must be injectable on its own. No method carries a scope, so each one follows the
 * scope, if any, of its implementation.
 */
package es.zenritec.weatherapp.di.module.data

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.favorite.data.repository.BookMarksRepository
import es.zenritec.favorite.domain.contract.BookMarksRepositoryContract
import es.zenritec.layoutcurrentconditions.data.CurrentConditionRepository
import es.zenritec.layoutcurrentconditions.domain.CurrentConditionsRepositoryContract
import es.zenritec.layoutcurrentconditions.domain.GetCurrentConditionsUseCase
import es.zenritec.weatherapp.data.repository.MoreRepository
import es.zenritec.weatherapp.data.repository.WidgetRepository
import es.zenritec.weatherapp.domain.contract.MoreRepositoryContract
import es.zenritec.weatherapp.domain.contract.WidgetRepositoryContract

/**
 * Contracts of the data part handed out as the classes that implement them.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryBindings {

    /**
     * The bound class is a use case, not a repository. The contract name is singular and the
     * implementation name is plural.
     */
    @Binds
    abstract fun bindGetCurrentConditionUseCaseContract(useCase: GetCurrentConditionsUseCase): GetCurrentConditionUseCaseContract

    @Binds
    abstract fun bindCurrentConditionsRepositoryContract(repository: CurrentConditionRepository): CurrentConditionsRepositoryContract

    @Binds
    abstract fun bindWidgetRepositoryContract(repository: WidgetRepository): WidgetRepositoryContract

    @Binds
    abstract fun bindMoreRepositoryContract(repository: MoreRepository): MoreRepositoryContract

    /**
     * The method is internal, but the binding it declares is still available in the singleton
     * graph to every consumer of BookMarksRepositoryContract.
     */
    @Binds
    internal abstract fun bindBookMarksRepositoryContract(repository: BookMarksRepository): BookMarksRepositoryContract
}
