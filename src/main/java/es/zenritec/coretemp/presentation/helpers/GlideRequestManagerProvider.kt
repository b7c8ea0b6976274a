package es.zenritec.coretemp.presentation.helpers

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Helper object to provide a Glide [RequestManager] for a [Context].
 */
object GlideRequestManagerProvider {

    /**
     * Returns a [RequestManager] associated with the given [context].
     *
     * @param context The context associated with the request.
     * @return A [RequestManager] instance.
     */
    fun getRequestManager(context: Context): RequestManager {
        // Glide ties the request lifetime to this context; an application context keeps requests
        // alive for the whole process.
        return Glide.with(context)
    }
}
