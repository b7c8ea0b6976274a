/*
 * Reads every stored sponsor row and turns each one into a domain Sponsor whose variant depends on
 * the row's type text: "section", "splash" or "advice". Rows of any other type are dropped. The
 * resulting list goes through wrapNonEmpty inside a single-emission flow. Any exception thrown
 * while reading or mapping is caught and emitted as an error response instead.
 */
package es.zenritec.weatherapp.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Sponsor
import es.zenritec.core.domain.model.SponsorInfo
import es.zenritec.core.domain.model.SponsorType
import es.zenritec.coretemp.domain.repository.SponsorRepositoryContract
import es.zenritec.db.data.dao.SponsorDao
import es.zenritec.db.data.mapper.SponsorDbMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class SponsorRepository @Inject constructor(
    private val sponsorDao: SponsorDao,
    private val sponsorDbMapper: SponsorDbMapper
): BaseRepository(), SponsorRepositoryContract {

    /**
     * Cold flow: the DAO query runs anew on each collection, and one value, data or error, is
     * emitted per collection.
     */
    override fun getSponsorList(): Flow<DataResponse<List<Sponsor>>> = flow {
        // A null result from the DAO is treated as an empty table, so the mapping below runs on an
        // empty list instead of failing.
        val sponsorsEntity = sponsorDao.getSponsors().orEmpty()
        val sponsorsList = sponsorsEntity.map {
            // Type strings are matched exactly and case-sensitively. For example, a row typed
            // "Splash" falls to the else branch, maps to null and is removed by filterNotNull, so
            // it never reaches the caller.
            when (it.type) {
                "section" -> {
                    // The call-to-action info is built only when at least one of its five fields
                    // is non-null. If all five are null the sponsor gets null rather than an info
                    // object with every field empty.
                    val godfatherInfo =
                        listOf<String?>(
                            it.ctaLogoUrl,
                            it.ctaLogoText,
                            it.ctaLogoColor,
                            it.ctaBackgroundUrl,
                            it.ctaBackgroundColor
                        ).any { info -> info != null }
                            .let { hasMore ->
                                if (hasMore) {
                                    // Arguments are passed by position, so their order must match
                                    // the constructor's parameter order: logo URL, logo text, logo
                                    // colour, background URL, background colour.
                                    SponsorInfo(
                                        it.ctaLogoUrl,
                                        it.ctaLogoText,
                                        it.ctaLogoColor,
                                        it.ctaBackgroundUrl,
                                        it.ctaBackgroundColor
                                    )
                                } else {
                                    null
                                }
                            }
                    // The header info follows the same rule, using its own five fields.
                    val godsonInfo =
                        listOf<String?>(
                            it.headerLogoUrl,
                            it.headerLogoText,
                            it.headerLogoColor,
                            it.headerBackgroundUrl,
                            it.headerBackgroundColor
                        ).any { info -> info != null }
                            .let { hasMore ->
                                if (hasMore) {
                                    SponsorInfo(
                                        it.headerLogoUrl,
                                        it.headerLogoText,
                                        it.headerLogoColor,
                                        it.headerBackgroundUrl,
                                        it.headerBackgroundColor
                                    )
                                } else {
                                    null
                                }
                            }

                    // Example: a section row with only headerLogoUrl set yields cta = null and
                    // header = SponsorInfo(url, null, null, null, null).
                    Sponsor(
                        SponsorType.SectionSponsor(
                            target = it.target,
                            sponsorId = it.sponsorId,
                            cta = godfatherInfo,
                            header = godsonInfo
                        )
                    )
                }

                "splash" -> Sponsor(
                    SponsorType.SplashSponsor(
                        sponsorId = it.sponsorId,
                        topLogoUrl = it.splashTopLogoUrl,
                        logoUrl = it.splashLogoUrl,
                        logoText = it.splashLogoText,
                        logoTextColor = it.splashLogoTextColor,
                        backgroundColor = it.splashBackgroundColor,
                        backgroundMobileUrl = it.splashBackgroundMobileUrl,
                        backgroundTabletUrl = it.splashBackgroundTabletUrl
                    )
                )

                "advice" -> Sponsor(
                    SponsorType.AdviceSponsor
                )

                else -> null
            }
        }.filterNotNull()
        // wrapNonEmpty receives the already filtered list, so a table holding only rows of unknown
        // types produces the same empty list as an empty table.
        emit(wrapNonEmpty(sponsorsList))
    }.catch { emit(toErrorResponse(it)) }

}
