/*
 * Pairs a background colour resource with a content colour resource for each feedback style, so a
 * view can colour itself from one value. Every case is a plain class with a shared instance that
 * holds its fixed pair. Other instances can be built, but they compare by identity.
 */
package es.zenritec.core.presentation.model.customview

import com.clima.weatherapp.R

sealed class FeedbackType(
    val backgroundRes: Int,
    val contentRes: Int,
) {
    class Error(
        background: Int,
        content: Int
    ) : FeedbackType(background, content) {
        companion object {
            val instance = Error(
                background = R.color.R_500,
                content = R.color.S_500,
            )
        }
    }

    class Success(
        background: Int,
        content: Int
    ) : FeedbackType(background, content) {
        companion object {
            val instance = Success(
                background = R.color.G_500,
                content = R.color.S_500,
            )
        }
    }

    class Warning(
        background: Int,
        content: Int
    ) : FeedbackType(background, content) {
        companion object {
            /**
             * Warning is the only shared instance whose content colour is not S_500.
             */
            val instance = Warning(
                background = R.color.Y_400,
                content = R.color.I_500,
            )
        }
    }

    class Default(
        background: Int,
        content: Int
    ) : FeedbackType(background, content) {
        companion object {
            val instance = Default(
                background = R.color.N_200,
                content = R.color.S_500,
            )
        }
    }
}
