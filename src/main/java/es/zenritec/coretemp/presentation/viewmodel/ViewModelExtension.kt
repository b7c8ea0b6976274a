package es.zenritec.coretemp.presentation.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import kotlin.reflect.KClass

// Lazily obtains a ViewModel scoped to this activity
fun <VM : ViewModel> FragmentActivity.activityViewModelLazy(viewModelClass: KClass<VM>) =
    ViewModelLazy(
        viewModelClass,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
