/*
 * Binds a filter row holding two region dropdowns, province and municipality, into a RecyclerView
 * item. bind sets the title and the municipality visibility, then calls the shared
 * bindRegionDropdown helper once per dropdown, passing configuration callbacks for click and
 * clear. Municipality interaction depends on the province: its selected state is clickable only
 * when isProvinceSelected holds. When no province exists, the municipality containers are cleared
 * and dimmed after the helper runs, so that step must stay last.
 */
package es.zenritec.core.presentation.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.core.databinding.DropDownLayoutBinding
import es.zenritec.core.databinding.FilterDropDownLayoutBinding
import es.zenritec.core.presentation.extensions.gone
import es.zenritec.core.presentation.extensions.hide
import es.zenritec.core.presentation.extensions.isProvinceSelected
import es.zenritec.core.presentation.extensions.show
import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel
import es.zenritec.core.presentation.model.filter.FilterConfiguration
import es.zenritec.core.presentation.model.filter.SelectedRegionDisplayModel

class DropdownHolder(val binding: FilterDropDownLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Shows either the enabled container with the selected name and label, or the disabled
         * container with only the label, depending on whether model is null. Both containers are
         * first reset with gone(), so the branch below decides the final state on every call,
         * including rebinds of a reused holder. isEnabled only gates the enabled container's click
         * and clear listeners, while the disabled container always gets onClick.
         */
        fun bindRegionDropdown(
            labelResId: Int,
            model: SelectedRegionDisplayModel?,
            regionLayoutBinding: DropDownLayoutBinding,
            onClick: () -> Unit,
            onClear: () -> Unit,
            isEnabled: Boolean
        ) {
            regionLayoutBinding.filterItemEnabledContainer.gone()
            regionLayoutBinding.filterItemDisabledContainer.gone()
            if (model != null) {
                regionLayoutBinding.filterItemEnabledContainer.show()
                regionLayoutBinding.filterItemDisabledContainer.hide()
                regionLayoutBinding.selectedValue.text = model.displayName()
                if (isEnabled) {
                    regionLayoutBinding.filterItemEnabledContainer.setOnClickListener { onClick() }
                    regionLayoutBinding.clearButton.setOnClickListener { onClear() }
                }
                regionLayoutBinding.label.text = regionLayoutBinding.label.context.getString(labelResId)
            } else {
                regionLayoutBinding.filterItemEnabledContainer.hide()
                regionLayoutBinding.filterItemDisabledContainer.show()
                regionLayoutBinding.filterItemDisabledContainer.setOnClickListener { onClick() }
                regionLayoutBinding.disabledLabel.text = regionLayoutBinding.disabledLabel.context.getString(labelResId)
            }
        }
    }

    fun bind(data: FilterTypeDisplayModel.DropDownDisplayModel, configuration: FilterConfiguration) = with(binding) {
        title.text = title.context.getString(data.titleRes)

        val isMunicipalityVisible = data.isMunicipalityVisible
        filterItemMunicipalityContainer.apply {
            if (isMunicipalityVisible) {
                show()
            } else {
                gone()
            }
        }

        bindRegionDropdown(R.string.province, data.province, filterItemProvinceLayout, { configuration.onProvinceClick() }, { configuration.onProvinceClear() }, true)
        bindRegionDropdown(R.string.municipality, data.municipality, filterItemMunicipalityLayout, { configuration.onMunicipalityClick() }, { configuration.onMunicipalityClear() }, data.province.isProvinceSelected())

        // This runs after bindRegionDropdown because that call shows the disabled container when
        // municipality is null. With no province, both containers are hidden again and the whole
        // block is drawn at half opacity.
        if (data.province != null) {
            filterItemMunicipalityContainer.alpha = 1.0f
        } else {
            filterItemMunicipalityLayout.filterItemEnabledContainer.gone()
            filterItemMunicipalityLayout.filterItemDisabledContainer.gone()
            filterItemMunicipalityContainer.alpha = 0.5f
        }
    }
}
