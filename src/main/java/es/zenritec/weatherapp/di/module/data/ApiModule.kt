package es.zenritec.weatherapp.di.module.data

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.coretemp.data.service.PoiInfoService
import es.zenritec.user.data.UserService
import retrofit2.Retrofit

/**
 * The Retrofit services, each created from the one Retrofit instance (whose base URL is the
 * NEW_APP_ENDPOINT preference; the paths are absolute).
 */
@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    @Provides
    fun providesPoiInfoService(retrofit: Retrofit): PoiInfoService = retrofit.create(PoiInfoService::class.java)

    @Provides
    fun providesUserService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)
}
