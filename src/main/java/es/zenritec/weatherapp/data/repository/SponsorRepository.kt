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

class SponsorRepository(
    private val sponsorDao: SponsorDao,
    private val sponsorDbMapper: SponsorDbMapper
): BaseRepository(), SponsorRepositoryContract {

    /**
     * Any exception from the DAO or the mapping is emitted as an error response, not thrown to the
     * collector.
     */
    override fun getSponsorList(): Flow<DataResponse<List<Sponsor>>> = flow {
        val sponsorsEntity = sponsorDao.getSponsors()
        // Rows whose type is not "section", "splash" or "advice" map to null and are dropped by
        // filterNotNull. The list can therefore be empty even when rows exist.
        val sponsorsList = sponsorsEntity.map {
            when (it.type) {
                "section" -> {
                    // Godfather info is built only when at least one of its five fields is
                    // non-null. If all five are null the sponsor gets null rather than an info
                    // object with every field empty.
                    val godfatherInfo =
                        listOf<String?>(
                            it.godfatherLogoDark,
                            it.godfatherLogoLight,
                            it.godfatherUrl,
                            it.godfatherExclusionZones,
                            it.godfatherDetailType
                        ).any { info -> info != null }
                            .let { hasMore ->
                                if (hasMore) {
                                    SponsorInfo(
                                        it.godfatherLogoDark,
                                        it.godfatherLogoLight,
                                        it.godfatherUrl,
                                        it.godfatherExclusionZones,
                                        it.godfatherDetailType
                                    )
                                } else {
                                    null
                                }
                            }
                    // Godson info follows the same rule as the godfather info, using its own five
                    // fields.
                    val godsonInfo =
                        listOf<String?>(
                            it.godsonLogoDark,
                            it.godsonLogoLight,
                            it.godsonUrl,
                            it.godsonExclusionZones,
                            it.godsonDetailType
                        ).any { info -> info != null }
                            .let { hasMore ->
                                if (hasMore) {
                                    SponsorInfo(
                                        it.godsonLogoDark,
                                        it.godsonLogoLight,
                                        it.godsonUrl,
                                        it.godsonExclusionZones,
                                        it.godsonDetailType
                                    )
                                } else {
                                    null
                                }
                            }

                    // Exclusion zones and detail type are passed on as raw strings, unparsed.
                    Sponsor(
                        SponsorType.SectionSponsor(
                            type = it.sectionType,
                            title = it.title,
                            godfatherInfo = godfatherInfo,
                            godsonInfo = godsonInfo
                        )
                    )
                }

                "splash" -> Sponsor(
                    SponsorType.SplashSponsor(
                        title = it.title,
                        subTitle = it.subTitle,
                        endTitle = it.endTitle,
                        backgroundDark = it.backgroundDark,
                        backgroundLight = it.backgroundLight,
                        logoDark = it.logoDark,
                        logoLight = it.logoLight,
                        timeToShow = null
                    )
                )

                "advice" -> Sponsor(
                    SponsorType.AdviceSponsor
                )

                else -> null
            }
        }.filterNotNull()
        emit(wrapNonEmpty(sponsorsList))
    }.catch { emit(toErrorResponse(it)) }

}
