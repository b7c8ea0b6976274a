/*
 * Renders the settings screen from display models that mix four row kinds: section titles, unit
 * selectors, tappable entries and a brand box. getItemViewType derives each row's kind from its
 * configStruct, and onCreateViewHolder inflates the layout for that number. onBindViewHolder then
 * picks its work by holder class. Entry taps go to onCtaClick with their element, and unit rows
 * receive onUnitsChange and onSettingsClick through SettingsUnitsHolder.bind. Assigning dataList
 * rebinds the whole list.
 */
package es.zenritec.weatherapp.presentation.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.core.databinding.BoxBrandLayoutBinding
import es.zenritec.core.databinding.ItemSettingsCtaBinding
import es.zenritec.core.databinding.ItemSettingsTitleBinding
import es.zenritec.core.presentation.adapter.holder.BrandBoxHolder
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.extensions.hide
import es.zenritec.core.presentation.extensions.show
import es.zenritec.core.presentation.helpers.AutoUpdatableAdapter
import es.zenritec.core.presentation.model.SettingsConfigElement
import es.zenritec.core.presentation.model.SettingsConfigStruct
import es.zenritec.core.presentation.model.SettingsDisplayModel
import es.zenritec.weatherapp.databinding.ItemSettingsUnitsBinding
import es.zenritec.weatherapp.presentation.adapter.holder.SettingsCtaHolder
import es.zenritec.weatherapp.presentation.adapter.holder.SettingsTitleHolder
import es.zenritec.weatherapp.presentation.adapter.holder.SettingsUnitsHolder
import kotlin.properties.Delegates

class SettingsAdapter(
    private val onCtaClick: (SettingsConfigElement) -> Unit,
    private val onUnitsChange: (units: Any) -> Unit,
    private val onSettingsClick: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {

    /**
     * Every assignment calls notifyDataSetChanged, so the view types of all rows are recomputed.
     */
    var dataList: List<SettingsDisplayModel> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * A null configStruct gives 2 (entry). isSpecial gives 3 (brand box). UnitsMetrics with a
     * non-empty units list gives 1. Everything else, including UnitsMetrics with empty units,
     * gives 0 (title). isSpecial is checked first, so a special UnitsMetrics still gets 3.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].configStruct?.let {
            when {
                it.isSpecial -> 3
                else -> when (it) {
                    is SettingsConfigStruct.UnitsMetrics -> {
                        when (it.units.isNotEmpty()) {
                            true -> 1
                            else -> 0
                        }
                    }
                    else -> 0
                }
            }
        } ?: 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // These numbers must match getItemViewType. Type 2 and any unknown number fall to the else
        // branch and create an entry row.
        return when (viewType) {
            0 -> SettingsTitleHolder(
                DataBindingUtil.inflate<ItemSettingsTitleBinding>(
                    inflater, R.layout.item_settings_title, parent, false
                )
            )
            1 -> SettingsUnitsHolder(
                DataBindingUtil.inflate<ItemSettingsUnitsBinding>(
                    inflater, R.layout.item_settings_units, parent, false
                )
            )
            3 -> BrandBoxHolder(
                DataBindingUtil.inflate<BoxBrandLayoutBinding>(
                    inflater, R.layout.box_brand_layout, parent, false
                )
            )
            else -> SettingsCtaHolder(
                DataBindingUtil.inflate<ItemSettingsCtaBinding>(
                    inflater, R.layout.item_settings_cta, parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[holder.absoluteAdapterPosition]

        // Each branch pairs with one of the four holder classes created in onCreateViewHolder.
        when (holder) {
            is SettingsTitleHolder -> {
                val binding = holder.binding
                // Title rows are type 0, which needs a non-null configStruct, so this block always
                // runs for them.
                item.configStruct?.let {
                    binding.settingsTitle.text = binding.settingsTitle.context.getString(it.titleRes)
                }
                binding.executePendingBindings()
            }
            is SettingsUnitsHolder -> {
                holder.bind(item, onUnitsChange, onSettingsClick)
            }
            is SettingsCtaHolder -> {
                val binding = holder.binding
                // With a null element, only executePendingBindings runs, and a recycled row keeps
                // its previous content.
                item.element?.let { element ->
                    // Solo el elemento de notificaciones muestra su contenedor
                    if (element !is SettingsConfigElement.Notifications) {
                        // Both branches set visibility, so a recycled row never keeps the
                        // container state of another element.
                        binding.settingsNotificationsContainer.hide()
                    } else {
                        binding.settingsNotificationsContainer.show()
                    }
                    // Feeds the layout's binding expressions. executePendingBindings below applies
                    // them right away.
                    binding.element = element
                    val icon = binding.settingsCtaIcon
                    element.iconRes?.let { iconRes ->
                        icon.show()
                        // The icon drawable is used as the background and tinted with the theme's
                        // colorOnSurface. A null iconRes hides the icon instead.
                        icon.background = ContextCompat.getDrawable(icon.context, iconRes)
                        icon.backgroundTintList = ColorStateList.valueOf(
                            icon.context.getColorFromAttr(R.attr.colorOnSurface)
                        )
                    } ?: icon.hide()
                    // The listener captures this element, so each tap reports the entry bound to
                    // this row.
                    binding.settingsCtaContainer.setOnClickListener { onCtaClick(element) }
                }
                binding.executePendingBindings()
            }
            is BrandBoxHolder -> {
                val binding = holder.binding
                (item.configStruct as? SettingsConfigStruct.Brand)?.let {
                    val versionText = "${
                        binding.versionView.context.getString(R.string.version)
                    } ${it.display.versionName}"
                    // Shows the version label, a space, then versionName.
                    binding.versionView.text = versionText
                    val copyrightText = "${it.display.name} © ${it.display.year}"
                    binding.copyrightView.text = copyrightText
                }
                binding.executePendingBindings()
            }
        }
    }
}
