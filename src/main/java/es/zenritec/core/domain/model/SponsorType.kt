/*
 * Models the sponsor variants a screen can carry as a closed hierarchy, so a when over SponsorType
 * can be exhaustive across splash, section and advice sponsors. The two classes that carry data
 * are plain classes with hand-written equals, hashCode and toString. Those methods compare, hash
 * and print every constructor property, so instances act as values in sets, maps and change
 * checks. AdviceSponsor holds no data and is a single object.
 */
package es.zenritec.core.domain.model

sealed class SponsorType {
    class SplashSponsor(
        val sponsorId: String?,
        val topLogoUrl: String?,
        val logoUrl: String?,
        val logoText: String?,
        val logoTextColor: String?,
        val backgroundColor: String?,
        val backgroundMobileUrl: String?,
        val backgroundTabletUrl: String?
    ) : SponsorType() {
        /**
         * Every field is nullable and compared with ==, so two splash sponsors whose eight fields
         * are all null are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SplashSponsor) return false

            if (sponsorId != other.sponsorId) return false
            if (topLogoUrl != other.topLogoUrl) return false
            if (logoUrl != other.logoUrl) return false
            if (logoText != other.logoText) return false
            if (logoTextColor != other.logoTextColor) return false
            if (backgroundColor != other.backgroundColor) return false
            if (backgroundMobileUrl != other.backgroundMobileUrl) return false
            if (backgroundTabletUrl != other.backgroundTabletUrl) return false
            return true
        }

        /**
         * Null fields contribute 0 under the usual 31 multiplier, so an instance with all eight
         * fields null hashes to 0, matching what equals does in that case.
         */
        override fun hashCode(): Int {
            var result = sponsorId?.hashCode() ?: 0
            result = 31 * result + (topLogoUrl?.hashCode() ?: 0)
            result = 31 * result + (logoUrl?.hashCode() ?: 0)
            result = 31 * result + (logoText?.hashCode() ?: 0)
            result = 31 * result + (logoTextColor?.hashCode() ?: 0)
            result = 31 * result + (backgroundColor?.hashCode() ?: 0)
            result = 31 * result + (backgroundMobileUrl?.hashCode() ?: 0)
            result = 31 * result + (backgroundTabletUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SplashSponsor(sponsorId=$sponsorId, topLogoUrl=$topLogoUrl, logoUrl=$logoUrl, " +
                    "logoText=$logoText, logoTextColor=$logoTextColor, backgroundColor=$backgroundColor, " +
                    "backgroundMobileUrl=$backgroundMobileUrl, backgroundTabletUrl=$backgroundTabletUrl)"
        }
    }
    class SectionSponsor(
        val target: String?,
        val sponsorId: String?,
        val cta: SponsorInfo?,
        val header: SponsorInfo?
    ) : SponsorType() {
        /**
         * cta and header are compared through SponsorInfo's own equals, so this equality goes only
         * as deep as that type's does.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionSponsor) return false

            if (target != other.target) return false
            if (sponsorId != other.sponsorId) return false
            if (cta != other.cta) return false
            if (header != other.header) return false

            return true
        }

        override fun hashCode(): Int {
            var result = target?.hashCode() ?: 0
            result = 31 * result + (sponsorId?.hashCode() ?: 0)
            result = 31 * result + (cta?.hashCode() ?: 0)
            result = 31 * result + (header?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SectionSponsor(target=$target, sponsorId=$sponsorId, cta=$cta, header=$header)"
        }
    }

    /**
     * As a data object it equals only itself and prints as AdviceSponsor.
     */
    data object AdviceSponsor : SponsorType()
}
