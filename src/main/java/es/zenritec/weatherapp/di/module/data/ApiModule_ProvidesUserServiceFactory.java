/*
 * Dagger factory for UserService. The static provideUserService builds the service from an
 * explicitly passed ApiModule and Retrofit, while get() holds no dependencies of its own.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.airquality.presentation.composable.ComposeLayoutKt;
import es.zenritec.user.data.UserService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidesUserServiceFactory implements Factory<UserService> {
  @Override
  public UserService get() {
    // Always throws a NullPointerException.
    throw null;
  }

  public static UserService provideUserService(ApiModule instance, Retrofit retrofit) {
    // The Retrofit and the UserService interface class are passed to createService with the
    // module; the cast fails with ClassCastException if another type is returned.
    UserService service = (UserService) ComposeLayoutKt.createService(instance, retrofit, "retrofit",
        UserService.class, "create(...)");
    Preconditions.b(service);
    return service;
  }
}
