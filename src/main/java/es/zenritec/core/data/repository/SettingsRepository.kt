/*
 * Fetches remote settings, stores their tabs, structures, configuration pairs and sponsors in the
 * local database, and returns the mapped sponsors as a flow. getSettings calls the settings
 * service and passes the response to handleSettingsResponse. That method builds the tab rows,
 * hands storage to saveData, then replaces the sponsor table. When the call fails and no tabs are
 * stored yet, bundled default settings go through the same path before the error is emitted. A
 * null DAO or collaborator turns its step into a no-op rather than a failure.
 */
package es.zenritec.core.data.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import es.zenritec.core.data.api.SettingsApi
import es.zenritec.core.data.mapper.SponsorEntityMapper
import es.zenritec.core.data.model.KeyValueEntity
import es.zenritec.core.data.model.SettingsEntity
import es.zenritec.core.domain.contract.ConfigurationApiContract
import es.zenritec.core.domain.contract.SettingsRepositoryContract
import es.zenritec.core.domain.extensions.toJson2
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Sponsor
import es.zenritec.core.domain.model.SponsorType
import es.zenritec.db.data.dao.ConfigurationDao
import es.zenritec.db.data.dao.CurrentConditionsDao
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.SponsorDao
import es.zenritec.db.data.dao.StructureDao
import es.zenritec.db.data.dao.TabBarDao
import es.zenritec.db.data.dao.WeatherSegmentDao
import es.zenritec.db.data.mapper.MenuDbMapper
import es.zenritec.db.data.mapper.SponsorDbMapper
import es.zenritec.db.data.model.ConfigurationDB
import es.zenritec.db.data.model.SponsorDB
import es.zenritec.db.data.model.StructureDB
import es.zenritec.db.data.model.TabBarDB
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Each nullable dependency gates only its own step. For example, a null tabBarDao means tabs are
 * neither replaced nor checked for the default fallback.
 */
