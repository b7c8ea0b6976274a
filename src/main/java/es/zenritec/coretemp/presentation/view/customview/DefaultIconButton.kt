/*
 * An icon button layout that inflates its binding into itself and exposes it as dataBinding for
 * callers to fill.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import es.zenritec.core.databinding.DefaultIconButtonLayoutBinding

class DefaultIconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val dataBinding: DefaultIconButtonLayoutBinding =
        DefaultIconButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDefaultButtonAction(onAction: (() -> Unit)?) {
        // A null action still leaves the layout clickable, but a tap then does nothing.
        setOnClickListener { onAction?.invoke() }
    }
}
