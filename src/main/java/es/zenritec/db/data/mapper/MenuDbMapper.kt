package es.zenritec.db.data.mapper

import es.zenritec.core.data.mapper.BaseStorageMapper
import es.zenritec.core.data.model.ButtonEntity
import es.zenritec.core.domain.model.MenuItem
import es.zenritec.db.data.model.TabBarDB
import javax.inject.Inject

/**
 * Maps a stored tab bar button to the menu item that the bottom menu shows.
 */
class MenuDbMapper @Inject constructor() : BaseStorageMapper<ButtonEntity, MenuItem, TabBarDB>() {

    fun toDomain(tabBar: TabBarDB): MenuItem = MenuItem(tabBar.title, tabBar.iconUrl, tabBar.uri)
}
