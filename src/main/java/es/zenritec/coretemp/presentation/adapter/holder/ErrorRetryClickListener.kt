/*
 * Handles a tap on an error item's retry view: the holder switches to its loading state for the
 * given loading type, and the error's action is run.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import android.view.View
import android.widget.TextView
import es.zenritec.coretemp.presentation.adapter.AdapterLoadingType
import es.zenritec.coretemp.presentation.model.display.common.ErrorDisplayModel

class ErrorRetryClickListener(
    private val holder: BaseViewHolder<*>,
    private val loadingType: AdapterLoadingType,
    private val errorModel: ErrorDisplayModel,
    private val actionView: TextView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.showLoading(loadingType)
        errorModel.action.invoke()
        // After the action runs, the action view's click listener is removed, so more taps do
        // nothing until a new listener is set.
        actionView.setOnClickListener(null)
    }
}
