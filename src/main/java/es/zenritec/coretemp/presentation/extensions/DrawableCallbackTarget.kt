/*
 * Glide target tied to a MenuItemView that hands a finished drawable to a callback instead of
 * setting it on the view. Clears and failures do nothing, so the callback runs only after a
 * successful load.
 */
package es.zenritec.coretemp.presentation.extensions

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

import es.zenritec.coretemp.presentation.view.customview.MenuItemView

class DrawableCallbackTarget(view: MenuItemView, private val callback: (Drawable) -> Unit) :
    CustomViewTarget<View, Drawable>(view) {
    override fun onResourceCleared(placeholder: Drawable?) = Unit
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = callback(resource)
    override fun onLoadFailed(errorDrawable: Drawable?) = Unit
}
