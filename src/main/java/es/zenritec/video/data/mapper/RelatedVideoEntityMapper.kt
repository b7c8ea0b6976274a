/*
 * Converts one decoded player playlist entry into the domain's related-video record, copying
 * title, media id, image and duration unchanged and choosing a single playback link from the
 * entry's sources.
 */
package es.zenritec.video.data.mapper

import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.video.data.model.JWPlayerVideoEntityResponse
import es.zenritec.video.domain.model.RelatedVideoData
import javax.inject.Inject

class RelatedVideoEntityMapper @Inject constructor(
): BaseEntityMapper<JWPlayerVideoEntityResponse, RelatedVideoData>() {

    public override fun map(dataModel: JWPlayerVideoEntityResponse): RelatedVideoData {
        return dataModel.mapToRelatedVideoData()
    }

    // Prefers the HLS (m3u8) source, otherwise the labelled source with the highest label
    private fun JWPlayerVideoEntityResponse.mapToRelatedVideoData(): RelatedVideoData {
        // Labels are ranked by their digits only: "720p" gives 720 and "1080p" gives 1080, so the
        // 1080p file wins, while a label with no digits ranks as 0.
        return RelatedVideoData(
            title = title,
            mediaId = mediaId,
            image = image,
            duration = duration,
            link = sources.find { it.file.endsWith("m3u8") }?.file
                ?: sources.filter { it.label.isNotNull() }
                    .maxBy { it.label!!.filter(Char::isDigit).toIntOrNull() ?: 0 }.file
            )
    }
}
