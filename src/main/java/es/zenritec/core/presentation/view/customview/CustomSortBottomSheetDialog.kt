/*
 * Lets the user pick a sort option in a bottom sheet. It decodes a JSON "sortInfo" argument into a
 * SortInfo, wires the confirm button, and refills the recycler with the view model's sortOptions
 * list on every emission. readSortArgument, initViews and observeState are overrides that the base
 * dialog calls, so their order is set there.
 */
package es.zenritec.core.presentation.view.customview

import b7.isReady
import b7.observe
import b7.observeEvents
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import m6.CustomSortStationsMenuDialogBinding
import n7.BaseBottomSheetDialog
import o7.SortViewModel
import s7.SortInfo
import u6.ClickListener
import v6.SortAdapter

class CustomSortBottomSheetDialog :
    BaseBottomSheetDialog<SortViewModel, CustomSortStationsMenuDialogBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.custom_sort_stations_menu_dialog
    }

    /**
     * Returns null when the argument is absent or its JSON is malformed. A syntax error is
     * reported to Crashlytics rather than thrown, so the dialog still opens without a preset.
     */
    override fun readSortArgument(): Any? {
        var sortInfo: SortInfo? = null
        arguments?.getString("sortInfo")?.let {
            try {
                val gson = Gson()
                sortInfo = gson.fromJson(it, SortInfo::class.java)
            } catch (e: JsonSyntaxException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return sortInfo
    }

    override fun initViews() {
        dataBinding.confirmButton.setOnClickListener(ClickListener(this, 1))

        observe(viewLifecycleOwner, viewModel.sortOptions) {
            configureWindSortRecycler(it)
        }
    }

    /**
     * A new adapter is built only when isReady passes; otherwise the existing SortAdapter is
     * reused. If the recycler holds no SortAdapter, the safe cast fails and the items are silently
     * dropped.
     */
    private fun configureWindSortRecycler(items: List<Any>) {
        dataBinding.sortRecycler.apply {
            if (isReady(this)) {
                adapter = SortAdapter(SortOptionSelectionListener(this@CustomSortBottomSheetDialog))
            }
            (adapter as? SortAdapter)?.apply {
                this.items = items
                notifyDataSetChanged()
            }
        }
    }

    override fun observeState() {
        observeEvents(viewLifecycleOwner, listOf(viewModel.sortOptions))
    }

    companion object {
        const val DEFAULT_SORT_INDEX = 0
    }
}
