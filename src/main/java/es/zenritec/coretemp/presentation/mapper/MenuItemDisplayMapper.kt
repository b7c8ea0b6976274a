/*
 * Turns a domain menu item into a menu display model with a parsed URI. It counts as home only
 * when the URI text contains "home" and the title is empty, so a titled link to a home URI is not
 * home.
 */
package es.zenritec.coretemp.presentation.mapper

import android.net.Uri

import es.zenritec.core.domain.model.MenuItem
import es.zenritec.coretemp.presentation.model.customview.ItemMenuDisplayModel

import javax.inject.Inject

class MenuItemDisplayMapper @Inject constructor() :
    BaseDisplayMapper<MenuItem, ItemMenuDisplayModel>() {
    override fun toDisplayModel(domainModel: MenuItem): ItemMenuDisplayModel =
        ItemMenuDisplayModel(
            name = domainModel.title,
            icon = domainModel.icon,
            uri = Uri.parse(domainModel.uri),
            isHome = domainModel.uri.contains("home") &&
                domainModel.title.length == 0,
        )
}
