/*
 * Binds the medium-density variant of the icon-text details layout to an
 * IconTextDetailsDisplayModel; only the icon resource of the model's item type reaches the views,
 * through the content layout. The slot numbers differ from the default variant, but the base class
 * receives the same views in the same order. setDisplayModel sets bit 0x1, invalidateAll sets 0x2,
 * and executeBindings clears both under the lock before resolving the icon with null checks.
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

public class IconTextDetailsLayoutBindingMdpiImpl extends IconTextDetailsLayoutBinding  {

    /**
     * In this variant today_title sits at slot 4 and today_smallicon_image at slot 3; slot 1 has
     * no id entry and is left to mapBindings' tag lookup.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.today_title_layout, 2);
        sViewsWithIds.put(R.id.today_smallicon_image, 3);
        sViewsWithIds.put(R.id.today_title, 4);
        sViewsWithIds.put(R.id.today_subtitle, 5);
    }

    public IconTextDetailsLayoutBindingMdpiImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private IconTextDetailsLayoutBindingMdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow this map: slot 3 is the small icon image, slot 5 the subtitle and slot
        // 4 the title. Changing a map entry without changing its cast would hand the wrong view to
        // the base class.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Removes the content layout's binding tag after mapping, as is done for the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // The initial 0x2 bit makes the first executeBindings call setIconRes, with null if no
        // model is present.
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
        // Variable id 32 is the only one this binding handles; any other id makes the method
        // return false.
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
            // Setting 0x1 alongside any pending 0x2 keeps a requested full rebind from being
            // dropped.
            mDirtyFlags |= 0x1L;
        }
        // Property 32 is announced before the rebind so observers see the change in the same order
        // as the default variant.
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
            // The flags are copied and zeroed together under the lock, so a change made after this
            // point is recorded for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IconTextDetailsDisplayModel displayModel = this.displayModel;
        Integer displayModelItemTypeIconRes = null;
        WeatherItemType displayModelItemType = null;

        // Either bit triggers the lookup; with flags 0x1 the mask gives 0x1, and with 0x3 it gives
        // 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

                if (displayModel != null) {
                    // read displayModel.itemType
                    displayModelItemType = displayModel.getType();
                }

                // The type is only dereferenced when the model produced one; otherwise the icon
                // stays null.
                if (displayModelItemType != null) {
                    // read displayModel.itemType.iconRes
                    displayModelItemTypeIconRes = displayModelItemType.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The possibly null icon id is passed straight to the extension, which decides how to
            // treat null.
            BindingExtensionKt.setIconRes(this.contentLayout, displayModelItemTypeIconRes);
        }
    }

    // 0x1L: display model changed, 0x2L: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
