package es.zenritec.coretemp.presentation.view

import android.os.Bundle

/**
 * Screen-view callback of a compose bottom sheet: the analytics helper hands it the screen-view
 * event, which the sheet then sends; a null event is ignored.
 */
class DialogScreenViewCallback(
    private val fragment: BaseBottomComposeSheetDialogFragment<*>,
    private val kind: Int,
) : (Pair<String, Bundle>?) -> Unit {

    override fun invoke(event: Pair<String, Bundle>?) {
        if (event != null) {
            fragment.sendScreenViewEvent(event)
        }
    }
}
