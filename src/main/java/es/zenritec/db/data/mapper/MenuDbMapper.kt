package es.zenritec.db.data.mapper

import es.zenritec.core.data.mapper.BaseStorageMapper
import es.zenritec.core.data.model.ButtonEntity
import es.zenritec.core.domain.model.MenuItem
import es.zenritec.db.data.model.TabBarDB
import javax.inject.Inject

/**
 * It declares no members of its own; all mapping comes from BaseStorageMapper with these type
 * arguments.
 */
class MenuDbMapper @Inject constructor() : BaseStorageMapper<ButtonEntity, MenuItem, TabBarDB>()
