/*
 * Binds a row that shows a left icon, a title, a subtitle and a right icon container from a
 * TripleIconDisplayModel. setViewModel stores the model, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock. If either
 * bit is set, it reads the model once and writes the icon, the container's end padding and both
 * texts. A null model gives icon 0, a null title and an empty subtitle.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.clima.weatherapp.R;

import es.zenritec.core.presentation.extensions.BindingExtensionKt;
import es.zenritec.core.presentation.model.TripleIconDisplayModel;
import es.zenritec.core.presentation.model.TripleIconTypeDisplayModel;

public class TripleIconHolderLayoutBindingImpl extends TripleIconHolderLayoutBinding  {

    /**
     * Only views without expressions are listed, at slots 5 to 11. Slots 1 to 4 hold the left
     * icon, the right icon container, the subtitle and the title, whose tags the constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_container, 5);
        sViewsWithIds.put(R.id.left_icon_container, 6);
        sViewsWithIds.put(R.id.right_one_icon, 7);
        sViewsWithIds.put(R.id.right_two_icon_container, 8);
        sViewsWithIds.put(R.id.right_two_icon, 9);
        sViewsWithIds.put(R.id.side_margin_separator, 10);
        sViewsWithIds.put(R.id.bottom_separator, 11);
    }

    public TripleIconHolderLayoutBindingImpl(
		View root,
		DataBindingComponent bindingComponent
	) {
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                12,
                null,
                sViewsWithIds
        )
        );
    }
    private TripleIconHolderLayoutBindingImpl(
		DataBindingComponent bindingComponent,
		View root,
		Object[] bindings
	) {
        super(
			bindingComponent,
			root
			,(View) bindings[11]
			,(ConstraintLayout) bindings[5]
			,(ImageView) bindings[1]
			,(ImageView) bindings[7]
			,(ConstraintLayout) bindings[2]
			,(ImageView) bindings[9]
			,(ConstraintLayout) bindings[8]
			,(View) bindings[10]
			,(TextView) bindings[4]
			,(TextView) bindings[3]
        );
        // The four bound views and the root lose their inflation tags before the root is tagged
        // with this binding.
        this.leftIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rightOneIconContainer.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted, which is the same id that setViewModel notifies. A value of
        // another type fails the cast.
        if (9 == variableId) {
            setViewModel((TripleIconDisplayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(TripleIconDisplayModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change made during this pass sets
        // them again for the next one.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TripleIconDisplayModel viewModel = this.viewModel;
        String viewModelWeatherConditionText = null;
        boolean viewModelWeatherConditionNull = false;
        int viewModelIcon = 0;
        String viewModelTitle = null;
        String viewModelWeatherCondition = null;
        float rightOneIconContainerPaddingEnd;

        // The mask 0x3 covers the model bit and the invalidate-all bit, so either a new model or
        // invalidateAll recomputes every view.
        if ((dirtyFlags & 0x3L) != 0) {
                TripleIconTypeDisplayModel viewModelDetailRightOneIcon = null;
                if (viewModel != null) {
                    viewModelIcon = viewModel.getLeftIcon();
                    viewModelTitle = viewModel.getTitle();
                    viewModelDetailRightOneIcon = viewModel.getRightOneIcon();
                    viewModelWeatherCondition = viewModel.getSubtitle();
                }

                // Example: a model whose right icon is null and whose subtitle is "Sunny" gives
                // notNull false and conditionNull false. The padding then comes from
                // default_med_dim and the subtitle shows "Sunny".
                boolean viewModelDetailRightOneIconNotNull = viewModelDetailRightOneIcon != null;
                viewModelWeatherConditionNull = viewModelWeatherCondition == null;
                // These bits are set only on the local copy. The padding and text below are chosen
                // from the booleans, not from these bits.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelDetailRightOneIconNotNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelWeatherConditionNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

            // Less end padding when the right icon is shown
            rightOneIconContainerPaddingEnd = this.rightOneIconContainer.getResources().getDimension( viewModelDetailRightOneIconNotNull ? (R.dimen.default_small_margin) : (R.dimen.default_med_dim) );
        } else {
            // With no dirty bit set, none of the views below is written, so this 0 is not applied
            // to the container.
            rightOneIconContainerPaddingEnd = 0.0F;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null subtitle becomes an empty string. The title is passed unchanged, so a null
            // title reaches setText as null.
            viewModelWeatherConditionText = viewModelWeatherConditionNull ? "" : viewModelWeatherCondition;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model this sets icon resource 0, end padding from default_med_dim, an
            // empty subtitle and a null title.
            BindingExtensionKt.setIconResource(this.leftIcon, viewModelIcon);
            ViewBindingAdapter.setPaddingEnd(this.rightOneIconContainer, rightOneIconContainerPaddingEnd);
            TextViewBindingAdapter.setText(this.subtitle, viewModelWeatherConditionText);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }

    // Pending rebind flags; -1 marks everything dirty until the first bind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
