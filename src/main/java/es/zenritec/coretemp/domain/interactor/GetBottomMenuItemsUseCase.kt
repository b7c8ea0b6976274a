/*
 * Fetches the bottom menu items from the menu repository through BaseUseCase.setUp and hands them
 * to a subscriber, with each item's uri turned into an app link. Errors and other responses go to
 * onError, as in BaseUseCase.subscribe.
 */
package es.zenritec.coretemp.domain.interactor

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.domain.model.MenuItem
import es.zenritec.coretemp.domain.repository.MenuRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetBottomMenuItemsUseCase @Inject constructor(
    private val menuRepositoryContract: MenuRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    private val appScheme = "climaweather://"

/**
 * Loads the bottom menu items, maps them with the app scheme and passes them to the subscriber.
 * @param subscriberBottomMenuItems Observer to handle the mapped menu items or errors.
 */
suspend fun getBottomMenuItems(subscriberBottomMenuItems: Subscriber<Any?>) =
    setUp(menuRepositoryContract.getBottomMenuItems(), subscriberBottomMenuItems).collect { response ->
            when (response) {
                is DataResponse.SuccessResponse<*> -> {
                    // Non-list data passes through unchanged. In a list, every element must be a
                    // MenuItem, or the cast throws here, outside setUp's catch.
                    subscriberBottomMenuItems.onNext(
                        (response.data as? List<*>)?.map { item -> (item as MenuItem).copy(uri = appScheme + item.uri) } ?: response.data
                    )
                }

                is DataResponse.ErrorResponse -> subscriberBottomMenuItems.onError(
                    response.error
                )

                is DataResponse.OtherResponse -> subscriberBottomMenuItems.onError(
                    BaseError.EmptyError
                )
            }
        }
    }
