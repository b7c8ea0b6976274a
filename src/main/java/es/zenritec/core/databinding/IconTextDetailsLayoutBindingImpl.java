/*
 * Binds an icon-text details layout to an IconTextDetailsDisplayModel by pushing the icon of the
 * model's item type onto the content layout. setDisplayModel, reached directly or through
 * setVariable with id 32, stores the model, sets bit 0x1 and schedules a rebind; invalidateAll
 * sets bit 0x2 instead. executeBindings snapshots and clears the flags under the lock, walks
 * model, type and icon with null checks, and calls BindingExtensionKt.setIconRes when either bit
 * was set.
 */
package es.zenritec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

import es.zenritec.core.presentation.extensions.BindingExtensionKt;
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel;
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType;

public class IconTextDetailsLayoutBindingImpl extends IconTextDetailsLayoutBinding  {

    /**
     * Slot 1 has no entry in this map, so mapBindings can only fill it from the view's binding
     * tag. Slot 0 is the root, and slots 2 to 5 come from the listed ids.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.today_title, 2);
        sViewsWithIds.put(R.id.today_title_layout, 3);
        sViewsWithIds.put(R.id.today_smallicon_image, 4);
        sViewsWithIds.put(R.id.today_subtitle, 5);
    }

    public IconTextDetailsLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private IconTextDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the casts: slot 1 and slot 4 must hold ImageViews, and slots 5 and
        // 2 must hold TextViews.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tag so it is not read again once mapping has placed the view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Starting from the full-rebind bit makes the first pass apply an icon even if no model
        // has been set yet; in that case setIconRes receives null.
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
        // Only variable id 32 is accepted. Any other id returns false so the caller learns this
        // binding has no such variable.
        if (32 == variableId) {
            setDisplayModel((IconTextDetailsDisplayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDisplayModel(IconTextDetailsDisplayModel displayModel) {
        this.displayModel = displayModel;
        synchronized(this) {
            // OR-ing in 0x1 marks the model as changed and keeps a pending 0x2 bit; for example,
            // 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 32 are told of the change before the rebind that reads the new
        // model is scheduled.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setDisplayModel that
            // arrives during the pass sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IconTextDetailsDisplayModel displayModel = this.displayModel;
        Integer displayModelItemTypeIconRes = null;
        WeatherItemType displayModelItemType = null;

        // The 0x3 mask covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 is
        // nonzero, so the icon is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (displayModel != null) {
                    // read displayModel.itemType
                    displayModelItemType = displayModel.getType();
                }

                // A null model leaves the type null, and a null type leaves the icon null, so the
                // chain never calls a method on null.
                if (displayModelItemType != null) {
                    // read displayModel.itemType.iconRes
                    displayModelItemTypeIconRes = displayModelItemType.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon is applied even when it resolved to null, so a missing model or type still
            // reaches setIconRes.
            BindingExtensionKt.setIconRes(this.contentLayout, displayModelItemTypeIconRes);
        }
    }

    // 0x1L: display model changed, 0x2L: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
