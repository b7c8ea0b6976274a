/*
 * Concrete point mapper reusing the base conversions. The plain forward mapping keeps the domain
 * foreign flag, while the country variant recomputes it against a configured country code. The
 * reverse mapping goes through the companion to the base inverse.
 */
package es.zenritec.coretemp.presentation.mapper

import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

import javax.inject.Inject

class PoiDisplayMapper @Inject constructor() : BasePoiDisplayMapper<Poi, PoiDisplayModel>() {
    override fun toDisplayModel(domainModel: Poi): PoiDisplayModel =
        this@PoiDisplayMapper.toPoiDisplayModel(domainModel)

    fun toDisplayModelForCountry(
        domainModel: Poi,
        configCountryCode: String,
    ): PoiDisplayModel = this@PoiDisplayMapper.toPoiDisplayModel(
        domainModel = domainModel,
        countryCode = configCountryCode,
    )

    override fun toDomainModel(displayModel: PoiDisplayModel): Poi =
        toDomainPoi2(displayModel)

    companion object {
        fun toDomainPoi2(displayModel: PoiDisplayModel): Poi = BasePoiDisplayMapper.toDomainPoi(displayModel)
    }
}
