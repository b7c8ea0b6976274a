/*
 * Declares an injectable mapper over SponsorEntity, Sponsor and SponsorDB that adds nothing to
 * BaseStorageMapper.
 */
package es.zenritec.db.data.mapper

import es.zenritec.core.data.mapper.BaseStorageMapper
import es.zenritec.core.data.model.SponsorEntity
import es.zenritec.core.domain.model.Sponsor
import es.zenritec.db.data.model.SponsorDB
import javax.inject.Inject

class SponsorDbMapper @Inject constructor() : BaseStorageMapper<SponsorEntity, Sponsor, SponsorDB>() {}
