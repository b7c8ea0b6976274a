/*
 * Handles the result of a weather load according to kind. Kinds 0 and 1 store the payload box list
 * on the view model and then call loadHours with configOrValue as a BoxConfiguration and a
 * BoxConfigurationCallback tagged with the same kind. Kind 0 first attaches the received sponsor
 * list. Any other kind treats payload as an error message and value as a BaseError, posting them
 * with an ErrorMessageHandler. That handler takes flag, extra and configOrValue read as Doubles,
 * so configOrValue's type depends on kind.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.coretemp.presentation.model.boxes.BoxConfiguration
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import java.io.Serializable
import java.util.ArrayList

class WeatherResultHandler(
    val viewModel: BaseWeatherViewModel,
    val payload: Serializable?,
    val flag: Boolean,
    val extra: Serializable?,
    val configOrValue: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                val anunciList = value as List<*>
                var boxes = payload as ArrayList<BoxDisplayModel>
                if (anunciList.isNotEmpty()) {
                    // The result of attachSponsors replaces the payload list; with no entries the
                    // payload is used as received.
                    boxes = viewModel.boxDisplayMapper.attachSponsors(boxes, anunciList)
                }
                viewModel.boxes = boxes
                val boxConfiguration = configOrValue as BoxConfiguration?
                viewModel.loadHours(
                    boxConfiguration = boxConfiguration,
                    flag = flag,
                    callback = BoxConfigurationCallback(viewModel, boxConfiguration, flag, 0)
                )
            }

            1 -> {
                viewModel.boxes = payload as ArrayList<BoxDisplayModel>
                val boxConfiguration = configOrValue as BoxConfiguration?
                viewModel.loadHours(
                    boxConfiguration = boxConfiguration,
                    flag = flag,
                    callback = BoxConfigurationCallback(viewModel, boxConfiguration, flag, 1)
                )
            }

            else -> {
                val message = payload as String
                viewModel.postError(
                    message,
                    value as BaseError,
                    action = ErrorMessageHandler(
                        viewModel,
                        flag,
                        extra as Double?,
                        configOrValue as Double?,
                        message
                    )
                )
            }
        }
    }
}
