/*
 * Splash-screen panel that inflates its data-bound layout into itself and lets the caller attach
 * an action to the layout's top button, labelled with the onboarding continue string.
 */
package es.zenritec.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.clima.weatherapp.R

import es.zenritec.core.databinding.SplashRequestInfoLayoutBinding

class SplashRequestPermissionInfoLayout
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: SplashRequestInfoLayoutBinding
    init {
        // attachToParent is true, so the inflated views become children of this ConstraintLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.splash_request_info_layout,
            this,
            true
        )
    }

    fun setInfoDisplayModel(outputAction: (() -> Unit)?) {
        // A null outputAction still leaves the button marked available, but tapping it does
        // nothing.
        binding.topButton.configure(
            buttonTitle = binding.topButton.context.getString(R.string.onboarding_permissions_continue),
            isButtonActionAvailable = true,
            buttonAction = { outputAction?.invoke() }
        )
    }

    fun getDataBinding() = binding
}
