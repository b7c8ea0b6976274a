package es.zenritec.coretemp.presentation.extensions

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import es.zenritec.coretemp.presentation.view.customview.MenuItemView

/**
 * Loads a drawable resource through Glide and hands it to callback once it is ready.
 */
fun MenuItemView.loadDrawableCallback(@DrawableRes drawableRes: Int, callback: (Drawable) -> Unit) {
    Glide.with(this).load(drawableRes).into(DrawableCallbackTarget(this, callback))
}

/**
 * Loads an image from its address through Glide and hands it to callback once it is ready.
 */
fun MenuItemView.loadImageCallback(url: String?, callback: (Drawable) -> Unit) {
    Glide.with(this).load(url).into(ImageCallbackTarget(this, callback))
}
