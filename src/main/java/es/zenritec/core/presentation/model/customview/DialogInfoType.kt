/*
 * Models an error dialog whose title is always R.string.share_error and whose action is null; the
 * title argument of ShareError becomes the button text.
 */
package es.zenritec.core.presentation.model.customview

import com.clima.weatherapp.R

sealed class DialogInfoType(
    val buttonTextRes: Int?
) {
    val titleRes: Int = R.string.share_error
    val action: (() -> Unit)? = null
    class ShareError(title: Int?) : DialogInfoType(title) {
        companion object {
            val instance = DialogInfoType.ShareError(
                title = R.string.close
            )
        }
    }
}
