/*
 * Builds the ad, interstitial, analytics, brand and rating objects and chains them.
 * GoogleAdProvider feeds both AdInteractor and InterstitialInteractor, and the interstitial
 * interactor and AnalyticsHelper both feed RatingAppLogic. Dagger builds these singletons lazily
 * in dependency order, so the first request for RatingInteractor builds the whole ad chain.
 * BillingProvider from AppModule is unscoped, so AdInteractor, AnalyticsHelper and RatingAppLogic
 * each receive their own billing instance.
 */
package es.zenritec.weatherapp.di.module

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.presentation.ads.AdInteractor
import es.zenritec.core.presentation.ads.AmazonTamProvider
import es.zenritec.core.presentation.ads.GoogleAdProvider
import es.zenritec.core.presentation.ads.InterstitialInteractor
import es.zenritec.core.presentation.ads.interactor.AdInteractorContract
import es.zenritec.core.presentation.ads.interactor.AdProvider
import es.zenritec.core.presentation.ads.interactor.InterstitialInteractorContract
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.core.presentation.didomi.DidomiManager
import es.zenritec.coretemp.di.qualifier.Locale
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.RatingInteractor
import es.zenritec.coretemp.presentation.analytics.AnalyticsHelper
import es.zenritec.coretemp.presentation.helpers.AppFlavorConfigHelper
import es.zenritec.weatherapp.domain.RatingAppLogic
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import org.norvevik.g.utils.GlobalEnvSetting

/**
 * What every screen injects beside its view model: ads, interstitials, analytics and the brand. One of each
 * for the process, so the ad and screen state they keep is shared by all screens.
 */
@Module
@InstallIn(SingletonComponent::class)
class PresentationModule {

    /**
     * GoogleAdProvider is chosen on every device, with no HMS branch; this single instance is the
     * one both AdInteractor and InterstitialInteractor receive.
     */
    @Provides
    @Singleton
    fun providesAdProvider(
        application: Application,
        configurationRepositoryContract: ConfigurationRepositoryContract,
        didomiManager: DidomiManager,
        dispatcher: CoroutineDispatcher
    ): AdProvider = GoogleAdProvider(application.applicationContext, configurationRepositoryContract, didomiManager, dispatcher)

    /**
     * The HMS flag is read when the interactor is first built, as the billing choice is.
     */
    @Provides
    @Singleton
    fun providesAdInteractor(
        application: Application,
        configurationRepositoryContract: ConfigurationRepositoryContract,
        adProvider: AdProvider,
        amazonTamProvider: AmazonTamProvider,
        @Locale userLocale: String,
        dispatcher: CoroutineDispatcher,
        billingProvider: BillingProvider
    ): AdInteractorContract = AdInteractor(
        configurationRepositoryContract,
        adProvider,
        amazonTamProvider,
        userLocale,
        dispatcher,
        GlobalEnvSetting.isHms(),
        billingProvider,
        application.applicationContext
    )

    /**
     * Depends on AdInteractorContract, so Dagger builds AdInteractor, and runs the HMS check in
     * its provider, before this. The adProvider argument is that same singleton GoogleAdProvider.
     */
    @Provides
    @Singleton
    fun providesInterstitialInteractor(
        application: Application,
        adInteractor: AdInteractorContract,
        adProvider: AdProvider,
        configurationRepositoryContract: ConfigurationRepositoryContract,
        dispatcher: CoroutineDispatcher
    ): InterstitialInteractorContract =
        InterstitialInteractor(application.applicationContext, adInteractor, adProvider, configurationRepositoryContract, dispatcher)

    @Provides
    @Singleton
    fun providesAnalyticsHelper(
        application: Application,
        configurationRepositoryContract: ConfigurationRepositoryContract,
        environmentConfig: String,
        billingProvider: BillingProvider
    ): AnalyticsHelper = AnalyticsHelper(configurationRepositoryContract, environmentConfig, application.applicationContext, billingProvider)

    /**
     * The brand follows the configured country; setCountryId changes it for every screen at once.
     */
    @Provides
    @Singleton
    fun providesFlavorProvider(application: Application, configurationUseCase: ConfigurationUseCase): FlavorProvider =
        AppFlavorConfigHelper(application.applicationContext, configurationUseCase)


    /**
     * One rating logic for the process, so the screen that the fragments report stays known to all of them.
     */
    @Provides
    @Singleton
    fun providesRatingInteractor(
        interstitialInteractor: InterstitialInteractorContract,
        billingProvider: BillingProvider,
        analyticsHelper: AnalyticsHelper,
        configurationRepositoryContract: ConfigurationRepositoryContract,
        dispatcher: CoroutineDispatcher
    ): RatingInteractor =
        RatingAppLogic(interstitialInteractor, billingProvider, analyticsHelper, configurationRepositoryContract, dispatcher)
}
