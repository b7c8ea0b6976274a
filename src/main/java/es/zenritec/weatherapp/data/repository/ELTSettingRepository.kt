/*
 * Makes the shared SettingsRepository available through this app's dependency injection. The
 * @Inject constructor takes twelve dependencies and passes all of them, in the same order, to the
 * base class. It adds no behavior of its own.
 */
package es.zenritec.weatherapp.data.repository

import es.zenritec.core.data.api.SettingsApi
import es.zenritec.core.data.mapper.SponsorEntityMapper
import es.zenritec.core.data.repository.SettingsRepository
import es.zenritec.core.domain.contract.ConfigurationApiContract
import es.zenritec.db.data.dao.ConfigurationDao
import es.zenritec.db.data.dao.CurrentConditionsDao
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.SponsorDao
import es.zenritec.db.data.dao.StructureDao
import es.zenritec.db.data.dao.TabBarDao
import es.zenritec.db.data.dao.WeatherSegmentDao
import es.zenritec.db.data.mapper.MenuDbMapper
import es.zenritec.db.data.mapper.SponsorDbMapper
import javax.inject.Inject

/**
 * None of the parameters is declared with val, so this class keeps no properties of its own and
 * can reach these objects only through what SettingsRepository exposes.
 */
class ELTSettingRepository @Inject constructor(
    settingsApi: SettingsApi,
    menuDbMapper: MenuDbMapper,
    sponsorDbMapper: SponsorDbMapper,
    sponsorDao: SponsorDao,
    sponsorEntityMapper: SponsorEntityMapper,
    tabBarDao: TabBarDao,
    structureDao: StructureDao,
    currentConditionsDao: CurrentConditionsDao,
    heightsDao: HeightsDao,
    configurationDao: ConfigurationDao,
    configurationApi: ConfigurationApiContract,
    weatherSegmentsDao: WeatherSegmentDao,
) : SettingsRepository(
    settingsApi,
    menuDbMapper,
    sponsorDbMapper,
    sponsorDao,
    sponsorEntityMapper,
    tabBarDao,
    structureDao,
    currentConditionsDao,
    heightsDao,
    configurationDao,
    configurationApi,
    weatherSegmentsDao
)