open class SettingsRepository(
    private val settingsApi: SettingsApi,
    private val menuDbMapper: MenuDbMapper?,
    private val sponsorDbMapper: SponsorDbMapper,
    private val sponsorDao: SponsorDao,
    private val sponsorEntityMapper: SponsorEntityMapper,
    private val tabBarDao: TabBarDao?,
    private val structureDao: StructureDao?,
    private val currentConditionsDao: CurrentConditionsDao?,
    private val heightsDao: HeightsDao?,
    private val configurationDao: ConfigurationDao,
    private val configurationApi: ConfigurationApiContract?,
    private val weatherSegmentDao: WeatherSegmentDao?
) : BaseRepository(), SettingsRepositoryContract {
    /**
     * Exceptions from the delete are recorded in Crashlytics and swallowed, so callers never see a
     * failure.
     */
    override suspend fun removeSponsors() {
        try {
            sponsorDao.deleteAll()
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Obtener datos de configuracion(Sponsor, tabs)
     */
    override fun getSettings(): Flow<DataResponse<List<Sponsor>>> {
        // An exception thrown anywhere in this block reaches the catch below, whether it comes
        // from the API call or from storing its data.
        return flow {
            // The stored "app_error_string" configuration row is removed before each request.
            configurationDao.deleteByKey("app_error_string")
            // The status code falls back to 14 when configurationApi is null, and an empty API key
            // is sent as null.
            emit(
                handleSettingsResponse(
                    settingsApi.settingsService.getSettings(
                        configurationApi?.getStatusCode() ?: 14,
                        configurationApi?.getApiKey()?.takeIf { it.isNotEmpty() }
                    )
                ).wrapNonEmpty()
            )
        }.catch {
            // This branch runs only after a failure. The fallback needs a tabBarDao holding no
            // tabs, because a null DAO makes the comparison false.
            var settingsEntity: SettingsEntity? = null
            // Sin pestañas guardadas, se usan los ajustes por defecto incluidos en assets
            if (tabBarDao?.getAllTabBars()?.isEmpty() == true) {
                try {
                    val inputs = settingsApi.context.assets.open("DefaultAppSettings.json")
                    inputs.bufferedReader().use {
                        // The asset's lines are joined without separators before Gson parses them.
                        settingsEntity = Gson().fromJson(
                            it.readLines().joinToString(""),
                            SettingsEntity::class.java
                        )
                    }
                } catch (e: Exception) {
                    // A missing or unparsable asset is recorded and leaves settingsEntity null, so
                    // nothing is stored.
                    Firebase.crashlytics.recordException(e)
                }
                // The sponsors returned here are discarded; only the stored side effects matter.
                settingsEntity?.run {
                    handleSettingsResponse(this)
                }
            }
            // The error response is emitted even when defaults were stored, so callers still learn
            // that the request failed.
            emit(it.toErrorResponse())
        }
    }

    /**
     * Clears cached current conditions, heights and weather segments, points configurationApi at a
     * new base URL, then emits true. Any failure is emitted as an error response instead.
     */
    override fun observeSettingsChanges() = flow {
        currentConditionsDao?.clearCurrent()
        heightsDao?.deleteAll()
        weatherSegmentDao?.deleteAll()
        configurationApi?.setBaseUrl("WARNINGS_ENDPOINT_CACHE")
        emit(true.wrapNonEmpty())
    }.catch { emit(it.toErrorResponse()) }

    /**
     * Almacenar en DB datos de algunos campos de la respuesta de la api
     */
    private suspend fun handleSettingsResponse(settings: SettingsEntity): List<Sponsor> {
        val listMenu = arrayListOf<TabBarDB>()
        settings.buttons.forEach {
            // A button becomes a TabBarDB only when menuDbMapper is non-null. Otherwise listMenu
            // stays empty and saveData clears the tabs without inserting any.
            menuDbMapper?.run { listMenu.add(TabBarDB(it.id, it.title, it.icon.url, it.uri)) }
        }

        saveData(
            listMenu,
            settings.structures,
            settings.configurations
        )

        // For example, sponsor ids [splash_logo_app, splash, home] become [splash_logo_app, home]
        // before mapping, and entries the mapper turns into null are dropped.
        val sponsorsDataList = settings.sponsors
            .let { settingsSponsors ->
                // si existe el logo de splash, se descarta el sponsor "splash"
                if (settingsSponsors.any { it.id == "splash_logo_app" }) {
                    settingsSponsors.filter { it.id != "splash" }
                } else {
                    settingsSponsors
                }
            }
            .let { sponsorEntityMapper.mapList(it) }.filterNotNull().toMutableList()

        // The sponsor table is replaced through updateSponsors with one row per sponsor, and
        // sponsors whose type is null get no row.
        sponsorDao.updateSponsors(sponsorsDataList.mapNotNull { it ->
            when (val type = it.type) {
                is SponsorType.SectionSponsor -> {
                    SponsorDB(
                        type = "section",
                        target = type.target,
                        sponsorId = type.sponsorId,
                        ctaLogoUrl = type.cta?.logoUrl,
                        ctaLogoText = type.cta?.logoText,
                        ctaLogoColor = type.cta?.logoTextColor,
                        ctaBackgroundUrl = type.cta?.backgroundUrl,
                        ctaBackgroundColor = type.cta?.backgroundColor,
                        headerLogoUrl = type.header?.logoUrl,
                        headerLogoText = type.header?.logoText,
                        headerLogoColor = type.header?.logoTextColor,
                        headerBackgroundUrl = type.header?.backgroundUrl,
                        headerBackgroundColor = type.header?.backgroundColor,
                    )
                }

                is SponsorType.SplashSponsor -> {
                    SponsorDB(
                        type = "splash",
                        sponsorId = type.sponsorId,
                        splashLogoUrl = type.logoUrl,
                        splashLogoText = type.logoText,
                        splashLogoTextColor = type.logoTextColor,
                        splashBackgroundColor = type.backgroundColor,
                        splashBackgroundMobileUrl = type.backgroundMobileUrl,
                        splashBackgroundTabletUrl = type.backgroundTabletUrl
                    )
                }

                // Advice sponsors store only their type.
                SponsorType.AdviceSponsor -> {
                    SponsorDB(type = "advice")
                }

                null -> null
            }
        }.toCollection(arrayListOf()))

        // The returned list still includes sponsors with a null type, so it can be longer than
        // what was stored.
        return sponsorsDataList
    }

    /**
     * Metodo para almacenar datos de campos de Settings en las clases correspondientes en DB
     * @param menuList datos menu
     * @param structures datos estructuras
     * @param configurations datos configuracion
     */
    private suspend fun saveData(
        menuList: ArrayList<TabBarDB>,
        structures: List<*>,
        configurations: List<KeyValueEntity>
    ) {
        // Tabs are cleared and reinserted in button order, so the stored set mirrors the latest
        // response.
        tabBarDao?.also { dao ->
            dao.clearTabBars()
            menuList.forEach {
                dao.insertTabBar(it)
            }
        }

        // The structures list is serialized to JSON and stored under the single key "more" with no
        // poiId.
        structureDao?.findToInsertOrUpdate(
            StructureDB(key = "more", payload = structures.toJson2(), poiId = null)
        )

        // Each pair is upserted by key, and keys missing from the response stay in the table.
        configurations.forEach {
            configurationDao.upsert(ConfigurationDB(
                it.key,
                it.value
            ))
        }
    }
}
