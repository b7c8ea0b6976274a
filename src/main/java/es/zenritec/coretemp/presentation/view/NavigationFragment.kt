package es.zenritec.coretemp.presentation.view

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.coretemp.presentation.listener.MainListener
import timber.log.Timber

/**
 * Reads the initial [Uri] from its arguments and forwards it, together with
 * its [NavController], to [MainListener] once its view is created.
 */
@AndroidEntryPoint(NavHostFragment::class)
class NavigationFragment : Hilt_NavigationFragment() {

    var mainListener: MainListener? = null
    /**
     * Stays Uri.EMPTY unless onCreate reads a Uri from the arguments, so it is never null when
     * forwarded.
     */
    var initialFragment: Uri = Uri.EMPTY

    /** First child of this container's child fragment manager, when it is a [BaseFragment]. */
    fun firstChildFragment(): BaseFragment<*, *>? =
        childFragmentManager.fragments.firstOrNull() as? BaseFragment<*, *>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A previously set listener is kept when the context is not a MainListener
        (context as? MainListener)?.let { mainListener = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("HOME")
        Timber.d("arguments $arguments")
        arguments?.let { args ->
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("KEY_INITIAL_FRAGMENT", Uri::class.java)
            } else {
                args.getParcelable<Parcelable>("KEY_INITIAL_FRAGMENT") as? Uri
            }
            // A missing key or a value that is not a Uri leaves Uri.EMPTY, which is still passed
            // to navigateToUri.
            initialFragment = uri ?: Uri.EMPTY
            Timber.tag("HOME")
            Timber.d("initialFragment $initialFragment")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = super.onCreateView(inflater, container, savedInstanceState)?.also {
        // Runs on every view creation, so a recreated view forwards initialFragment again;
        // findNavController needs a NavHost above this fragment.
        val controller: NavController = findNavController()
        mainListener?.navigateToUri(controller, initialFragment)
    }
}
