/*
 * Creates a warnings repository by subclassing WarningsRepository and forwarding all eight
 * constructor arguments unchanged and in the same order. It declares no members, so every
 * behaviour comes from the superclass.
 */
package es.zenritec.warnings.data.repository

import es.zenritec.core.data.api.WarningsApi
import es.zenritec.core.data.mapper.WarningEntityMapper
import es.zenritec.core.data.repository.WarningsRepository
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.dao.WarningDao
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.db.data.mapper.WarningDbMapper
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.ELTPointOfInterestDao

/**
 * The parameters are plain constructor parameters, not properties, so this class keeps no field of
 * its own.
 */
class ELTWarningsRepository(
    warningsApi: WarningsApi,
    warningEntityMapper: WarningEntityMapper,
    warningDao: WarningDao,
    warningDbMapper: WarningDbMapper,
    regionDao: RegionDao,
    regionDbMapper: RegionDbMapper,
    pointOfInterestDao: ELTPointOfInterestDao,
    configurationApi: ConfigurationApi
) : WarningsRepository(
    warningsApi,
    warningEntityMapper,
    warningDao,
    warningDbMapper,
    regionDao,
    regionDbMapper,
    pointOfInterestDao,
    configurationApi
)
