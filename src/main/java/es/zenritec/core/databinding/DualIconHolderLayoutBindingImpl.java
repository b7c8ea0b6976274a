/*
 * Binds a DualIconDisplayModel to a row with a left icon and two texts. setVariable stores the
 * model under variable id 9, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2 instead. Either bit makes executeBindings read the model's left icon, subtitle and title
 * and push them into the left icon and the two texts. The dirty flags are shared under the
 * binding's own lock, and executeBindings takes and clears them in one step.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.clima.weatherapp.R;

import es.zenritec.core.presentation.extensions.BindingExtensionKt;
import es.zenritec.core.presentation.model.DualIconDisplayModel;

public class DualIconHolderLayoutBindingImpl extends DualIconHolderLayoutBinding {

    /**
     * Slots 1 to 3 have no id entry: they are the tagged views that receive bound values, so
     * mapped ids start at 4 and the array needs ten slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_container, 4);
        sViewsWithIds.put(R.id.left_icon_container, 5);
        sViewsWithIds.put(R.id.right_icon_container, 6);
        sViewsWithIds.put(com.appsflyer.R.id.right_icon, 7);
        sViewsWithIds.put(R.id.side_margin_separator, 8);
        sViewsWithIds.put(R.id.bottom_separator, 9);
    }

    public long mDirtyFlags = -1L;

    /**
     * Last model passed to setVariable; null until then, a case executeBindings handles.
     */
    private DualIconDisplayModel viewState;

    public DualIconHolderLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DualIconHolderLayoutBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[9], (ImageView) bindings[1], (View) bindings[8],
                (TextView) bindings[3], (TextView) bindings[2]);
        ConstraintLayout itemContainer = (ConstraintLayout) bindings[4];
        ConstraintLayout leftIconContainer = (ConstraintLayout) bindings[5];
        ImageView rightIcon = (ImageView) bindings[7];
        ConstraintLayout rightIconContainer = (ConstraintLayout) bindings[6];
        // The icon and both texts lose their plain tags, as the root does, before the root is
        // tagged with this binding.
        this.leftIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            // The model is kept for executeBindings, then the dirty bit and the change notice follow.
            this.viewState = (DualIconDisplayModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        } else {
            // Any id other than 9 is reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setVariable that arrives
            // during this pass sets fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x1 (model set) and bit 0x2 (invalidateAll) both mean the model must be read; for
        // example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the views
        // are refreshed.
        long viewStateFlags = dirtyFlags & 0x3L;
        DualIconDisplayModel viewState = this.viewState;
        int leftIconRes = 0;
        String subtitle = null;
        String title = null;
        int hasLeftText;
        if (viewStateFlags != 0L) {
            // With a null model the icon stays 0, the left text is empty and the right text null.
            if (viewState != null) {
                leftIconRes = viewState.getLeftIcon();
                subtitle = viewState.getSubtitle();
                title = viewState.getTitle();
            }
            hasLeftText = subtitle != null ? 1 : 0;
            if (viewStateFlags != 0L) {
                dirtyFlags |= 0x8L;
            }
        } else {
            hasLeftText = 0;
        }
        long changedFlags = dirtyFlags & 0x3L;
        // Non-null only when a bit in 0x3 was set, and then a missing subtitle gives an empty string.
        String leftTextValue = changedFlags != 0L ? (hasLeftText != 0 ? subtitle : "") : null;

        if (changedFlags != 0L) {
            // All three views are written together only when a bit in 0x3 was set; a pass with
            // neither bit leaves them untouched.
            BindingExtensionKt.bindIcon(this.leftIcon, leftIconRes);
            TextViewBindingAdapter.setText(this.leftText, leftTextValue);
            TextViewBindingAdapter.setText(this.rightText, title);
        }
    }

}
