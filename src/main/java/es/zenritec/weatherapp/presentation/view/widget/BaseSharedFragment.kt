package es.zenritec.weatherapp.presentation.view.widget

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel

/**
 * Base of a toolbar screen opened for one home-screen widget (WidgetConfigFragment): once the view
 * exists it builds the screen (initViews) and hands the widget id to the view model.
 */
abstract class BaseSharedFragment<VM : BaseToolbarViewModel, VB : ViewBinding> :
    BaseToolbarFragment<VM, VB>() {

    /** The id of the widget that the screen configures, read from the arguments. */
    abstract val widgetId: Any

    abstract fun initViews()

    abstract fun getAdsConfig(): ConfigAdsView

    override fun getConfigAdsView(): ConfigAdsView = getAdsConfig()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        viewModel.onWidgetIdChanged(widgetId)
    }
}
