/*
 * Converts domain related videos into display models, formats the duration as zero-padded minutes
 * and seconds, and starts every item as not yet shown.
 */
package es.zenritec.video.presentation.mapper

import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.video.domain.model.RelatedVideoData
import es.zenritec.video.presentation.model.RelatedVideoDisplayModel
import javax.inject.Inject

class RelatedVideoDisplayMapper @Inject constructor() :
    BaseDisplayMapper<RelatedVideoData, RelatedVideoDisplayModel>() {

    companion object {
        @JvmStatic
        fun map(domainModel: RelatedVideoData) =
            with(domainModel) {
                // For duration 125 this gives "02:05", while 3725 gives "62:05" because minutes
                // are not capped at an hour.
                RelatedVideoDisplayModel(
                    title,
                    mediaId,
                    image,
                    duration.run {
                        "%02d:%02d".format(DateHelper.locale, this / 60, this % 60)
                    },
                    link,
                    false
                )
            }
    }

    override fun toDisplayModel(domainModel: RelatedVideoData): RelatedVideoDisplayModel =
        map(domainModel)
}
