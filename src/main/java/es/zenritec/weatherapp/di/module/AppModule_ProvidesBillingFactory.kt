/*
 * Supplies the app's BillingProvider by choosing an implementation each time provideBilling runs.
 * The configuration repository, dispatcher, Didomi manager and remove-sponsors use case are passed
 * straight into whichever billing class is built. Nothing is cached here, so every call constructs
 * a new billing object.
 */
package es.zenritec.weatherapp.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.contract.RemoveSponsorsUseCaseContract
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.core.presentation.billing.GoogleBilling
import es.zenritec.core.presentation.billing.HuaweiBilling
import es.zenritec.core.presentation.didomi.DidomiManager
import kotlinx.coroutines.CoroutineDispatcher
import org.norvevik.g.utils.GlobalEnvSetting

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class AppModule_ProvidesBillingFactory : Factory<BillingProvider> {
  public override fun `get`(): BillingProvider = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideBilling(
      module: AppModule,
      configurationRepositoryContract: ConfigurationRepositoryContract,
      dispatcher: CoroutineDispatcher,
      removeSponsorsUseCase: RemoveSponsorsUseCaseContract,
      didomiContract: DidomiManager,
    ): BillingProvider {
      // GlobalEnvSetting.isHms() is checked on every call. A true result yields HuaweiBilling and
      // any other result falls through to GoogleBilling, so no call ends without a provider.
      if(GlobalEnvSetting.isHms()) {
        // Both billing constructors take the Didomi manager before the remove-sponsors use case,
        // which is the reverse of this method's own parameter order.
        return HuaweiBilling(configurationRepositoryContract,dispatcher,
            didomiContract,removeSponsorsUseCase)
      } else {
        return GoogleBilling(configurationRepositoryContract,dispatcher,didomiContract,
            removeSponsorsUseCase)
      }
    }
  }
}
