/*
 * Drives an editorial content screen split into category tabs, keeping one list of content items
 * per tab index in a single state flow. Applying arguments loads the category list once and picks
 * the initial category. It then fetches the first batch for the selected category and, when a
 * second category exists, prefetches that one into tab index 1. Fetches run through subscriber
 * callbacks that write results into the per-index map, and reaching the end of a list requests the
 * next batch using the date of the last loaded item. selectedCategoryId is shared state, read by
 * every content request that is not given an explicit category.
 */
package es.zenritec.editorialcontent.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.helpers.ShareHelper
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.editorialcontent.domain.GetEditorialContentCategoriesUseCase
import es.zenritec.editorialcontent.domain.GetEditorialContentUseCase
import es.zenritec.editorialcontent.presentation.mapper.EditorialContentCategoryDisplayMapper
import es.zenritec.editorialcontent.presentation.mapper.EditorialContentDisplayMapper
import es.zenritec.editorialcontent.presentation.model.EditorialContentType
import es.zenritec.editorialcontent.domain.model.EditorialContent
import es.zenritec.editorialcontent.domain.model.EditorialContentCategory
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EditorialContentViewModel @Inject constructor(
    private val getEditorialContentUseCase: GetEditorialContentUseCase,
    val editorialContentDisplayMapper: EditorialContentDisplayMapper,
    private val getEditorialContentCategoriesUseCase: GetEditorialContentCategoriesUseCase,
    private val editorialContentCategoryDisplayMapper: EditorialContentCategoryDisplayMapper,
    val shareHelper: ShareHelper,
    val billingProvider: BillingProvider,
    configurationUseCase: ConfigurationUseCase,
) : BaseToolbarViewModel(configurationUseCase, null) {

    /**
     * The map starts empty and the categories start as null; that null is what lets applyArguments
     * run the category load.
     */
    val uiStateFlow = MutableStateFlow(
        UiState(
            editorialContentList = LinkedHashMap(),
            editorialContentCategoriesList = null,
            selectedTab = 0,
        ),
    )

    val uiState = uiStateFlow.asStateFlow()

    var pageIndex: Int = 0
    var page = 1
    /**
     * Set only when categories arrive, from the externally given id or else the first category's
     * id; it stays empty while no category id is available.
     */
    var selectedCategoryId = ""

    /**
     * No page index is passed, so the result lands in the slot of the currently selected tab.
     */
    fun loadEditorialContent() {
        viewModelScope.launch {
            getEditorialContent()
        }
    }

    override fun applyArguments(initParams: Any?) {
        super.applyArguments(initParams)
        // Categories already present means they were loaded before, so applying arguments again
        // neither reloads them nor resets the selection.
        if (uiState.value.editorialContentCategoriesList != null) return
        val initialCategoryId = when (initParams) {
            is Pair<*, *> -> {
                // Only the first element of a Pair (the fragment gives category id, flag) is read as the initial category id. Any other
                // initParams gives null, and the first category is selected.
                initParams.first as String?
            }

            else -> null
        }
        viewModelScope.launch {
            getEditorialContentCategories(
                initialCategoryId,
            )
        }
    }

    override fun handleSponsorResult(event: Any?) {
        // A back icon is shown only when toolbarEnabled is false, and tapping it emits NavBack on
        // the screen flow; otherwise there is no navigation icon.
        publishToolbarState(
            type = ToolbarType.News,
            navIconType = if (toolbarEnabled.not()) {
                ToolbarIconType.Back { _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack }
            } else {
                null
            },
            title = "news",
        )
    }

    /**
     * Only the last EditorialContent item counts. If the page has none, or its display model or
     * date is null, the request goes out with a null date. The batch is always requested for
     * selectedCategoryId, whatever pageIndex is passed.
     */
    fun onLastItemReached(pageIndex: Int) {
        // get latest zoned date time from current list, based on page index
        val latestZonedDateTime = uiState.value.editorialContentList[pageIndex]?.lastOrNull {
            it is EditorialContentType.EditorialContent
        }?.run {
            if (this is EditorialContentType.EditorialContent) {
                return@run editorialContentDisplayModel?.zonedDate
            } else {
                return@run null
            }
        }
        viewModelScope.launch {
            loadNextPage(lastItemZonedDateTime = latestZonedDateTime)
        }
    }

    /**
     * Replaces, rather than appends to, the list at the key, and builds a new map so the previous
     * state value is left as it was. Example: with pageIndex null and selectedTab 2, key 2 is
     * overwritten and all other keys are kept.
     */
    fun updateEditorialContent(
        content: List<EditorialContentType>,
        pageIndex: Int? = null,
    ) = uiStateFlow.update {
        it.copy(
            editorialContentList = it.editorialContentList.toMutableMap().apply {
                this[pageIndex ?: it.selectedTab] = content
            },
        )
    }

    /**
     * Always asks for the newest batch, since lastItemZonedDateTime is null; the category falls
     * back to selectedCategoryId.
     */
    private suspend fun getEditorialContent(
        pageIndex: Int? = null,
        categoryId: String? = null,
    ) = getEditorialContentUseCase.execute(
        lastItemZonedDateTime = null,
        categoryId = categoryId ?: selectedCategoryId,
        createSubscriber(
            onNext = { response ->
                (response as List<*>).map { EditorialContentType.EditorialContent(editorialContentDisplayMapper.toDisplayModel(it as EditorialContent)) }.run {
                    // An empty response leaves the existing list, or the missing key, untouched.
                    if (isNotEmpty()) updateEditorialContent(this, pageIndex = pageIndex)
                }
            },
            onError = { error ->
                val currentPageContent = pageIndex?.run {
                    uiState.value.editorialContentList[pageIndex]
                }
                if (currentPageContent.isNullOrEmpty()) {
                    updateEditorialContent(emptyList(), pageIndex = pageIndex)
                    postError(
                        screenName = "editorial_content",
                        error = error,
                    )
                }
            },
        ),
    )

    private suspend fun getEditorialContentCategories(
        categoryId: String? = null,
    ) = getEditorialContentCategoriesUseCase.execute(
        createSubscriber(
            onNext = { result ->
                val categories = (result as List<*>).filterIsInstance<EditorialContentCategory>()
                // If not externally selected, we select first as initial one
                selectedCategoryId = categoryId ?: categories.firstOrNull()?.id ?: ""
                uiStateFlow.update {
                    // indexOfFirst gives -1 when no category has the selected id, and
                    // coerceAtLeast turns that into tab 0.
                    it.copy(
                        selectedTab = categories.indexOfFirst { category ->
                            category.id == selectedCategoryId
                        }.coerceAtLeast(0),
                        editorialContentCategoriesList =
                            categories.mapIndexed { i, editorialContentCategory ->
                                AnimatedTabItemDisplayModel.EditorialContentAnimatedTabItem(
                                    id = editorialContentCategory.id,
                                    index = i,
                                    text = editorialContentCategory.name,
                                    selected = if (selectedCategoryId.isNotNull()) {
                                        selectedCategoryId == editorialContentCategory.id
                                    } else {
                                        i == 0
                                    },
                                )
                            },
                    )
                }
                loadEditorialContent()
                // load second page
                if (categories.size > 1) {
                    // The second category is always stored at key 1, whichever tab is selected. It
                    // runs in its own coroutine, so it can finish before or after the load started
                    // just above.
                    val nextCategoryId = categories[1].id
                    val nextCategoryPageIndex = 1
                    viewModelScope.launch {
                        getEditorialContent(
                            categoryId = nextCategoryId,
                            pageIndex = nextCategoryPageIndex,
                        )
                    }
                }
            },
            onError = { error ->
                postError(
                    screenName = "editorial_content",
                    error = error,
                )
            },
        ),
    )

    /**
     * Continues the selected category from the given date. Results go to
     * EditorialContentViewModelResultLambda, and a failure changes no state and posts no error.
     */
    private suspend fun loadNextPage(
        lastItemZonedDateTime: ZonedDateTime? = null,
    ) = getEditorialContentUseCase.execute(
        lastItemZonedDateTime = lastItemZonedDateTime,
        selectedCategoryId,
        createSubscriber(
            onNext = { EditorialContentViewModelResultLambda(this, 1).invoke(it) },
            onError = {},
        ),
    )

    /**
     * Keys of editorialContentList are tab indexes matching category positions, and
     * editorialContentCategoriesList stays null until the categories load.
     */
    data class UiState(
        val editorialContentList: Map<Int, List<EditorialContentType>>,
        val editorialContentCategoriesList: List<AnimatedTabItemDisplayModel>?,
        val selectedTab: Int,
    )
}
