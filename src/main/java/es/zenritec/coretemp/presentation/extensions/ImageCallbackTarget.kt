/*
 * Passes each drawable Glide finishes loading for a MenuItemView to the given callback and leaves
 * the view untouched. On clear or on failure nothing happens, so a failed load never reaches the
 * callback.
 */
package es.zenritec.coretemp.presentation.extensions

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

import es.zenritec.coretemp.presentation.view.customview.MenuItemView

class ImageCallbackTarget(
    view: MenuItemView,
    private val callback: (Drawable) -> Unit
) : CustomViewTarget<View, Drawable>(view) {

    override fun onResourceCleared(placeholder: Drawable?) = Unit
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = callback.invoke(resource)
    override fun onLoadFailed(errorDrawable: Drawable?) = Unit
}
