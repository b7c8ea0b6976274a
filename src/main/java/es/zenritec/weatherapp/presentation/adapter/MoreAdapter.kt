/*
 * Displays a list of box display models in a RecyclerView, with one holder class per model type.
 * Assigning a new list to data runs autoNotify, which compares the old and new lists to send
 * change notifications. getItemViewType turns each model's type into an enum ordinal,
 * onCreateViewHolder turns that ordinal back into a holder, and onBindViewHolder matches the
 * model's subclass to that holder and binds it. Row taps go to onItemClick, and onActionClick is
 * handed to each holder when it is created.
 */
package es.zenritec.weatherapp.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import es.zenritec.coretemp.databinding.BoxCtagroupLayoutBinding
import es.zenritec.coretemp.databinding.ItemLevelCtaLayoutBinding
import es.zenritec.coretemp.databinding.ItemLinkoutLayoutBinding
import es.zenritec.coretemp.databinding.ItemSimpleCtaLayoutBinding
import es.zenritec.coretemp.databinding.ItemValueCtaLayoutBinding
import es.zenritec.coretemp.presentation.adapter.holder.CtaGroupBoxHolder
import es.zenritec.coretemp.presentation.adapter.holder.LevelCtaHolder
import es.zenritec.coretemp.presentation.adapter.holder.LinkOutHolder
import es.zenritec.coretemp.presentation.adapter.holder.SimpleCtaHolder
import es.zenritec.coretemp.presentation.adapter.holder.SubscriptionHolder
import es.zenritec.coretemp.presentation.adapter.holder.TutorialCtaHolder
import es.zenritec.coretemp.presentation.adapter.holder.ValueCtaHolder
import es.zenritec.coretemp.presentation.helpers.AutoUpdatableAdapter
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.EnumBoxDisplayModel
import es.zenritec.moon.presentation.MoonBoxHolder
import kotlin.properties.Delegates

/**
 * Both callbacks are nullable and onItemClick is called with ?., so a null onItemClick makes row
 * taps do nothing; onActionClick is only passed on to holder constructors.
 */
class MoreAdapter(
    private val onItemClick: ((BoxDisplayModel) -> Unit)?,
    private val onActionClick: ((BoxDisplayModel) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {
    // Items are treated as the same when their hash codes match
    var data: List<BoxDisplayModel> by Delegates.observable<List<BoxDisplayModel>>(ArrayList()) { _, old, new ->
        autoNotify(old, new) { first, second ->
            first.hashCode() == second.hashCode()
        }
    }

    /**
     * Each new list given to data is diffed against the old one by autoNotify, which triggers the
     * adapter's change notifications.
     */
    override fun getItemCount(): Int = data.size

    /**
     * The view type is the ordinal of the model's type, for example LINK_OUT's ordinal, and
     * onCreateViewHolder looks that number up in EnumBoxDisplayModel.entries to get LINK_OUT back,
     * so the two methods must use the same enum order.
     */
    override fun getItemViewType(position: Int): Int = data[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The model is read at the holder's absolute adapter position, not at the position
        // argument.
        val model = data[holder.absoluteAdapterPosition]
        // Each branch casts with as?, so when a holder's class does not match the model's
        // subclass, the holder is left unbound. Models with no branch here, including any shown by
        // MoonBoxHolder, reach the empty else and are not bound.
        when (model) {
            is BoxDisplayModel.CtaGroup -> {
                (holder as? CtaGroupBoxHolder)?.bind(model) {
                    // The lambda captures this model, so a tap reports the model the holder was
                    // most recently bound with.
                    onItemClick?.invoke(model)
                }
            }

            is BoxDisplayModel.SimpleCta -> {
                (holder as? SimpleCtaHolder)?.bind(model, true, false, true) {
                    onItemClick?.invoke(model)
                }
            }

            is BoxDisplayModel.LevelCta -> {
                (holder as? LevelCtaHolder)?.bind(model, false, true) {
                    onItemClick?.invoke(model)
                }
            }

            is BoxDisplayModel.LinkOut -> {
                (holder as? LinkOutHolder)?.bind(model, false) {
                    onItemClick?.invoke(model)
                }
            }

            is BoxDisplayModel.TutorialCta -> {
                (holder as? TutorialCtaHolder)?.bind(model, true) {
                    onItemClick?.invoke(model)
                }
            }

            is BoxDisplayModel.ValueCta -> {
                (holder as? ValueCtaHolder)?.bind(model, true, false, true) {
                    onItemClick?.invoke(model)
                }
            }

            is BoxDisplayModel.Subscription -> {
                (holder as? SubscriptionHolder)?.bind(model, true) {
                    onItemClick?.invoke(model)
                }
            }

            else -> {}
        }
    }

    /**
     * viewType comes from getItemViewType, so it is always a valid index into entries.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (EnumBoxDisplayModel.entries[viewType]) {
        // Tutorial, simple and subscription boxes all inflate ItemSimpleCtaLayoutBinding but use
        // different holder classes.
        EnumBoxDisplayModel.TUTORIAL_CTA -> TutorialCtaHolder(
            ItemSimpleCtaLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent
            ), onActionClick
        )

        EnumBoxDisplayModel.SIMPLE_CTA -> SimpleCtaHolder(
            ItemSimpleCtaLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent
            ), onActionClick
        )

        EnumBoxDisplayModel.VALUE_CTA -> ValueCtaHolder(
            ItemValueCtaLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent
            ), onActionClick
        )

        EnumBoxDisplayModel.LEVEL_CTA -> LevelCtaHolder(
            ItemLevelCtaLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent
            ), onActionClick
        )

        EnumBoxDisplayModel.LINK_OUT -> LinkOutHolder(
            ItemLinkoutLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent
            ), onActionClick
        )

        EnumBoxDisplayModel.CTA_GROUP -> CtaGroupBoxHolder(
            BoxCtagroupLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent
            ), onActionClick
        )

        // The logged-in and logged-out subscription types share one holder, and both are bound by
        // the BoxDisplayModel.Subscription branch.
        EnumBoxDisplayModel.SUBSCRIPTION_LOGGEDIN, EnumBoxDisplayModel.SUBSCRIPTION_LOGGEDOUT -> SubscriptionHolder(
            ItemSimpleCtaLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent
            ), onActionClick
        )

        // This holder wraps a new ComposeView, with no inflated binding and no onActionClick. Any
        // enum entry not listed above falls to the next branch and gets a SubscriptionHolder.
        EnumBoxDisplayModel.MOON_DETAIL -> MoonBoxHolder(ComposeView(parent.context))

        else ->
            SubscriptionHolder(
                ItemSimpleCtaLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                ), onActionClick
            )
    }
}
