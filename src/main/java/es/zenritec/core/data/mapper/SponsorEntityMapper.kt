/*
 * Converts sponsor entities into domain sponsors, choosing the sponsor type from the payload's
 * kind string. Splash kinds copy the logo, color and background fields through normalizeText.
 * Section sponsors carry a target, an id and optional call-to-action and header blocks, and advice
 * sponsors carry no data. Any other kind maps to null, so mapList can return a list with null
 * entries.
 */
package es.zenritec.core.data.mapper

import es.zenritec.core.data.model.SponsorChildEntity
import es.zenritec.core.data.model.SponsorEntity
import es.zenritec.core.domain.model.Sponsor
import es.zenritec.core.domain.model.SponsorInfo
import es.zenritec.core.domain.model.SponsorType
import es.zenritec.core.presentation.extensions.normalizeText
import javax.inject.Inject

class SponsorEntityMapper @Inject constructor() :
    BaseEntityMapper<SponsorEntity, Sponsor?>() {

    override fun map(dataModel: SponsorEntity): Sponsor? {
        with(dataModel) {
            with(payload) {
                // Both "splash" and "splash_logo_app" produce the same splash sponsor. Matching is
                // exact, so a kind that differs only in case falls to the null branch.
                return when (kind) {
                    "splash", "splash_logo_app" -> {
                        Sponsor(
                            type = SponsorType.SplashSponsor(
                                sponsorId = normalizeText(sponsorId),
                                topLogoUrl = normalizeText(topLogoUrl),
                                logoUrl = normalizeText(logoUrl),
                                logoText = normalizeText(logoText),
                                logoTextColor = normalizeText(logoTextColor),
                                backgroundColor = normalizeText(backgroundColor),
                                backgroundMobileUrl = normalizeText(backgroundMobileUrl),
                                backgroundTabletUrl = normalizeText(backgroundTabletUrl)
                            )
                        )
                    }
                    "section" -> {
                        // Target and sponsorId are passed on as received, while the nested cta and
                        // header go through toSponsorInfo.
                        Sponsor(
                            type = SponsorType.SectionSponsor(
                                target = target,
                                sponsorId = sponsorId,
                                cta = toSponsorInfo(cta),
                                header = toSponsorInfo(header)
                            )
                        )
                    }
                    "advice" -> {
                        Sponsor(type = SponsorType.AdviceSponsor)
                    }
                    else -> {
                        null
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A missing child entity yields null instead of an empty SponsorInfo; otherwise each of
         * its five fields goes through normalizeText.
         */
        private fun toSponsorInfo(entity: SponsorChildEntity?): SponsorInfo? {
            return entity?.let {
                with(entity) {
                    SponsorInfo(
                        logoUrl = normalizeText(logoUrl),
                        logoText = normalizeText(logoText),
                        logoTextColor = normalizeText(logoTextColor),
                        backgroundUrl = normalizeText(backgroundUrl),
                        backgroundColor = normalizeText(backgroundColor)
                    )
                }
            }
        }
    }
}
