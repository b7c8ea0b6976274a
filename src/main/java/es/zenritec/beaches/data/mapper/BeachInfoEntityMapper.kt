/*
 * Builds the BeachInfo domain model from a BeachInfoEntity. map delegates to a companion function,
 * so the same conversion can be called without an injected instance. Each section of entities is
 * copied field by field into its domain type only when it is present. A missing entities object,
 * or a missing section, leaves that part of BeachInfo null rather than empty. None of the base
 * class's weather helpers are used.
 */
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

class BeachInfoEntityMapper @Inject constructor() : WeatherConditionsEntityMapper<BeachInfoEntity, BeachInfo>() {

    public override fun map(dataModel: BeachInfoEntity): BeachInfo {
        // All of the work happens in mapBeachInfoEntity, so the two entry points cannot return
        // different results.
        return mapBeachInfoEntity(dataModel)
    }

    companion object {
        /**
         * Nothing is caught here, unlike BeachEntityMapper, so an exception while reading a field
         * reaches the caller.
         */
        fun mapBeachInfoEntity(dataModel: BeachInfoEntity): BeachInfo {
            // beach is read without a safe call, so its name and poiClass are always taken
            // directly.
            return BeachInfo(
                name = dataModel.beach.name,
                urlized = dataModel.beach.poiClass,
                characteristics = dataModel.entities?.characteristics?.let {
                    BeachFullCharacteristics(
                        description = it.description,
                        length = it.length,
                        width = it.width,
                        occupationLevel = it.occupationLevel,
                        urbanizationLevel = it.urbanizationLevel,
                        composition = it.composition,
                        sandType = it.sandType,
                        nudist = it.nudist,
                        bathConditions = it.bathConditions,
                        anchoringArea = it.anchoringArea,
                        scubaArea = it.scubaArea
                    )
                },
                services = dataModel.entities?.services?.let {
                    // The services fields are copied one to one, and none of them is defaulted.
                    BeachServices(
                        toilets = it.toilets,
                        showers = it.showers,
                        footBaths = it.footBaths,
                        umbrellasRental = it.umbrellasRental,
                        hammocksRental = it.hammocksRental,
                        nauticalsRental = it.nauticalsRental,
                        nauticalClub = it.nauticalClub,
                        restaurants = it.restaurants,
                        beachBars = it.beachBars,
                        cleaning = it.cleaning,
                        litterBins = it.litterBins,
                        telephoneBooths = it.telephoneBooths
                    )
                },
                accesses = dataModel.entities?.accesses?.let {
                    // Access fields keep their entity values, including null.
                    BeachAccesses(
                        car = it.car,
                        foot = it.foot,
                        handicapped = it.handicapped,
                        signposted = it.signposted
                    )
                },
                environmental = dataModel.entities?.environmental?.let {
                    // blueFlag stays nullable here, whereas BeachEntityMapper replaces a missing
                    // value with false.
                    BeachEnvironmental(
                        blueFlag = it.blueFlag,
                        protectedArea = it.protectedArea,
                        vegetation = it.vegetation
                    )
                },
                bus = dataModel.entities?.bus?.let {
                    // Bus and parking each keep only their two fields.
                    BeachBus(
                        line = it.line,
                        available = it.available
                    )
                },
                parking = dataModel.entities?.parking?.let {
                    BeachParking(
                        size = it.size,
                        available = it.available
                    )
                },
                hospital = dataModel.entities?.hospital?.let {
                    // Hospital details are copied as given; photos and source below are passed
                    // through without conversion.
                    BeachHospital(
                        name = it.name,
                        address = it.address,
                        telephone = it.telephone,
                        distance = it.distance
                    )
                },
                municipality = dataModel.entities?.municipality?.let {
                    // The municipality keeps its own id and urlized name, used to open its page.
                    BeachMunicipality(
                        id = it.id,
                        name = it.name,
                        urlized = it.urlized,
                        web = it.web,
                        sportsPort = it.sportsPort
                    )
                },
                photos = dataModel.entities?.photos,
                source = dataModel.entities?.source
            )
        }
    }
}
