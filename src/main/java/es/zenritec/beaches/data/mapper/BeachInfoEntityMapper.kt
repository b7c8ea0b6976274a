package es.zenritec.beaches.data.mapper

import es.zenritec.beaches.data.model.BeachInfoEntity
import es.zenritec.beaches.domain.model.BeachAccesses
import es.zenritec.beaches.domain.model.BeachBus
import es.zenritec.beaches.domain.model.BeachEnvironmental
import es.zenritec.beaches.domain.model.BeachFullCharacteristics
import es.zenritec.beaches.domain.model.BeachHospital
import es.zenritec.beaches.domain.model.BeachInfo
import es.zenritec.beaches.domain.model.BeachMunicipality
import es.zenritec.beaches.domain.model.BeachParking
import es.zenritec.beaches.domain.model.BeachServices
import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import javax.inject.Inject

/**
 * Maps the detailed beach response. Fields are copied one to one without defaults, so any missing
 * value stays null.
 */
class BeachInfoEntityMapper @Inject constructor() : WeatherConditionsEntityMapper<BeachInfoEntity, BeachInfo>() {

    override fun map(dataModel: BeachInfoEntity): BeachInfo {
        return mapBeachInfoEntity(dataModel)
    }

    /**
     * The mapping is static so callers can use it without an injected mapper. map delegates to it,
     * so both paths give the same result.
     */
    companion object {
        fun mapBeachInfoEntity(dataModel: BeachInfoEntity): BeachInfo {
            // beach is read without safe calls, while every entities section is read through safe
            // calls. Each section is null when entities or that section is absent. A present
            // section always yields an object, even when all of its fields are null.
            return BeachInfo(
                name = dataModel.beach.name,
                poiClass = dataModel.beach.poiClass,
                characteristics = dataModel.entities?.characteristics?.let {
                    BeachFullCharacteristics(
                        description = it.description,
                        length = it.length,
                        facilities = it.facilities,
                        controlledBathing = it.controlledBathing,
                        coastalAccess = it.coastalAccess,
                        greenArea = it.greenArea,
                        parkingAreaName = it.parkingAreaName,
                        parkingAreaAddress = it.parkingAreaAddress,
                        bidiaMapUrl = it.bidiaMapUrl,
                        iframeUrl = it.iframeUrl,
                        composition = it.composition
                    )
                },
                services = dataModel.entities?.services?.let {
                    BeachServices(
                        bars = it.bars,
                        hotels = it.hotels,
                        kayaks = it.kayaks,
                        rentSportEquip = it.rentSportEquip,
                        diving = it.diving,
                        lifeguard = it.lifeguard,
                        verticalLifeguard = it.verticalLifeguard,
                        showers = it.showers,
                        motor = it.motor,
                        sewerage = it.sewerage,
                        sail = it.sail,
                        restroom = it.restroom
                    )
                },
                accesses = dataModel.entities?.accesses?.let {
                    BeachAccesses(
                        peopleMovementReduction = it.peopleMovementReduction,
                        access = it.access,
                        crossingFlow = it.crossingFlow,
                        trayAvailability = it.trayAvailability
                    )
                },
                environmental = dataModel.entities?.environmental?.let {
                    BeachEnvironmental(
                        checkUpDate = it.checkUpDate,
                        blueFlagDate = it.blueFlagDate,
                        environmentalText = it.environmentalText
                    )
                },
                bus = dataModel.entities?.bus?.let {
                    BeachBus(
                        info = it.info,
                        distance = it.distance
                    )
                },
                parking = dataModel.entities?.parking?.let {
                    BeachParking(
                        info = it.info,
                        quantity = it.quantity
                    )
                },
                hospital = dataModel.entities?.hospital?.let {
                    BeachHospital(
                        name = it.name,
                        phone = it.phone,
                        walkingTime = it.walkingTime,
                        drivingTime = it.drivingTime
                    )
                },
                municipality = dataModel.entities?.municipality?.let {
                    // arias and blueFlag are taken straight from entities and stay null when
                    // entities is missing. BeachEntityMapper instead reads blueFlag from the
                    // environmental section and defaults it to false.
                    BeachMunicipality(
                        name = it.name,
                        web = it.web,
                        phone = it.phone,
                        email = it.email,
                        address = it.address
                    )
                },
                arias = dataModel.entities?.arias,
                blueFlag = dataModel.entities?.blueFlag
            )
        }
    }
}
