/*
 * Converts a domain Device into the DeviceEntity sent as JSON, copying its six fields one to one.
 */
package es.zenritec.coretemp.data.mapper

import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.coretemp.data.model.DeviceEntity
import es.zenritec.coretemp.domain.model.Device

import javax.inject.Inject

class DeviceEntityMapper @Inject constructor() : BaseEntityMapper<Device, DeviceEntity>() {
    companion object {
        /**
         * Kept in the companion object so it can be called without a mapper instance. The instance
         * method map only delegates here.
         */
        fun toDeviceEntity(dataModel: Device) = DeviceEntity(
            deviceId = dataModel.deviceId,
            deviceToken = dataModel.deviceToken,
            locale = dataModel.locale,
            platform = dataModel.platform,
            appVersion = dataModel.appVersion,
            gmtOffset = dataModel.gmtOffset
        )
    }

    override fun map(dataModel: Device): DeviceEntity {
        return toDeviceEntity(dataModel)
    }
}
