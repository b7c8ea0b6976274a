/*
 * Converts between the domain and display forms of a point of interest with its selection flag.
 * The point itself goes through the base class's helpers in both directions, and isSelected is
 * copied as is.
 */
package es.zenritec.notifications.presentation.mapper

import es.zenritec.coretemp.presentation.mapper.BasePoiDisplayMapper
import es.zenritec.notifications.domain.model.PoiNotification
import es.zenritec.notifications.presentation.model.PoiNotificationDisplayModel
import javax.inject.Inject

class PoiNotificationDisplayMapper @Inject constructor(): BasePoiDisplayMapper<PoiNotification, PoiNotificationDisplayModel>() {

    override fun toDisplayModel(domainModel: PoiNotification): PoiNotificationDisplayModel {
        return PoiNotificationDisplayModel(
            poi = toPoiDisplayModel(domainModel.poi),
            isSelected = domainModel.isSelected
        )
    }

    /**
     * This is the reverse of toDisplayModel, so a round trip keeps isSelected unchanged.
     */
    override fun toDomainModel(displayModel: PoiNotificationDisplayModel): PoiNotification {
        return PoiNotification(
            poi = toDomainPoi(displayModel.poi),
            isSelected = displayModel.isSelected
        )
    }
}
